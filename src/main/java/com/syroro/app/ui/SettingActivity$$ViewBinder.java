/*
 * Connects SettingActivity's view fields to the views in its layout and wires the exit button's
 * click to the activity's onClick. bind looks up each id in the given source, casts the view to
 * the field's type and assigns it; unbind sets the fields back to null so the activity no longer
 * holds those views.
 */
package com.syroro.app.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.PersionalItemGroup;

public class SettingActivity$$ViewBinder<T extends com.syroro.app.ui.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so every listed id must exist in it.
    view = finder.findRequiredView(source, R.id.change_password_pi, "field 'mChangePasswordPi'");
    target.mChangePasswordPi = finder.castView(view, R.id.change_password_pi, "field 'mChangePasswordPi'");
    view = finder.findRequiredView(source, R.id.change_phone_pi, "field 'mChangePhonePi'");
    target.mChangePhonePi = finder.castView(view, R.id.change_phone_pi, "field 'mChangePhonePi'");
    view = finder.findRequiredView(source, R.id.check_update_pi, "field 'mCheckUpdatePi'");
    target.mCheckUpdatePi = finder.castView(view, R.id.check_update_pi, "field 'mCheckUpdatePi'");
    view = finder.findRequiredView(source, R.id.about_pi, "field 'mAboutPi'");
    target.mAboutPi = finder.castView(view, R.id.about_pi, "field 'mAboutPi'");
    view = finder.findRequiredView(source, R.id.rule_pi, "field 'mRulePi'");
    target.mRulePi = finder.castView(view, R.id.rule_pi, "field 'mRulePi'");
    view = finder.findRequiredView(source, R.id.clear_pi, "field 'mClearPi'");
    target.mClearPi = finder.castView(view, R.id.clear_pi, "field 'mClearPi'");
    view = finder.findRequiredView(source, R.id.user_feedback_pi, "field 'mUserFeedbackPi'");
    target.mUserFeedbackPi = finder.castView(view, R.id.user_feedback_pi, "field 'mUserFeedbackPi'");
    view = finder.findRequiredView(source, R.id.ext_bt, "field 'mExtBt' and method 'onClick'");
    target.mExtBt = finder.castView(view, R.id.ext_bt, "field 'mExtBt'");
    // The debouncing listener drops further clicks until the main thread has run its queued
    // re-enable, so a quick double tap calls target.onClick() only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  /**
   * Clears the same eight fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mChangePasswordPi = null;
    target.mChangePhonePi = null;
    target.mCheckUpdatePi = null;
    target.mAboutPi = null;
    target.mRulePi = null;
    target.mClearPi = null;
    target.mUserFeedbackPi = null;
    target.mExtBt = null;
  }
}
