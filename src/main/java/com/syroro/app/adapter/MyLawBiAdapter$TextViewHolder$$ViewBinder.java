/*
 * Links the title, time and amount views of a MyLawBiAdapter.TextViewHolder to their layout views
 * by resource ID, and unbind nulls all three. Each lookup is required and cast to MyFrontTextView.
 * bind has to run before the adapter writes to the fields.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class MyLawBiAdapter$TextViewHolder$$ViewBinder<T extends MyLawBiAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.<MyFrontTextView>castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.<MyFrontTextView>castView(view, R.id.time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'mMoneyTv'");
    target.mMoneyTv = finder.<MyFrontTextView>castView(view, R.id.money_tv, "field 'mMoneyTv'");
  }

  /**
   * After this the holder no longer refers to its three views.
   */
  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mMoneyTv = null;
  }
}
