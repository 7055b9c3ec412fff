/*
 * Connects each view field of MyAskProfessorAnswerAdapter's TextViewHolder to its view in an
 * inflated question row, and clears them again. ButterKnife runs bind when the holder's
 * constructor calls ButterKnife.bind, and it passes the row view as source. unbind sets the same
 * twelve fields back to null. The two methods cover the same fields, so a field added to the
 * holder needs both a lookup here and a reset in unbind.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class MyAskProfessorAnswerAdapter$TextViewHolder$$ViewBinder<T extends MyAskProfessorAnswerAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view with that id under source, failing with the quoted
   * field description if the id is absent. It then casts the view to the holder field's declared
   * type, so a layout that lacks one of these ids, or holds a view of another type there, breaks
   * binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_title_tv, "field 'mQuestionTitleTv'");
    target.mQuestionTitleTv = finder.castView(view, R.id.question_title_tv, "field 'mQuestionTitleTv'");
    view = finder.findRequiredView(source, R.id.iv_headerView, "field 'mIvHeaderView'");
    target.mIvHeaderView = finder.castView(view, R.id.iv_headerView, "field 'mIvHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_lawtype, "field 'mTvLawtype'");
    target.mTvLawtype = finder.castView(view, R.id.tv_lawtype, "field 'mTvLawtype'");
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'mTvVoice'");
    target.mTvVoice = finder.castView(view, R.id.tv_voice, "field 'mTvVoice'");
    view = finder.findRequiredView(source, R.id.iv_voice_nor, "field 'mIvVoiceNor'");
    target.mIvVoiceNor = finder.castView(view, R.id.iv_voice_nor, "field 'mIvVoiceNor'");
    view = finder.findRequiredView(source, R.id.iv_voice_anim, "field 'mIvVoiceAnim'");
    target.mIvVoiceAnim = finder.castView(view, R.id.iv_voice_anim, "field 'mIvVoiceAnim'");
    view = finder.findRequiredView(source, R.id.answered_tv, "field 'mAnsweredTv'");
    target.mAnsweredTv = finder.castView(view, R.id.answered_tv, "field 'mAnsweredTv'");
    view = finder.findRequiredView(source, R.id.answer_time_tv, "field 'mAnswerTimeTv'");
    target.mAnswerTimeTv = finder.castView(view, R.id.answer_time_tv, "field 'mAnswerTimeTv'");
    view = finder.findRequiredView(source, R.id.professor_lr, "field 'mProfessorLr'");
    target.mProfessorLr = finder.castView(view, R.id.professor_lr, "field 'mProfessorLr'");
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'mExpandable_text'");
    target.mExpandable_text = finder.castView(view, R.id.expandable_text, "field 'mExpandable_text'");
    view = finder.findRequiredView(source, R.id.rl_type_voice, "field 'rl_type_voice'");
    target.rl_type_voice = finder.castView(view, R.id.rl_type_voice, "field 'rl_type_voice'");
  }

  /**
   * Drops every view reference taken in bind, so the holder keeps none of the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mQuestionTitleTv = null;
    target.mIvHeaderView = null;
    target.mTvName = null;
    target.mTvLawtype = null;
    target.mTvVoice = null;
    target.mIvVoiceNor = null;
    target.mIvVoiceAnim = null;
    target.mAnsweredTv = null;
    target.mAnswerTimeTv = null;
    target.mProfessorLr = null;
    target.mExpandable_text = null;
    target.rl_type_voice = null;
  }
}
