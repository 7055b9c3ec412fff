/*
 * Base activity for tabbed pages. onCreate sets a fixed layout, binds its views, then calls
 * initBundle, initView, initData and addListener in that order. initView adds the subclass's top
 * bar view to the bar container, builds a pager adapter from getPagers, and links the tabs to the
 * pager. Subclasses supply the bundle handling, top bar, pages, data loading and listeners.
 */
package com.syroro.app.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseViewPagerAdapter.PagerInfo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * ViewPager Activity
 * Bundle
 * get view
 * get data
 * add listener
 */
public abstract class BaseViewPagerActivity extends RxAppCompatActivity {

    @Bind(R.id.tab_nav)
    protected TabLayout mTabNav;
    @Bind(R.id.topbar_layout)
    protected FrameLayout mTopBarLayout;
    @Bind(R.id.base_viewPager)
    protected ViewPager mBaseViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_view_pager);
        // Binding must come before initView, which uses all three bound views.
        ButterKnife.bind(this);        // view
        initBundle();                  // bundle
        initView();
        initData();
        addListener();
    }

    private void initView() {

        mTopBarLayout.addView(getTopBarLayout());
        BaseViewPagerAdapter mPagerAdapter = new BaseViewPagerAdapter(this, getSupportFragmentManager(), getPagers());
        mBaseViewPager.setAdapter(mPagerAdapter);
        // Up to three pages on each side of the current one are kept, so switching between nearby
        // tabs does not rebuild them.
        mBaseViewPager.setOffscreenPageLimit(3);
        mTabNav.setupWithViewPager(mBaseViewPager);
        // Starts on the first page; passing true makes the pager scroll smoothly when it moves.
        mBaseViewPager.setCurrentItem(0, true);
    }

    protected abstract void initBundle();

    protected abstract View getTopBarLayout();

    protected abstract PagerInfo[] getPagers();

    protected abstract void initData();

    protected abstract void addListener();
}
