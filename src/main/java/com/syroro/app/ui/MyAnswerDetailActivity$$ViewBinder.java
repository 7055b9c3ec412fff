/*
 * Connects MyAnswerDetailActivity's annotated view fields and its click handler to the inflated
 * layout, and ButterKnife calls it on bind and on unbind. bind looks up each id in source through
 * the Finder. It casts each view to the field's declared type and stores it on the target. For
 * seven ids it also installs a listener that forwards the click to target.OnClick. unbind later
 * sets the same fields back to null, so for one target the calls must come in that order.
 */
package com.syroro.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

/**
 * The class is generic over subclasses of the activity, so one binder serves all of them. It
 * writes the activity's package-private fields directly, which only works because it sits in the
 * same package.
 */
public class MyAnswerDetailActivity$$ViewBinder<T extends MyAnswerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in, and finder decides how that lookup happens.
   * The lookups run in field order, and the first failure throws out of bind. Fields assigned
   * before the failure stay set and the later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source and puts the quoted description in
    // the message. A layout missing any of these ids therefore fails here instead of leaving a
    // null field behind.
    view = finder.findRequiredView(source, R.id.iv_userheader, "field 'mHeaderView'");
    // castView casts to the field type inferred from the assignment. If the layout holds a view of
    // another class under this id, the cast fails here with the same description.
    target.mHeaderView = finder.castView(view, R.id.iv_userheader, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_quesstiondesc, "field 'mQuesstionDesc'");
    target.mQuesstionDesc = finder.castView(view, R.id.tv_quesstiondesc, "field 'mQuesstionDesc'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mQuesstionPrice'");
    target.mQuesstionPrice = finder.castView(view, R.id.tv_price, "field 'mQuesstionPrice'");
    // mScrollView must be a NestedScrollView, because the activity attaches a NestedScrollView
    // scroll-change listener to it.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_images, "field 'mLl_images'");
    target.mLl_images = finder.castView(view, R.id.ll_images, "field 'mLl_images'");
    view = finder.findRequiredView(source, R.id.my_answer_lr, "field 'myAnswerLr'");
    target.myAnswerLr = finder.castView(view, R.id.my_answer_lr, "field 'myAnswerLr'");
    view = finder.findRequiredView(source, R.id.answer_lr, "field 'mLL_status_Qanswer'");
    target.mLL_status_Qanswer = finder.castView(view, R.id.answer_lr, "field 'mLL_status_Qanswer'");
    view = finder.findRequiredView(source, R.id.professor_answer_lr, "field 'mProfessorAnswerLr'");
    target.mProfessorAnswerLr = finder.castView(view, R.id.professor_answer_lr, "field 'mProfessorAnswerLr'");
    view = finder.findRequiredView(source, R.id.ll_status2, "field 'mLL_status_BefQanswer'");
    target.mLL_status_BefQanswer = finder.castView(view, R.id.ll_status2, "field 'mLL_status_BefQanswer'");
    view = finder.findRequiredView(source, R.id.rl_prepareRecord, "field 'mRl_prepareRecord'");
    target.mRl_prepareRecord = finder.castView(view, R.id.rl_prepareRecord, "field 'mRl_prepareRecord'");
    view = finder.findRequiredView(source, R.id.rl_Recording, "field 'mRl_Recording'");
    target.mRl_Recording = finder.castView(view, R.id.rl_Recording, "field 'mRl_Recording'");
    // The description names both a field and a method because this one view feeds the field and
    // the click binding below.
    view = finder.findRequiredView(source, R.id.iv_goRecord, "field 'mGoRecord' and method 'OnClick'");
    target.mGoRecord = finder.castView(view, R.id.iv_goRecord, "field 'mGoRecord'");
    // Clicks go through DebouncingOnClickListener, which filters rapid repeat clicks before
    // calling doClick. The clicked view is passed on unchanged, and OnClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recordView, "field 'mRecordView'");
    target.mRecordView = finder.castView(view, R.id.recordView, "field 'mRecordView'");
    view = finder.findRequiredView(source, R.id.tv_rrecord, "field 'mButtonRecordAgain' and method 'OnClick'");
    target.mButtonRecordAgain = finder.castView(view, R.id.tv_rrecord, "field 'mButtonRecordAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mButtonSure' and method 'OnClick'");
    target.mButtonSure = finder.castView(view, R.id.tv_sure, "field 'mButtonSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_operation, "field 'mLL_operation'");
    target.mLL_operation = finder.castView(view, R.id.ll_operation, "field 'mLL_operation'");
    // tv_fontAnswer is forwarded to OnClick like the others, but OnClick has no case for this id.
    // The tap behaviour of this view comes from the span the activity sets on its text.
    view = finder.findRequiredView(source, R.id.tv_fontAnswer, "field 'mTv_FontAnswer' and method 'OnClick'");
    target.mTv_FontAnswer = finder.castView(view, R.id.tv_fontAnswer, "field 'mTv_FontAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_VedioAnswer only gets a field, with no click forwarding. Its link behaviour also comes
    // from a span set on its text.
    view = finder.findRequiredView(source, R.id.tv_VedioAnswer, "field 'mTv_VedioAnswer'");
    target.mTv_VedioAnswer = finder.castView(view, R.id.tv_VedioAnswer, "field 'mTv_VedioAnswer'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEdittext'");
    target.mEdittext = finder.castView(view, R.id.et_comment, "field 'mEdittext'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'OnClick'");
    target.mTvSend = finder.castView(view, R.id.tv_send, "field 'mTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fontAnswer, "field 'mLL_fontAnswer'");
    target.mLL_fontAnswer = finder.castView(view, R.id.ll_fontAnswer, "field 'mLL_fontAnswer'");
    view = finder.findRequiredView(source, R.id.ll_prepareVideo, "field 'mLL_prepareVideo'");
    target.mLL_prepareVideo = finder.castView(view, R.id.ll_prepareVideo, "field 'mLL_prepareVideo'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.professor_recyclerview, "field 'mProfessorRecyclerView'");
    target.mProfessorRecyclerView = finder.castView(view, R.id.professor_recyclerview, "field 'mProfessorRecyclerView'");
    view = finder.findRequiredView(source, R.id.my_answer_recyclerview, "field 'mMyAnswerRecyclerView'");
    target.mMyAnswerRecyclerView = finder.castView(view, R.id.my_answer_recyclerview, "field 'mMyAnswerRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    // btn_qanswer and btn_video_answer are declared as LinearLayout fields on the activity, so
    // castView checks for that class here.
    view = finder.findRequiredView(source, R.id.btn_qanswer, "field 'mButtonQanswer' and method 'OnClick'");
    target.mButtonQanswer = finder.castView(view, R.id.btn_qanswer, "field 'mButtonQanswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_video_answer, "field 'mButtonVideoAnswer' and method 'OnClick'");
    target.mButtonVideoAnswer = finder.castView(view, R.id.btn_video_answer, "field 'mButtonVideoAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This is the last lookup, so reaching it means every listed id was found and cast.
    view = finder.findRequiredView(source, R.id.answer_ly, "field 'mAnswerLy'");
    target.mAnswerLy = finder.castView(view, R.id.answer_ly, "field 'mAnswerLy'");
  }

  /**
   * unbind only clears the field references, so the activity stops holding the views. The
   * listeners installed in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mHeaderView = null;
    target.mUserName = null;
    target.mQuesstionDesc = null;
    target.mQuesstionPrice = null;
    target.mScrollView = null;
    target.mLl_images = null;
    target.myAnswerLr = null;
    target.mLL_status_Qanswer = null;
    target.mProfessorAnswerLr = null;
    target.mLL_status_BefQanswer = null;
    target.mRl_prepareRecord = null;
    target.mRl_Recording = null;
    target.mGoRecord = null;
    target.mRecordView = null;
    target.mButtonRecordAgain = null;
    target.mButtonSure = null;
    target.mLL_operation = null;
    target.mTv_FontAnswer = null;
    target.mTv_VedioAnswer = null;
    target.mEdittext = null;
    target.mTvCount = null;
    target.mTvSend = null;
    target.mLL_fontAnswer = null;
    target.mLL_prepareVideo = null;
    target.mRecyclerView = null;
    target.mProfessorRecyclerView = null;
    target.mMyAnswerRecyclerView = null;
    target.mTvTime = null;
    target.mTvNum = null;
    target.mButtonQanswer = null;
    target.mButtonVideoAnswer = null;
    target.mAnswerLy = null;
  }
}
