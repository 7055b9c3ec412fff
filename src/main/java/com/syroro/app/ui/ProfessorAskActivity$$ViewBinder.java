/*
 * Connects the activity's filter-bar views to its fields and to its click handler, and releases
 * them again. bind lets the base binder wire the inherited list views first, then looks up each
 * view by id and casts it to the field's type; every view except the top bar container routes
 * clicks to the activity's single onClick. unbind clears the same five fields after the base has
 * cleared its own.
 */
package com.syroro.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewActivity$$ViewBinder;

public class ProfessorAskActivity$$ViewBinder<T extends ProfessorAskActivity> extends BaseRecyclerViewActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.all_type_tv, "field 'mAllTypeTv' and method 'onClick'");
    target.mAllTypeTv = finder.castView(view, R.id.all_type_tv, "field 'mAllTypeTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.adress_tv, "field 'mAdressTv' and method 'onClick'");
    target.mAdressTv = finder.castView(view, R.id.adress_tv, "field 'mAdressTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.heat_tv, "field 'mHeatTv' and method 'onClick'");
    target.mHeatTv = finder.castView(view, R.id.heat_tv, "field 'mHeatTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top bar container is bound as a field only, with no click listener; it is the anchor for
    // the drop-down lists.
    view = finder.findRequiredView(source, R.id.rl_topbar, "field 'mRlTopbar'");
    target.mRlTopbar = finder.castView(view, R.id.rl_topbar, "field 'mRlTopbar'");
    view = finder.findRequiredView(source, R.id.auto_perfessor_ly, "field 'mAutoPerfessorLy' and method 'onClick'");
    target.mAutoPerfessorLy = finder.castView(view, R.id.auto_perfessor_ly, "field 'mAutoPerfessorLy'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mAllTypeTv = null;
    target.mAdressTv = null;
    target.mHeatTv = null;
    target.mRlTopbar = null;
    target.mAutoPerfessorLy = null;
  }
}
