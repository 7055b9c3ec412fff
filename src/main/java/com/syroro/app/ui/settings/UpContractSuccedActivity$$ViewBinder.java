/*
 * Connects the finish button on the upload success screen to mFinishBt and sends its clicks, with
 * the clicked view, to the activity's onClick; unbind clears the field.
 */
package com.syroro.app.ui.settings;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class UpContractSuccedActivity$$ViewBinder<T extends UpContractSuccedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.finish_bt, "field 'mFinishBt' and method 'onClick'");
    target.mFinishBt = finder.castView(view, R.id.finish_bt, "field 'mFinishBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed along so that onClick can pick its action by view id.
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mFinishBt = null;
  }
}
