/*
 * Attaches the five order-row views of a MyOrderAdapter.TextViewHolder to their layout views by
 * resource ID: title, money, number, time and status. unbind sets each of them back to null. Every
 * lookup is required, and each result is cast to MyFrontTextView. The field name is passed as the
 * description used when a view cannot be found or cast.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class MyOrderAdapter$TextViewHolder$$ViewBinder<T extends MyOrderAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in the source object that is passed in; MyOrderAdapter's holder passes its
   * own row view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_title_tv, "field 'mOrderTitleTv'");
    target.mOrderTitleTv = finder.<MyFrontTextView>castView(view, R.id.order_title_tv, "field 'mOrderTitleTv'");
    view = finder.findRequiredView(source, R.id.order_money_tv, "field 'mOrderMoneyTv'");
    target.mOrderMoneyTv = finder.<MyFrontTextView>castView(view, R.id.order_money_tv, "field 'mOrderMoneyTv'");
    view = finder.findRequiredView(source, R.id.order_num_tv, "field 'mOrderNumTv'");
    target.mOrderNumTv = finder.<MyFrontTextView>castView(view, R.id.order_num_tv, "field 'mOrderNumTv'");
    view = finder.findRequiredView(source, R.id.order_time_tv, "field 'mOrderTimeTv'");
    target.mOrderTimeTv = finder.<MyFrontTextView>castView(view, R.id.order_time_tv, "field 'mOrderTimeTv'");
    view = finder.findRequiredView(source, R.id.order_status_tv, "field 'mOrderStatusTv'");
    target.mOrderStatusTv = finder.<MyFrontTextView>castView(view, R.id.order_status_tv, "field 'mOrderStatusTv'");
  }

  /**
   * After unbind the holder no longer references its views, until bind assigns them again.
   */
  @Override public void unbind(T target) {
    target.mOrderTitleTv = null;
    target.mOrderMoneyTv = null;
    target.mOrderNumTv = null;
    target.mOrderTimeTv = null;
    target.mOrderStatusTv = null;
  }
}
