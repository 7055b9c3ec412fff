/*
 * Looks up the seven views of a question-and-answer row by id in the source, casts each to the
 * matching MyProfessorAnswerAdapter.TextViewHolder field, and releases them all in unbind. Besides
 * the text and avatar views, it binds a layout section and a nested RecyclerView that the adapter
 * shows or hides for each question. Each lookup carries the field's name, so a missing or mistyped
 * view is reported against it.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class MyProfessorAnswerAdapter$TextViewHolder$$ViewBinder<T extends MyProfessorAnswerAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.asker_avatar_iv, "field 'mAskerAvatarIv'");
    target.mAskerAvatarIv = finder.castView(view, R.id.asker_avatar_iv, "field 'mAskerAvatarIv'");
    view = finder.findRequiredView(source, R.id.asker_name_tv, "field 'mAskerNameTv'");
    target.mAskerNameTv = finder.castView(view, R.id.asker_name_tv, "field 'mAskerNameTv'");
    view = finder.findRequiredView(source, R.id.asker_time_tv, "field 'mAskerTimeTv'");
    target.mAskerTimeTv = finder.castView(view, R.id.asker_time_tv, "field 'mAskerTimeTv'");
    view = finder.findRequiredView(source, R.id.asker_content_tv, "field 'mAskerContentTv'");
    target.mAskerContentTv = finder.castView(view, R.id.asker_content_tv, "field 'mAskerContentTv'");
    view = finder.findRequiredView(source, R.id.answer_bt, "field 'mAnswerBt'");
    target.mAnswerBt = finder.castView(view, R.id.answer_bt, "field 'mAnswerBt'");
    view = finder.findRequiredView(source, R.id.professor_lr, "field 'mProfessorLr'");
    target.mProfessorLr = finder.castView(view, R.id.professor_lr, "field 'mProfessorLr'");
    // The nested list is bound like the plain views; its layout manager and adapter are set later,
    // when a row is bound.
    view = finder.findRequiredView(source, R.id.my_answer_recyclerview, "field 'mMyAnswerRecyclerview'");
    target.mMyAnswerRecyclerview = finder.castView(view, R.id.my_answer_recyclerview, "field 'mMyAnswerRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all seven fields drops the holder's references to the row.
    target.mAskerAvatarIv = null;
    target.mAskerNameTv = null;
    target.mAskerTimeTv = null;
    target.mAskerContentTv = null;
    target.mAnswerBt = null;
    target.mProfessorLr = null;
    target.mMyAnswerRecyclerview = null;
  }
}
