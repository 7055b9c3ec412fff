/*
 * Finds the nine views of a lawyer search row by id in the source, casts each to the type of its
 * PersionalSearchAdapter.TextViewHolder field, and clears every field in unbind. The bound set
 * covers an avatar, several text views, a layout that holds law-type chips, and an ask button. A
 * view that is missing from the row, or of the wrong type, is reported under the field name passed
 * with its lookup.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class PersionalSearchAdapter$TextViewHolder$$ViewBinder<T extends PersionalSearchAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The law-type layout is bound as a container; the adapter adds and removes child views in it
    // on each bind.
    view = finder.findRequiredView(source, R.id.law_type_lr, "field 'mLawTypeLr'");
    target.mLawTypeLr = finder.castView(view, R.id.law_type_lr, "field 'mLawTypeLr'");
    view = finder.findRequiredView(source, R.id.ask_bt, "field 'mAskBt'");
    target.mAskBt = finder.castView(view, R.id.ask_bt, "field 'mAskBt'");
    view = finder.findRequiredView(source, R.id.jin_time_tv, "field 'mJinTimeTv'");
    target.mJinTimeTv = finder.castView(view, R.id.jin_time_tv, "field 'mJinTimeTv'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding nulls all nine fields, leaving the holder with no view references.
    target.mAvatarIv = null;
    target.mFocusNameTv = null;
    target.mAdressTv = null;
    target.mLawTypeTv = null;
    target.mFocusCountTv = null;
    target.mAnswerTimeTv = null;
    target.mLawTypeLr = null;
    target.mAskBt = null;
    target.mJinTimeTv = null;
  }
}
