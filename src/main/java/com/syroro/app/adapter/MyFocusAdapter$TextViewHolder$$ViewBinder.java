/*
 * Connects the views of one followed-user row to the fields of a MyFocusAdapter.TextViewHolder,
 * and releases them again. bind looks up each view by its resource ID in the source, casts it to
 * the field's type and stores it in the target. unbind sets the same ten fields back to null. bind
 * must therefore run before anything reads the holder's fields, and unbind ends their use.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class MyFocusAdapter$TextViewHolder$$ViewBinder<T extends MyFocusAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView with a description naming the target field, so a missing
   * view is reported against that field. castView then narrows the plain View to CircleImageView,
   * MyFrontTextView, LinearLayout or Button, as each field declares.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for every lookup; only the cast result is kept, in the
    // target's field.
    view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv'");
    target.mAvatarIv = finder.<CircleImageView>castView(view, R.id.avatar_iv, "field 'mAvatarIv'");
    view = finder.findRequiredView(source, R.id.focus_name_tv, "field 'mFocusNameTv'");
    target.mFocusNameTv = finder.<MyFrontTextView>castView(view, R.id.focus_name_tv, "field 'mFocusNameTv'");
    view = finder.findRequiredView(source, R.id.adress_tv, "field 'mAdressTv'");
    target.mAdressTv = finder.<MyFrontTextView>castView(view, R.id.adress_tv, "field 'mAdressTv'");
    view = finder.findRequiredView(source, R.id.law_type_tv, "field 'mLawTypeTv'");
    target.mLawTypeTv = finder.<MyFrontTextView>castView(view, R.id.law_type_tv, "field 'mLawTypeTv'");
    view = finder.findRequiredView(source, R.id.focus_count_tv, "field 'mFocusCountTv'");
    target.mFocusCountTv = finder.<MyFrontTextView>castView(view, R.id.focus_count_tv, "field 'mFocusCountTv'");
    view = finder.findRequiredView(source, R.id.answer_time_tv, "field 'mAnswerTimeTv'");
    target.mAnswerTimeTv = finder.<MyFrontTextView>castView(view, R.id.answer_time_tv, "field 'mAnswerTimeTv'");
    view = finder.findRequiredView(source, R.id.law_type_lr, "field 'mLawTypeLr'");
    target.mLawTypeLr = finder.<LinearLayout>castView(view, R.id.law_type_lr, "field 'mLawTypeLr'");
    view = finder.findRequiredView(source, R.id.ask_bt, "field 'mAskBt'");
    target.mAskBt = finder.<Button>castView(view, R.id.ask_bt, "field 'mAskBt'");
    view = finder.findRequiredView(source, R.id.phont_tv, "field 'mPhontTv'");
    target.mPhontTv = finder.<MyFrontTextView>castView(view, R.id.phont_tv, "field 'mPhontTv'");
    view = finder.findRequiredView(source, R.id.category_tv, "field 'mCategoryTv'");
    target.mCategoryTv = finder.<MyFrontTextView>castView(view, R.id.category_tv, "field 'mCategoryTv'");
  }

  /**
   * Nulling the fields drops the holder's references to its views. The fields must not be used
   * after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mAvatarIv = null;
    target.mFocusNameTv = null;
    target.mAdressTv = null;
    target.mLawTypeTv = null;
    target.mFocusCountTv = null;
    target.mAnswerTimeTv = null;
    target.mLawTypeLr = null;
    target.mAskBt = null;
    target.mPhontTv = null;
    target.mCategoryTv = null;
  }
}
