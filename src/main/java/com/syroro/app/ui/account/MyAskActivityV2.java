/*
 * Shows the user's questions in two tabs: MyQaskListFragment first and MyAskPerforessListFragment
 * second. initView styles a white top bar with a back button that finishes the activity and a
 * hidden right button. It then builds the fragments and links the ViewPager and TabLayout both
 * ways, so swiping selects the tab and tapping a tab turns the page. initData posts setIndicator
 * to the tab layout's message queue, so the tab views are resized only after the layout has
 * created them.
 */
package com.syroro.app.ui.account;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.fragment.MyAskPerforessListFragment;
import com.syroro.app.fragment.MyQaskListFragment;

import java.lang.reflect.Field;

public class MyAskActivityV2 extends BaseActivity {
    @Bind(R.id.toolbar_tab)
    TabLayout toolbar_tab;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.activity_my_ask)
    LinearLayout activityMyAsk;
    PagerAdapter mPagerAdapter;
    MyQaskListFragment mFragment1;
    MyAskPerforessListFragment mFragment2;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_ask;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("我的提问");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.INVISIBLE);
        // One offscreen page is enough to keep both tabs' fragments alive, since there are only
        // two.
        mViewPager.setOffscreenPageLimit(1);
        initFragment();

    }

    @Override
    public void initData() {
        super.initData();
        toolbar_tab.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(toolbar_tab, 30, 30);
            }
        });

    }

    private void initFragment() {
        // Fragments are created only when the fields are empty, so a repeated call reuses the same
        // instances.
        if (mFragment1 == null) {
            mFragment1 = new MyQaskListFragment();
        }
        if (mFragment2 == null) {
            mFragment2 = new MyAskPerforessListFragment();
        }
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.
                TabLayoutOnPageChangeListener(toolbar_tab));
        toolbar_tab.setOnTabSelectedListener(new TabLayout.
                ViewPagerOnTabSelectedListener(mViewPager));
        // Assumes the TabLayout already holds two tabs; neither listener creates tabs, and these
        // lines only relabel them.
        toolbar_tab.getTabAt(0).setText("速问");
        toolbar_tab.getTabAt(1).setText("私人律师");
    }

    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0)
                return mFragment1;
            if (position == 1)
                return mFragment2;
            return null;
        }

        @Override
        public int getCount() {
            // 总共有两个标签
            return 2;
        }
    }

    /**
     * Uses reflection on the private field mTabStrip to get the row of tab views. Each tab view
     * loses its padding and gets zero width with weight one, so the tabs split the width evenly.
     * Each also gets side margins converted from dip with the system display metrics; at density
     * 3.0, 30 dip gives 90 px.
     */
    public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayout1 = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout1.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.
                    LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
