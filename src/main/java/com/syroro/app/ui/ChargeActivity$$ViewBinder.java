/*
 * Binds the views of ChargeActivity's layout to its fields and sends clicks on the four amount
 * images to its onClick. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. The four _iv views also get a debouncing click listener.
 * unbind clears the same twelve fields, so it belongs after bind on the same target.
 */
package com.syroro.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class ChargeActivity$$ViewBinder<T extends ChargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id makes the finder fail with the quoted description
   * naming the field. Binding stops at that point, with earlier fields already set and later ones
   * untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target and not view, so
    // reassigning view later does not affect earlier listeners.
    View view;
    view = finder.findRequiredView(source, R.id.money_tv, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.money_tv, "field 'mMoneyTv'");
    view = finder.findRequiredView(source, R.id.five_tv, "field 'mFiveTv'");
    target.mFiveTv = finder.castView(view, R.id.five_tv, "field 'mFiveTv'");
    view = finder.findRequiredView(source, R.id.five_iv, "field 'mFiveIv' and method 'onClick'");
    target.mFiveIv = finder.castView(view, R.id.five_iv, "field 'mFiveIv'");
    // Forwards the click, with the clicked view, to target.onClick, which tells the images apart
    // by id. The same wiring repeats for ten_iv, fiveteen_iv and hundred_iv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ten_tv, "field 'mTenTv'");
    target.mTenTv = finder.castView(view, R.id.ten_tv, "field 'mTenTv'");
    view = finder.findRequiredView(source, R.id.ten_iv, "field 'mTenIv' and method 'onClick'");
    target.mTenIv = finder.castView(view, R.id.ten_iv, "field 'mTenIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fiveteen_tv, "field 'mFiveteenTv'");
    target.mFiveteenTv = finder.castView(view, R.id.fiveteen_tv, "field 'mFiveteenTv'");
    view = finder.findRequiredView(source, R.id.fiveteen_iv, "field 'mFiveteenIv' and method 'onClick'");
    target.mFiveteenIv = finder.castView(view, R.id.fiveteen_iv, "field 'mFiveteenIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hundred_tv, "field 'mHundredTv'");
    target.mHundredTv = finder.castView(view, R.id.hundred_tv, "field 'mHundredTv'");
    view = finder.findRequiredView(source, R.id.hundred_iv, "field 'mHundredIv' and method 'onClick'");
    target.mHundredIv = finder.castView(view, R.id.hundred_iv, "field 'mHundredIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views only get fields and no listener here; clicks on the pay row are wired
    // by the activity in initData.
    view = finder.findRequiredView(source, R.id.pay_money_tv, "field 'mPayMoneyTv'");
    target.mPayMoneyTv = finder.castView(view, R.id.pay_money_tv, "field 'mPayMoneyTv'");
    view = finder.findRequiredView(source, R.id.wxchart_rl, "field 'mWxchartRl'");
    target.mWxchartRl = finder.castView(view, R.id.wxchart_rl, "field 'mWxchartRl'");
    view = finder.findRequiredView(source, R.id.activity_setting, "field 'mActivitySetting'");
    target.mActivitySetting = finder.castView(view, R.id.activity_setting, "field 'mActivitySetting'");
  }

  /**
   * Clears only the field references; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mMoneyTv = null;
    target.mFiveTv = null;
    target.mFiveIv = null;
    target.mTenTv = null;
    target.mTenIv = null;
    target.mFiveteenTv = null;
    target.mFiveteenIv = null;
    target.mHundredTv = null;
    target.mHundredIv = null;
    target.mPayMoneyTv = null;
    target.mWxchartRl = null;
    target.mActivitySetting = null;
  }
}
