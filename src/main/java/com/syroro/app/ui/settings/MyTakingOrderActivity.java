/*
 * Shows the user's taken orders as swipeable pages with a tab strip above them. initView sets up a
 * white top bar whose back button closes the screen. initData fills the pager from
 * OrderTakingPageAdapter, ties the tabs to it and opens on the first page.
 */
package com.syroro.app.ui.settings;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.adapter.OrderTakingPageAdapter;
import com.syroro.app.base.BaseActivity;
import com.viewpagerindicator.TabPageIndicator;

/**
 * 我的接单
 */
public class MyTakingOrderActivity extends BaseActivity {

    @Bind(R.id.id_indicator)
    TabPageIndicator mIdIndicator;
    @Bind(R.id.id_viewpager)
    ViewPager mIdViewpager;
    @Bind(R.id.activity_setting)
    LinearLayout activitySetting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_v2;
    }

    @Override
    public void initView() {

        setTopbarIsShow(true);
        setTitleText("我的接单");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE hides the right button but keeps its space in the bar.
        mBtn_topRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // The adapter is attached before setViewPager because the indicator builds its tabs from
        // the pager's adapter, so this order must be kept.
        OrderTakingPageAdapter adapter = new OrderTakingPageAdapter(getSupportFragmentManager());
        mIdViewpager.setAdapter(adapter);
        //ViewPager和TabPagerIndicator做关联
        mIdIndicator.setViewPager(mIdViewpager);
        mIdViewpager.setCurrentItem(0);
    }
}
