/*
 * Connects taps on the profess_type_ly view, found in the given source, to the adapter's onClick
 * through ButterKnife's DebouncingOnClickListener, which drops taps arriving too close together.
 * There are no fields to clear, so unbind does nothing.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class AutTypeListAdapter$$ViewBinder<T extends com.syroro.app.adapter.AutTypeListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profess_type_ly, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
