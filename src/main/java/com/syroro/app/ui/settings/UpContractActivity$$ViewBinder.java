/*
 * Connects the upload screen's code text view to mCodeTv and routes its clicks to the activity's
 * onClick, which starts the scan; unbind drops the field.
 */
package com.syroro.app.ui.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class UpContractActivity$$ViewBinder<T extends UpContractActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code_tv, "field 'mCodeTv' and method 'onClick'");
    target.mCodeTv = finder.castView(view, R.id.code_tv, "field 'mCodeTv'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap starts the scan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCodeTv = null;
  }
}
