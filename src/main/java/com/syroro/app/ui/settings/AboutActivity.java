/*
 * Shows the contact screen with a white top bar, a back button that closes it and no right button.
 * It fills the version label from the installed package's version name.
 */
package com.syroro.app.ui.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.view.MyFrontTextView;

public class AboutActivity extends BaseActivity {


    @Bind(R.id.phone_tv)
    MyFrontTextView mPhoneTv;
    @Bind(R.id.email_tv)
    MyFrontTextView mEmailTv;
    @Bind(R.id.user_rule_lr)
    LinearLayout mUserRuleLr;
    @Bind(R.id.vs_tv)
    MyFrontTextView mVsTv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("联系我们");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));

        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        PackageManager manager = this.getPackageManager();
        try {
            // Looks up the app's own package with no extra flags. If the lookup throws, the stack
            // trace is printed and mVsTv keeps the text the layout gave it.
            PackageInfo  packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // A version name of 1.2.0 is shown as "V1.2.0".
            mVsTv.setText("V"+versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
