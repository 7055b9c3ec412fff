/*
 * ButterKnife binder for AboutActivity. bind finds four required views in the source by id and
 * casts each into the activity's field, and unbind nulls those same four fields. It implements
 * ViewBinder directly, so there is no parent binder to call first.
 */
package com.syroro.app.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class AboutActivity$$ViewBinder<T extends com.syroro.app.ui.settings.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.phone_tv, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.email_tv, "field 'mEmailTv'");
    target.mEmailTv = finder.castView(view, R.id.email_tv, "field 'mEmailTv'");
    view = finder.findRequiredView(source, R.id.user_rule_lr, "field 'mUserRuleLr'");
    target.mUserRuleLr = finder.castView(view, R.id.user_rule_lr, "field 'mUserRuleLr'");
    // castView checks that the view found fits the field's type, so vs_tv must be a
    // MyFrontTextView.
    view = finder.findRequiredView(source, R.id.vs_tv, "field 'mVsTv'");
    target.mVsTv = finder.castView(view, R.id.vs_tv, "field 'mVsTv'");
  }

  @Override
  public void unbind(T target) {
    target.mPhoneTv = null;
    target.mEmailTv = null;
    target.mUserRuleLr = null;
    target.mVsTv = null;
  }
}
