/*
 * On bind, finds the welcome_img view and stores it in mWelcomeImg. On unbind, clears that field
 * so the activity no longer points at its view.
 */
package com.syroro.app.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcome_img, "field 'mWelcomeImg'");
    target.mWelcomeImg = finder.castView(view, R.id.welcome_img, "field 'mWelcomeImg'");
  }

  @Override public void unbind(T target) {
    target.mWelcomeImg = null;
  }
}
