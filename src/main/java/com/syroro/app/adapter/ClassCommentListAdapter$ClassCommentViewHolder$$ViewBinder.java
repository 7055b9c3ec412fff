/*
 * Looks up the five views of a class comment row and stores them in the holder's fields: the
 * avatar, the user name, the time, the question text and the ll_hf reply container. unbind nulls
 * the same five fields. Each lookup is required, so binding fails on a row layout lacking any of
 * these ids, and the failure message carries the quoted field name. castView enforces the
 * CircleImageView, TextView and LinearLayout types.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;

public class ClassCommentListAdapter$ClassCommentViewHolder$$ViewBinder<T extends com.syroro.app.adapter.ClassCommentListAdapter.ClassCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_userface, "field 'iv_userface'");
    target.iv_userface = (CircleImageView) finder.castView(view, R.id.iv_userface, "field 'iv_userface'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tv_userName'");
    target.tv_userName = (TextView) finder.castView(view, R.id.tv_userName, "field 'tv_userName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
    target.tv_question = (TextView) finder.castView(view, R.id.tv_question, "field 'tv_question'");
    // ll_hf is the container that the adapter empties and then refills with a reply view on each
    // bind.
    view = finder.findRequiredView(source, R.id.ll_hf, "field 'll_hf'");
    target.ll_hf = (LinearLayout) finder.castView(view, R.id.ll_hf, "field 'll_hf'");
  }

  @Override
  public void unbind(T target) {
    target.iv_userface = null;
    target.tv_userName = null;
    target.tv_time = null;
    target.tv_question = null;
    target.ll_hf = null;
  }
}
