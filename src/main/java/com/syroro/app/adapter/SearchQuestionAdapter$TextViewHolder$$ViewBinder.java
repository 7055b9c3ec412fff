/*
 * Fills the six view fields of SearchQuestionAdapter.TextViewHolder from a question search row,
 * and clears them again. ButterKnife.bind in the holder's constructor finds this class by name and
 * calls bind with the row view as source.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class SearchQuestionAdapter$TextViewHolder$$ViewBinder<T extends SearchQuestionAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, and castView throws when the view is not of
    // the field's type; the quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv'");
    target.mAvatarIv = finder.castView(view, R.id.avatar_iv, "field 'mAvatarIv'");
    view = finder.findRequiredView(source, R.id.question_title_tv, "field 'mQuestionTitleTv'");
    target.mQuestionTitleTv = finder.castView(view, R.id.question_title_tv, "field 'mQuestionTitleTv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.ask_money_tv, "field 'mAskMoneyTv'");
    target.mAskMoneyTv = finder.castView(view, R.id.ask_money_tv, "field 'mAskMoneyTv'");
    view = finder.findRequiredView(source, R.id.answer_count_tv, "field 'mAnswerCountTv'");
    target.mAnswerCountTv = finder.castView(view, R.id.answer_count_tv, "field 'mAnswerCountTv'");
    view = finder.findRequiredView(source, R.id.add_time_tv, "field 'mAddTimeTv'");
    target.mAddTimeTv = finder.castView(view, R.id.add_time_tv, "field 'mAddTimeTv'");
  }

  @Override
  public void unbind(T target) {
    target.mAvatarIv = null;
    target.mQuestionTitleTv = null;
    target.mUserNameTv = null;
    target.mAskMoneyTv = null;
    target.mAnswerCountTv = null;
    target.mAddTimeTv = null;
  }
}
