/*
 * Connects the question-title and answerer-name views of a MyHearedAnswerAdapter.TextViewHolder to
 * their layout views by resource ID, and unbind clears both fields. bind must run before the
 * holder's fields are read.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class MyHearedAnswerAdapter$TextViewHolder$$ViewBinder<T extends MyHearedAnswerAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required by its ID and cast to MyFrontTextView before it is stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_title_tv, "field 'mQuestionTitleTv'");
    target.mQuestionTitleTv = finder.<MyFrontTextView>castView(view, R.id.question_title_tv, "field 'mQuestionTitleTv'");
    view = finder.findRequiredView(source, R.id.answer_name_tv, "field 'mAnswerNameTv'");
    target.mAnswerNameTv = finder.<MyFrontTextView>castView(view, R.id.answer_name_tv, "field 'mAnswerNameTv'");
  }

  @Override public void unbind(T target) {
    target.mQuestionTitleTv = null;
    target.mAnswerNameTv = null;
  }
}
