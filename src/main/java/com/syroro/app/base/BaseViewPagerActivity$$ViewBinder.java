/*
 * Binds the pager activity's tab layout, top bar container and view pager to its fields by id,
 * casting each view to its field's type, and sets them back to null on unbind. All three lookups
 * are required, so a layout lacking any of them fails in bind.
 */
package com.syroro.app.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class BaseViewPagerActivity$$ViewBinder<T extends BaseViewPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only appears in the error for a missing or mistyped view.
    view = finder.findRequiredView(source, R.id.tab_nav, "field 'mTabNav'");
    target.mTabNav = (TabLayout) finder.castView(view, R.id.tab_nav, "field 'mTabNav'");
    view = finder.findRequiredView(source, R.id.topbar_layout, "field 'mTopBarLayout'");
    target.mTopBarLayout = (FrameLayout) finder.castView(view, R.id.topbar_layout, "field 'mTopBarLayout'");
    view = finder.findRequiredView(source, R.id.base_viewPager, "field 'mBaseViewPager'");
    target.mBaseViewPager = (ViewPager) finder.castView(view, R.id.base_viewPager, "field 'mBaseViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabNav = null;
    target.mTopBarLayout = null;
    target.mBaseViewPager = null;
  }
}
