/*
 * Extends the base recycler-activity binder: bind and unbind each run the base version first, then
 * set or clear mContractTv.
 */
package com.syroro.app.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewActivity$$ViewBinder;
import com.syroro.app.view.MyFrontTextView;

public class MyContractActivity$$ViewBinder<T extends MyContractActivity> extends BaseRecyclerViewActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.contract_tv, "field 'mContractTv'");
    target.mContractTv = finder.castView(view, R.id.contract_tv, "field 'mContractTv'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mContractTv = null;
  }
}
