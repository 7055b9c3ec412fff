/*
 * Connects a ProfessorAnswerDetailActivity to the views of its inflated layout through
 * ButterKnife. bind looks up each required view by resource id, casts it to the type of the
 * matching field and stores it on the target. unbind clears those same fields. The ask-more view
 * is the only one that also gets a click listener, which forwards to the activity's onClick. bind
 * must run before the activity touches any of these fields.
 */
package com.syroro.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;

public class ProfessorAnswerDetailActivity$$ViewBinder<T extends com.syroro.app.ui.ProfessorAnswerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * instead of leaving a null field. The quoted text only names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_userheader, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.iv_userheader, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_quesstiondesc, "field 'mQuesstionDesc'");
    target.mQuesstionDesc = finder.castView(view, R.id.tv_quesstiondesc, "field 'mQuesstionDesc'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mQuesstionPrice'");
    target.mQuesstionPrice = finder.castView(view, R.id.tv_price, "field 'mQuesstionPrice'");
    // This one view backs both a field and the click handler, so its description names both, and
    // the same view reference then receives the listener below.
    view = finder.findRequiredView(source, R.id.ask_more_tv, "field 'mAskMoreTv' and method 'onClick'");
    target.mAskMoreTv = finder.castView(view, R.id.ask_more_tv, "field 'mAskMoreTv'");
    // DebouncingOnClickListener drops clicks that fire in quick succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_images, "field 'mLl_images'");
    target.mLl_images = finder.castView(view, R.id.ll_images, "field 'mLl_images'");
    view = finder.findRequiredView(source, R.id.ask_et_lr, "field 'mAskEtLr'");
    target.mAskEtLr = finder.castView(view, R.id.ask_et_lr, "field 'mAskEtLr'");
    view = finder.findRequiredView(source, R.id.professor_answer_lr, "field 'mProfessorAnswerLr'");
    target.mProfessorAnswerLr = finder.castView(view, R.id.professor_answer_lr, "field 'mProfessorAnswerLr'");
    view = finder.findRequiredView(source, R.id.professor_recyclerview, "field 'mProfessorRecyclerView'");
    target.mProfessorRecyclerView = finder.castView(view, R.id.professor_recyclerview, "field 'mProfessorRecyclerView'");
    view = finder.findRequiredView(source, R.id.my_answer_lr, "field 'mMyAnswerLr'");
    target.mMyAnswerLr = finder.castView(view, R.id.my_answer_lr, "field 'mMyAnswerLr'");
    view = finder.findRequiredView(source, R.id.my_answer_recyclerview, "field 'mMyAnswerRecyclerView'");
    target.mMyAnswerRecyclerView = finder.castView(view, R.id.my_answer_recyclerview, "field 'mMyAnswerRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  /**
   * Nulls each field that bind set, so the activity holds no view references after unbinding. The
   * click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.mHeaderView = null;
    target.mUserName = null;
    target.mQuesstionDesc = null;
    target.mQuesstionPrice = null;
    target.mAskMoreTv = null;
    target.mLl_images = null;
    target.mAskEtLr = null;
    target.mProfessorAnswerLr = null;
    target.mProfessorRecyclerView = null;
    target.mMyAnswerLr = null;
    target.mMyAnswerRecyclerView = null;
    target.mTvTime = null;
  }
}
