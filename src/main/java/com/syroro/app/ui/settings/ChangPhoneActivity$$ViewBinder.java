/*
 * ButterKnife binder for ChangPhoneActivity. bind looks up six required views by id and casts each
 * into its field. It also gives the code button and the confirm button click listeners that
 * forward to the activity's onClick. unbind nulls the six fields but leaves those listeners on the
 * views.
 */
package com.syroro.app.ui.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class ChangPhoneActivity$$ViewBinder<T extends com.syroro.app.ui.settings.ChangPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hint_tv, "field 'mHintTv'");
    target.mHintTv = finder.castView(view, R.id.hint_tv, "field 'mHintTv'");
    view = finder.findRequiredView(source, R.id.phone_num_et, "field 'mPhoneNumEt'");
    target.mPhoneNumEt = finder.castView(view, R.id.phone_num_et, "field 'mPhoneNumEt'");
    view = finder.findRequiredView(source, R.id.num_ture_et, "field 'mNumTureEt'");
    target.mNumTureEt = finder.castView(view, R.id.num_ture_et, "field 'mNumTureEt'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'mCodeEt'");
    target.mCodeEt = finder.castView(view, R.id.code_et, "field 'mCodeEt'");
    view = finder.findRequiredView(source, R.id.get_code_bt, "field 'mGetCodeBt' and method 'onClick'");
    target.mGetCodeBt = finder.castView(view, R.id.get_code_bt, "field 'mGetCodeBt'");
    // DebouncingOnClickListener ignores repeat taps that come before it re-enables itself, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Both buttons share target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ture_bt, "field 'mTureBt' and method 'onClick'");
    target.mTureBt = finder.castView(view, R.id.ture_bt, "field 'mTureBt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mHintTv = null;
    target.mPhoneNumEt = null;
    target.mNumTureEt = null;
    target.mCodeEt = null;
    target.mGetCodeBt = null;
    target.mTureBt = null;
  }
}
