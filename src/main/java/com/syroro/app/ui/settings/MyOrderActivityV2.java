/*
 * Shows orders as swipeable tabs: OrderPageAdapter supplies the pages to a ViewPager, and a
 * TabPageIndicator mirrors and switches them. initView sets up only the white top bar and the back
 * button. initData connects the adapter, the pager and the indicator.
 */
package com.syroro.app.ui.settings;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.adapter.OrderPageAdapter;
import com.syroro.app.base.BaseActivity;
import com.viewpagerindicator.TabPageIndicator;

public class MyOrderActivityV2 extends BaseActivity {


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
        setTitleText("我的订单");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // The adapter must be on the pager before setViewPager, because the indicator builds its
        // tabs from that adapter; the first tab is then selected.
        OrderPageAdapter orderPageAdapter = new OrderPageAdapter(getSupportFragmentManager());
        mIdViewpager.setAdapter(orderPageAdapter);
        mIdIndicator.setViewPager(mIdViewpager);
        mIdViewpager.setCurrentItem(0);
    }
}
