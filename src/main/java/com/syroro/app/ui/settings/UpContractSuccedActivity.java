/*
 * Confirms a finished computer contract upload. The screen shows a white top bar whose back button
 * closes it, and the finish button closes it as well.
 */
package com.syroro.app.ui.settings;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;

public class UpContractSuccedActivity extends BaseActivity{
    @Bind(R.id.finish_bt)
    Button mFinishBt;
    protected AppContext mAppContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_contract_succed;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("电脑上传合同");
        mBtn_topRight.setVisibility(View.INVISIBLE);
        // The application object is cast to AppContext, so the app's Application class must be
        // AppContext or a subclass, or this line throws ClassCastException.
        mAppContext = (AppContext) getApplication();
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));

    }


    @Override
    public void initData() {

    }

    @OnClick(R.id.finish_bt)
    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Only finish_bt is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.finish_bt:
                finish();
                break;
        }

    }
}
