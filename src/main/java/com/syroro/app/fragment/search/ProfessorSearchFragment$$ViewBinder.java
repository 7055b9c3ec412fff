/*
 * Binds ProfessorSearchFragment's four @Bind fields to their views by id after the base binder has
 * bound the inherited ones, and nulls them again in unbind. findRequiredView fails with an error
 * naming the field if the layout lacks the id.
 */
package com.syroro.app.fragment.search;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewFragment$$ViewBinder;

public class ProfessorSearchFragment$$ViewBinder<T extends ProfessorSearchFragment> extends BaseRecyclerViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.all_type_tv, "field 'mAllTypeTv'");
    target.mAllTypeTv = finder.castView(view, R.id.all_type_tv, "field 'mAllTypeTv'");
    view = finder.findRequiredView(source, R.id.adress_tv, "field 'mAdressTv'");
    target.mAdressTv = finder.castView(view, R.id.adress_tv, "field 'mAdressTv'");
    view = finder.findRequiredView(source, R.id.heat_tv, "field 'mHeatTv'");
    target.mHeatTv = finder.castView(view, R.id.heat_tv, "field 'mHeatTv'");
    view = finder.findRequiredView(source, R.id.rl_topbar, "field 'mRlTopbar'");
    target.mRlTopbar = finder.castView(view, R.id.rl_topbar, "field 'mRlTopbar'");
  }

  @Override public void unbind(T target) {
    // The base fields are released first, then these four are cleared, so the fragment keeps no
    // view references after unbind.
    super.unbind(target);
    target.mAllTypeTv = null;
    target.mAdressTv = null;
    target.mHeatTv = null;
    target.mRlTopbar = null;
  }
}
