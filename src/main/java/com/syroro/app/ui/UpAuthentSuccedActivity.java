/*
 * Shows a confirmation screen titled "提交成功" under a white top bar, with the top-right button
 * hidden. The top-left return arrow and the ask_back_main_bt button both only call finish(),
 * returning to whichever screen opened it.
 */
package com.syroro.app.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;

public class UpAuthentSuccedActivity extends BaseActivity {


    @Bind(R.id.ask_back_main_bt)
    Button mAskBackMainBt;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_authent_succed;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("提交成功");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    /**
     * Takes no View argument, matching the call the view binder makes.
     */
    @OnClick(R.id.ask_back_main_bt)
    public void onClick() {
        finish();
    }
}
