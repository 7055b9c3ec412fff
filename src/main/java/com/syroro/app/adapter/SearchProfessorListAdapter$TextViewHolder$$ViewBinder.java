/*
 * Fills the ten view fields of SearchProfessorListAdapter.TextViewHolder from a professor search
 * row, and clears them again. ButterKnife.bind in the holder's constructor finds this class by
 * name and calls bind with the row view as source. Every field listed here must therefore exist in
 * the row layout with a matching type. unbind nulls the same ten fields in the same order.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class SearchProfessorListAdapter$TextViewHolder$$ViewBinder<T extends SearchProfessorListAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails fast: findRequiredView throws when the id is not in the row, and castView
    // throws on a type mismatch, naming the field in the message.
    view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv'");
    target.mAvatarIv = finder.castView(view, R.id.avatar_iv, "field 'mAvatarIv'");
    view = finder.findRequiredView(source, R.id.focus_name_tv, "field 'mFocusNameTv'");
    target.mFocusNameTv = finder.castView(view, R.id.focus_name_tv, "field 'mFocusNameTv'");
    view = finder.findRequiredView(source, R.id.adress_tv, "field 'mAdressTv'");
    target.mAdressTv = finder.castView(view, R.id.adress_tv, "field 'mAdressTv'");
    view = finder.findRequiredView(source, R.id.law_type_tv, "field 'mLawTypeTv'");
    target.mLawTypeTv = finder.castView(view, R.id.law_type_tv, "field 'mLawTypeTv'");
    view = finder.findRequiredView(source, R.id.focus_count_tv, "field 'mFocusCountTv'");
    target.mFocusCountTv = finder.castView(view, R.id.focus_count_tv, "field 'mFocusCountTv'");
    view = finder.findRequiredView(source, R.id.answer_time_tv, "field 'mAnswerTimeTv'");
    target.mAnswerTimeTv = finder.castView(view, R.id.answer_time_tv, "field 'mAnswerTimeTv'");
    view = finder.findRequiredView(source, R.id.jin_time_tv, "field 'mJinTimeTv'");
    target.mJinTimeTv = finder.castView(view, R.id.jin_time_tv, "field 'mJinTimeTv'");
    // law_type_lr is cast to LinearLayout, which the adapter clears and refills with one tag view
    // per law type.
    view = finder.findRequiredView(source, R.id.law_type_lr, "field 'mLawTypeLr'");
    target.mLawTypeLr = finder.castView(view, R.id.law_type_lr, "field 'mLawTypeLr'");
    view = finder.findRequiredView(source, R.id.ask_bt, "field 'mAskBt'");
    target.mAskBt = finder.castView(view, R.id.ask_bt, "field 'mAskBt'");
    view = finder.findRequiredView(source, R.id.phont_tv, "field 'mPhontTv'");
    target.mPhontTv = finder.castView(view, R.id.phont_tv, "field 'mPhontTv'");
  }

  @Override
  public void unbind(T target) {
    target.mAvatarIv = null;
    target.mFocusNameTv = null;
    target.mAdressTv = null;
    target.mLawTypeTv = null;
    target.mFocusCountTv = null;
    target.mAnswerTimeTv = null;
    target.mJinTimeTv = null;
    target.mLawTypeLr = null;
    target.mAskBt = null;
    target.mPhontTv = null;
  }
}
