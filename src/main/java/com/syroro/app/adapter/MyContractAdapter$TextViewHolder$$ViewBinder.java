/*
 * Binds MyContractAdapter's TextViewHolder fields to the contract name, type and price views of a
 * row by id, casting each view to its field's type. unbind nulls the same three fields. If any id
 * is missing or the view has another type, bind fails and reports the quoted field name.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class MyContractAdapter$TextViewHolder$$ViewBinder<T extends MyContractAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contract_name_tv, "field 'mContractNameTv'");
    target.mContractNameTv = finder.castView(view, R.id.contract_name_tv, "field 'mContractNameTv'");
    view = finder.findRequiredView(source, R.id.contract_type_tv, "field 'mContractTypeTv'");
    target.mContractTypeTv = finder.castView(view, R.id.contract_type_tv, "field 'mContractTypeTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.price_tv, "field 'mPriceTv'");
  }

  @Override public void unbind(T target) {
    target.mContractNameTv = null;
    target.mContractTypeTv = null;
    target.mPriceTv = null;
  }
}
