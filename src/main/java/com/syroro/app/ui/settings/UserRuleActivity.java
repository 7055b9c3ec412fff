/*
 * Shows one agreement or rule text, chosen by the fromType intent extra. initView sets up a white
 * top bar with a back button. It then picks the top-bar title, the heading and the body from
 * string resources for the requested type.
 */
package com.syroro.app.ui.settings;

import android.view.View;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.view.MyFrontTextView;

public class UserRuleActivity extends BaseActivity{

    /**
     * Read from the fromType extra, which defaults to 0 when the extra is absent.
     */
    private int fromType;
    @Bind(R.id.rule_title)
    MyFrontTextView mRuleTitle;
    @Bind(R.id.content_tv)
    MyFrontTextView mContentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_rule;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);

        //0：未知 1：注册账号2：认证专家3：发帖规则4：法加微课
        fromType = getIntent().getIntExtra("fromType", 0);
        // Values 1 to 4 each set the title, heading and body from matching resources; for example,
        // fromType 3 shows the posting rules. A value of 0 or anything else matches no branch, so
        // no title is set here and both text views keep what the layout defines.
        if (fromType == 1){
            setTitleText("用户协议");
            mRuleTitle.setText(R.string.user_rule_title);
            mContentTv.setText(R.string.user_rule);
        }else if (fromType == 2){
            setTitleText("认证专家");
            mRuleTitle.setText(R.string.profess_rule_title);
            mContentTv.setText(R.string.profess_rule);
        }else if (fromType == 3){
            setTitleText("发布规则");
            mRuleTitle.setText(R.string.content_rule_title);
            mContentTv.setText(R.string.content_rule);
        }else if (fromType == 4){
            setTitleText("法加微课");
            mRuleTitle.setText(R.string.calss_rule_title);
            mContentTv.setText(R.string.calss_rule);
        }

    }
}
