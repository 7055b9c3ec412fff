/*
 * Binds the success screen's back button and hint text into an AskPersonalSuccedActivity. It
 * routes the button's debounced clicks to the activity's onClick, and unbind clears both fields.
 */
package com.syroro.app.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class AskPersonalSuccedActivity$$ViewBinder<T extends com.syroro.app.ui.account.AskPersonalSuccedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ask_back_main_bt, "field 'mAskBackMainBt' and method 'onClick'");
    target.mAskBackMainBt = finder.castView(view, R.id.ask_back_main_bt, "field 'mAskBackMainBt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The hint view has no listener here; its tappable part is set up in the activity with a
    // clickable span.
    view = finder.findRequiredView(source, R.id.tv_tuijian, "field 'mTvTuiJian'");
    target.mTvTuiJian = finder.castView(view, R.id.tv_tuijian, "field 'mTvTuiJian'");
  }

  @Override
  public void unbind(T target) {
    target.mAskBackMainBt = null;
    target.mTvTuiJian = null;
  }
}
