/*
 * Connects the rule screen's title and body text views to mRuleTitle and mContentTv; unbind clears
 * both.
 */
package com.syroro.app.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class UserRuleActivity$$ViewBinder<T extends UserRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so bind fails with the quoted field description if either id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.rule_title, "field 'mRuleTitle'");
    target.mRuleTitle = finder.castView(view, R.id.rule_title, "field 'mRuleTitle'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_tv, "field 'mContentTv'");
  }

  @Override public void unbind(T target) {
    target.mRuleTitle = null;
    target.mContentTv = null;
  }
}
