/*
 * Binds the search row holder's two text views: bind finds each view by id in the row and casts it
 * onto the holder, and unbind sets both fields back to null.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class EverySearchAdapter$TextViewHolder$$ViewBinder<T extends EverySearchAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * A missing id or a view of another type fails here, and the quoted field name appears in the
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'mIconIv'");
    target.mIconIv = (MyFrontTextView) finder.castView(view, R.id.icon_iv, "field 'mIconIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (MyFrontTextView) finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
  }

  @Override public void unbind(T target) {
    target.mIconIv = null;
    target.mTitleTv = null;
  }
}
