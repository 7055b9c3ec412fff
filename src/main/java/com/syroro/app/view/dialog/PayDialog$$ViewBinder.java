/*
 * Connects a PayDialog to its views: bind looks up the two pay rows and the cancel view in the
 * source, stores the pay rows in the target's fields, and routes all three clicks to
 * target.onClick through debouncing listeners; unbind clears the two fields.
 */
package com.syroro.app.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class PayDialog$$ViewBinder<T extends PayDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lbpay, "field 'mTv_LbPay' and method 'onClick'");
    target.mTv_LbPay = finder.castView(view, R.id.tv_lbpay, "field 'mTv_LbPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wxpay, "field 'mTv_WXPay' and method 'onClick'");
    target.mTv_WXPay = finder.castView(view, R.id.tv_wxpay, "field 'mTv_WXPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel view is only wired for clicks; no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTv_LbPay = null;
    target.mTv_WXPay = null;
  }
}
