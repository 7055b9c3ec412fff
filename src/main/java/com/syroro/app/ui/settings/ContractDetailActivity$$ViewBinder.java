/*
 * Connects ContractDetailActivity's three view fields to its layout. bind looks up each required
 * view by id and casts it to the field's type. unbind clears the same three fields so the activity
 * stops holding the views.
 */
package com.syroro.app.ui.settings;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class ContractDetailActivity$$ViewBinder<T extends ContractDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string is what ButterKnife reports when a view is missing or is of the wrong
    // type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.tv_error, "field 'mErrorView'");
    view = finder.findRequiredView(source, R.id.load_contract_tv, "field 'mLoadContractTv'");
    target.mLoadContractTv = finder.castView(view, R.id.load_contract_tv, "field 'mLoadContractTv'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mWebProgressBar'");
    target.mWebProgressBar = finder.castView(view, R.id.progressBar, "field 'mWebProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.mErrorView = null;
    target.mLoadContractTv = null;
    target.mWebProgressBar = null;
  }
}
