/*
 * Binds ten views of the earnings screen onto the activity's fields: the toolbar, the collapsing
 * app bar, the three amount texts, the earnings layout, the refresh layout, the list and the
 * empty-state layout. Each lookup is required, so a layout missing any of these ids fails at bind
 * time and names the field in the error. unbind nulls all ten fields.
 */
package com.syroro.app.ui.account;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class MyEarningsActivity$$ViewBinder<T extends com.syroro.app.ui.account.MyEarningsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_myearnings, "field 'mTvEarnings'");
    target.mTvEarnings = finder.castView(view, R.id.tv_myearnings, "field 'mTvEarnings'");
    view = finder.findRequiredView(source, R.id.tv_tprice, "field 'mTvTPrice'");
    target.mTvTPrice = finder.castView(view, R.id.tv_tprice, "field 'mTvTPrice'");
    view = finder.findRequiredView(source, R.id.tv_yprice, "field 'mTvYPrice'");
    target.mTvYPrice = finder.castView(view, R.id.tv_yprice, "field 'mTvYPrice'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ll_earnings, "field 'mLLEearnigsLayout'");
    target.mLLEearnigsLayout = finder.castView(view, R.id.ll_earnings, "field 'mLLEearnigsLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    // mLyDefault is the empty-state layout that the activity shows in place of the app bar and
    // list when the first page is empty.
    view = finder.findRequiredView(source, R.id.ly_default, "field 'mLyDefault'");
    target.mLyDefault = finder.castView(view, R.id.ly_default, "field 'mLyDefault'");
  }

  /**
   * mTvEarningsDesc is not handled here because it sits in the list header, which the activity
   * inflates and looks up itself.
   */
  @Override public void unbind(T target) {
    target.mTvEarnings = null;
    target.mTvTPrice = null;
    target.mTvYPrice = null;
    target.mToolbar = null;
    target.mLLEearnigsLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mLyDefault = null;
  }
}
