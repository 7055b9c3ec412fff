/*
 * Binds NewQuestionTypeListActivity's views with ButterKnife on top of its parent binder. bind
 * first lets the parent bind its fields, then looks up the three filter labels and wires each to
 * target.onClick through a debounced listener, and then binds the top bar, which gets no listener.
 * unbind works in the same order: the parent runs first, then the four fields added here are
 * nulled.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewActivity$$ViewBinder;

public class NewQuestionTypeListActivity$$ViewBinder<T extends NewQuestionTypeListActivity> extends BaseRecyclerViewActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent must run first, or the fields the parent binder sets would stay null.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_allType, "field 'mTvAllType' and method 'onClick'");
    target.mTvAllType = finder.castView(view, R.id.tv_allType, "field 'mTvAllType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yes, "field 'mTvYes' and method 'onClick'");
    target.mTvYes = finder.castView(view, R.id.tv_yes, "field 'mTvYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no, "field 'mTvAllTypeNO' and method 'onClick'");
    target.mTvAllTypeNO = finder.castView(view, R.id.tv_no, "field 'mTvAllTypeNO'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of these lookups fails if the layout lacks the id.
    target.mTopActionBar = finder.castView(finder.findRequiredView(source, R.id.rl_topbar, "field 'mTopActionBar'"), R.id.rl_topbar, "field 'mTopActionBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvAllType = null;
    target.mTvYes = null;
    target.mTvAllTypeNO = null;
    target.mTopActionBar = null;
  }
}
