/*
 * Fills the five order-row view fields of a MyOrderTakingAdapter.TextViewHolder by finding each id
 * in the source and casting it to the field's type, and nulls them again in unbind. The quoted
 * field name goes with every lookup, so a missing or mistyped view is reported by the field it was
 * meant for.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class MyOrderTakingAdapter$TextViewHolder$$ViewBinder<T extends MyOrderTakingAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_title_tv, "field 'mOrderTitleTv'");
    target.mOrderTitleTv = finder.castView(view, R.id.order_title_tv, "field 'mOrderTitleTv'");
    view = finder.findRequiredView(source, R.id.order_money_tv, "field 'mOrderMoneyTv'");
    target.mOrderMoneyTv = finder.castView(view, R.id.order_money_tv, "field 'mOrderMoneyTv'");
    view = finder.findRequiredView(source, R.id.order_num_tv, "field 'mOrderNumTv'");
    target.mOrderNumTv = finder.castView(view, R.id.order_num_tv, "field 'mOrderNumTv'");
    view = finder.findRequiredView(source, R.id.order_time_tv, "field 'mOrderTimeTv'");
    target.mOrderTimeTv = finder.castView(view, R.id.order_time_tv, "field 'mOrderTimeTv'");
    view = finder.findRequiredView(source, R.id.order_status_tv, "field 'mOrderStatusTv'");
    target.mOrderStatusTv = finder.castView(view, R.id.order_status_tv, "field 'mOrderStatusTv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the holder's hold on the row views.
    target.mOrderTitleTv = null;
    target.mOrderMoneyTv = null;
    target.mOrderNumTv = null;
    target.mOrderTimeTv = null;
    target.mOrderStatusTv = null;
  }
}
