/*
 * Connects the feedback screen's content field, character count label and phone field to the
 * activity's fields by id; unbind clears all three.
 */
package com.syroro.app.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class UserFeedbackActivity$$ViewBinder<T extends UserFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so if the layout lacks any of these ids, bind fails with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.feedback_context_et, "field 'mFeedbackContextEt'");
    target.mFeedbackContextEt = finder.castView(view, R.id.feedback_context_et, "field 'mFeedbackContextEt'");
    view = finder.findRequiredView(source, R.id.ask_count_tv, "field 'mAskCountTv'");
    target.mAskCountTv = finder.castView(view, R.id.ask_count_tv, "field 'mAskCountTv'");
    view = finder.findRequiredView(source, R.id.feedback_phone_et, "field 'mFeedbackPhoneEt'");
    target.mFeedbackPhoneEt = finder.castView(view, R.id.feedback_phone_et, "field 'mFeedbackPhoneEt'");
  }

  /**
   * Clearing the fields releases the views the activity held.
   */
  @Override public void unbind(T target) {
    target.mFeedbackContextEt = null;
    target.mAskCountTv = null;
    target.mFeedbackPhoneEt = null;
  }
}
