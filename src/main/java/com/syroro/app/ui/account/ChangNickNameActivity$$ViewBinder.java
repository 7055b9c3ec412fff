/*
 * Binds the nickname screen's required text field by id into the activity when bound, and clears
 * that reference on unbind so the view is no longer held.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class ChangNickNameActivity$$ViewBinder<T extends ChangNickNameActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.name_et, "field 'mNameEt'");
  }

  @Override
  public void unbind(final T target) {
    target.mNameEt = null;
  }
}
