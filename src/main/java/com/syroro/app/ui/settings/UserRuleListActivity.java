/*
 * Lists the app's agreements and rules and opens the one the user picks. initView builds the top
 * bar with a title and a back button that closes the screen. addListener gives each of the four
 * items a click handler that calls UIHelper.openUserRuleActivity with a fixed type number.
 */
package com.syroro.app.ui.settings;

import android.view.View;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.view.PersionalItemGroup;

public class UserRuleListActivity extends BaseActivity {

    @Bind(R.id.regist_pi)
    PersionalItemGroup mRegistPi;
    @Bind(R.id.profess_pi)
    PersionalItemGroup mProfessPi;
    @Bind(R.id.push_ask_pi)
    PersionalItemGroup mPushAskPi;
    @Bind(R.id.class_pi)
    PersionalItemGroup mClassPi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_rule_list;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("相关协议");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
    }

    /**
     * The type numbers 1 to 4 passed here are the same values that UserRuleActivity branches on
     * for its fromType extra. Registration maps to 1, expert certification to 2, posting rules to
     * 3 and the micro-course to 4, so renumbering an item here means changing that branch as well.
     */
    @Override
    public void addListener() {
        mRegistPi.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View v) {
                // Opens the user agreement, type 1.
                UIHelper.openUserRuleActivity(UserRuleListActivity.this,1);
            }
        });
        mProfessPi.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View v) {
                UIHelper.openUserRuleActivity(UserRuleListActivity.this,2);
            }
        });
        mPushAskPi.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View v) {
                UIHelper.openUserRuleActivity(UserRuleListActivity.this,3);
            }
        });
        mClassPi.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View v) {
                // Opens the micro-course rules, type 4.
                UIHelper.openUserRuleActivity(UserRuleListActivity.this,4);
            }
        });
    }
}
