/*
 * Binds the question screen's three views onto the activity's fields and clears them again. bind
 * looks up each view by id in the source and casts it into the matching field; unbind sets those
 * same fields to null.
 */
package com.syroro.app.ui.account;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class MyAskActivityV2$$ViewBinder<T extends com.syroro.app.ui.account.MyAskActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_tab, "field 'toolbar_tab'");
    target.toolbar_tab = finder.castView(view, R.id.toolbar_tab, "field 'toolbar_tab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.activity_my_ask, "field 'activityMyAsk'");
    target.activityMyAsk = finder.castView(view, R.id.activity_my_ask, "field 'activityMyAsk'");
  }

  /**
   * Clears exactly the fields set in bind; a field added there must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.toolbar_tab = null;
    target.mViewPager = null;
    target.activityMyAsk = null;
  }
}
