/*
 * ButterKnife binder for SearchProfessorActivity. After the parent binder runs, it looks up four
 * required views by id in the source and casts each into the activity's matching field. unbind
 * clears the same four fields after the parent's unbind.
 */
package com.syroro.app.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewActivity$$ViewBinder;

public class SearchProfessorActivity$$ViewBinder<T extends com.syroro.app.ui.search.SearchProfessorActivity> extends BaseRecyclerViewActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails, using the given field description, when the id is absent, so the
    // activity's layout must contain all four of these views.
    view = finder.findRequiredView(source, R.id.all_type_tv, "field 'mAllTypeTv'");
    target.mAllTypeTv = finder.castView(view, R.id.all_type_tv, "field 'mAllTypeTv'");
    view = finder.findRequiredView(source, R.id.adress_tv, "field 'mAdressTv'");
    target.mAdressTv = finder.castView(view, R.id.adress_tv, "field 'mAdressTv'");
    view = finder.findRequiredView(source, R.id.heat_tv, "field 'mHeatTv'");
    target.mHeatTv = finder.castView(view, R.id.heat_tv, "field 'mHeatTv'");
    view = finder.findRequiredView(source, R.id.rl_topbar, "field 'mRlTopbar'");
    target.mRlTopbar = finder.castView(view, R.id.rl_topbar, "field 'mRlTopbar'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mAllTypeTv = null;
    target.mAdressTv = null;
    target.mHeatTv = null;
    target.mRlTopbar = null;
  }
}
