/*
 * Wires UpAuthentSuccedActivity to its layout. bind finds the ask_back_main_bt view, stores it in
 * mAskBackMainBt and sends its clicks to the activity's onClick, and unbind drops the field
 * reference.
 */
package com.syroro.app.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class UpAuthentSuccedActivity$$ViewBinder<T extends UpAuthentSuccedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.ask_back_main_bt, "field 'mAskBackMainBt' and method 'onClick'");
    target.mAskBackMainBt = finder.castView(view, R.id.ask_back_main_bt, "field 'mAskBackMainBt'");
    // The debouncing listener drops extra clicks until the main thread resets it, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mAskBackMainBt = null;
  }
}
