/*
 * Connects the ask list holder to its row layout. bind finds five required views by resource id:
 * question title, type, money, answer count and add time. It casts each one into the holder field
 * of the same name. unbind sets those same five fields back to null.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class MyAskAdapter$TextViewHolder$$ViewBinder<T extends com.syroro.app.adapter.MyAskAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The fields are bound one after another. If any id is missing from the inflated item layout,
    // bind stops there instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.question_title_tv, "field 'mQuestionTitleTv'");
      target.mQuestionTitleTv = finder.castView(view, R.id.question_title_tv, "field 'mQuestionTitleTv'");
    view = finder.findRequiredView(source, R.id.ask_type_tv, "field 'mAskTypeTv'");
      target.mAskTypeTv = finder.castView(view, R.id.ask_type_tv, "field 'mAskTypeTv'");
    view = finder.findRequiredView(source, R.id.ask_money_tv, "field 'mAskMoneyTv'");
      target.mAskMoneyTv = finder.castView(view, R.id.ask_money_tv, "field 'mAskMoneyTv'");
    view = finder.findRequiredView(source, R.id.answer_count_tv, "field 'mAnswerCountTv'");
      target.mAnswerCountTv = finder.castView(view, R.id.answer_count_tv, "field 'mAnswerCountTv'");
    view = finder.findRequiredView(source, R.id.add_time_tv, "field 'mAddTimeTv'");
      target.mAddTimeTv = finder.castView(view, R.id.add_time_tv, "field 'mAddTimeTv'");
  }

  @Override
  public void unbind(T target) {
    // These are exactly the fields bind assigned, so after unbind the holder keeps no view from
    // its row.
    target.mQuestionTitleTv = null;
    target.mAskTypeTv = null;
    target.mAskMoneyTv = null;
    target.mAnswerCountTv = null;
    target.mAddTimeTv = null;
  }
}
