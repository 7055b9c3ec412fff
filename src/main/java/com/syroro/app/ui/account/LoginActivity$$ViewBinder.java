/*
 * Binds the login screen's views to LoginActivity's fields and routes their clicks to its onClick.
 * bind looks up each view by id in the given source, casts it to the field's type and stores it on
 * the target. The seven clickable views also get a listener that forwards to target.onClick, which
 * switches on the view id. unbind nulls every field that bind set, so bind must come first and
 * both methods must cover the same field list.
 */
package com.syroro.app.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

/**
 * The type bound T lets the same binder serve LoginActivity and any subclass, since it only
 * touches fields and onClick declared on LoginActivity.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and each one must succeed before the next: findRequiredView
   * fails with the quoted description if the id is absent from source. castView fails if the
   * view's class does not match the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkBox, "field 'mCheckBox'");
    // This description names both the field and the click method, so a failure message shows that
    // losing this view breaks the field and the click routing together.
    view = finder.findRequiredView(source, R.id.rule_tv, "field 'mRuleTv' and method 'onClick'");
    target.mRuleTv = finder.castView(view, R.id.rule_tv, "field 'mRuleTv'");
    // The debouncing listener drops rapid repeat clicks, so one burst of taps reaches onClick
    // once. Every listener calls the same onClick, and that method tells the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_tv, "field 'mForgetTv' and method 'onClick'");
    target.mForgetTv = finder.castView(view, R.id.forget_tv, "field 'mForgetTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_login, "field 'mTvPhoneLogin' and method 'onClick'");
    target.mTvPhoneLogin = finder.castView(view, R.id.tv_phone_login, "field 'mTvPhoneLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number_login, "field 'mTvNumberLogin' and method 'onClick'");
    target.mTvNumberLogin = finder.castView(view, R.id.tv_number_login, "field 'mTvNumberLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_num, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_num, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.bt_code, "field 'mBtCode' and method 'onClick'");
    target.mBtCode = finder.castView(view, R.id.bt_code, "field 'mBtCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
    target.mEtNumber = finder.castView(view, R.id.et_number, "field 'mEtNumber'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = finder.castView(view, R.id.bt_login, "field 'mBtLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weicha_login, "field 'mIvWeichaLogin' and method 'onClick'");
    target.mIvWeichaLogin = finder.castView(view, R.id.iv_weicha_login, "field 'mIvWeichaLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_li, "field 'mTopLi'");
    target.mTopLi = finder.castView(view, R.id.top_li, "field 'mTopLi'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackIv'");
    target.mBackIv = finder.castView(view, R.id.back_iv, "field 'mBackIv'");
  }

  /**
   * Clears references only. The click listeners stay on the views and still point at target until
   * the views themselves are discarded.
   */
  @Override public void unbind(T target) {
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView = null;
    target.textView = null;
    target.textView2 = null;
    target.mCheckBox = null;
    target.mRuleTv = null;
    target.mForgetTv = null;
    target.mTvPhoneLogin = null;
    target.mTvNumberLogin = null;
    target.mEtPhone = null;
    target.mBtCode = null;
    target.mEtNumber = null;
    target.mEtCode = null;
    target.mBtLogin = null;
    target.mIvWeichaLogin = null;
    target.mTopLi = null;
    target.mBackIv = null;
  }
}
