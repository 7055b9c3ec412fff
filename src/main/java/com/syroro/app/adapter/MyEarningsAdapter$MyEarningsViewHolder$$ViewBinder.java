/*
 * Stores the title, time, money and more views of a MyEarningsAdapter row into
 * MyEarningsViewHolder's fields, finding each one by id and casting it to the field's type. unbind
 * sets the four fields back to null. A missing id or a mismatched view type makes bind fail with
 * the quoted field description.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class MyEarningsAdapter$MyEarningsViewHolder$$ViewBinder<T extends MyEarningsAdapter.MyEarningsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.money_tv, "field 'mMoneyTv'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mtv_more'");
    target.mtv_more = finder.castView(view, R.id.tv_more, "field 'mtv_more'");
  }

  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mMoneyTv = null;
    target.mtv_more = null;
  }
}
