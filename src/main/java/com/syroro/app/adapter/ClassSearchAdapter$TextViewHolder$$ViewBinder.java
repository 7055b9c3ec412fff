/*
 * Connects one search-result row to a ClassSearchAdapter.TextViewHolder: bind finds the title,
 * avatar and participant-count views by id and casts them into the holder, and unbind clears the
 * same three fields.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class ClassSearchAdapter$TextViewHolder$$ViewBinder<T extends ClassSearchAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All three views are required; a missing id fails with the quoted field name, and the casts
   * need the layout to use MyFrontTextView and CircleImageView at those ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (MyFrontTextView) finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv'");
    target.mAvatarIv = (CircleImageView) finder.castView(view, R.id.avatar_iv, "field 'mAvatarIv'");
    view = finder.findRequiredView(source, R.id.answer_tv, "field 'mAnswerTv'");
    target.mAnswerTv = (MyFrontTextView) finder.castView(view, R.id.answer_tv, "field 'mAnswerTv'");
  }

  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.mAvatarIv = null;
    target.mAnswerTv = null;
  }
}
