/*
 * Wires a comment row into CommentDetailAdapter.CommentDetailViewHolder: bind finds the avatar,
 * user name, time and question text views by id and casts them into the holder, and unbind clears
 * all four fields.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;

public class CommentDetailAdapter$CommentDetailViewHolder$$ViewBinder<T extends CommentDetailAdapter.CommentDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails with the quoted field
   * name; iv_userface must be a CircleImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_userface, "field 'iv_userface'");
    target.iv_userface = (CircleImageView) finder.castView(view, R.id.iv_userface, "field 'iv_userface'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tv_userName'");
    target.tv_userName = (TextView) finder.castView(view, R.id.tv_userName, "field 'tv_userName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
    target.tv_question = (TextView) finder.castView(view, R.id.tv_question, "field 'tv_question'");
  }

  @Override public void unbind(T target) {
    target.iv_userface = null;
    target.tv_userName = null;
    target.tv_time = null;
    target.tv_question = null;
  }
}
