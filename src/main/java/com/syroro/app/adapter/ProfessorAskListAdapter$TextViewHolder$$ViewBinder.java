/*
 * Fills the ten view fields of ProfessorAskListAdapter.TextViewHolder from an inflated row and
 * clears them later. bind runs when the holder's constructor calls ButterKnife.bind. It finds each
 * id in source and casts the view to the field's declared type: a CircleImageView, a LinearLayout,
 * a Button or a text view. unbind nulls the same ten fields so the holder no longer refers to the
 * row's views.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class ProfessorAskListAdapter$TextViewHolder$$ViewBinder<T extends com.syroro.app.adapter.ProfessorAskListAdapter.TextViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each id must exist in the row layout and match its cast type. Otherwise the finder fails and
    // reports the quoted field name.
    target.mAvatarIv = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv'"), R.id.avatar_iv, "field 'mAvatarIv'"));
    target.mFocusNameTv = ((MyFrontTextView)finder.castView((View)finder.findRequiredView(source, R.id.focus_name_tv, "field 'mFocusNameTv'"), R.id.focus_name_tv, "field 'mFocusNameTv'"));
    target.mAdressTv = ((MyFrontTextView)finder.castView((View)finder.findRequiredView(source, R.id.adress_tv, "field 'mAdressTv'"), R.id.adress_tv, "field 'mAdressTv'"));
    target.mLawTypeTv = ((MyFrontTextView)finder.castView((View)finder.findRequiredView(source, R.id.law_type_tv, "field 'mLawTypeTv'"), R.id.law_type_tv, "field 'mLawTypeTv'"));
    target.mFocusCountTv = ((MyFrontTextView)finder.castView((View)finder.findRequiredView(source, R.id.focus_count_tv, "field 'mFocusCountTv'"), R.id.focus_count_tv, "field 'mFocusCountTv'"));
    target.mAnswerTimeTv = ((MyFrontTextView)finder.castView((View)finder.findRequiredView(source, R.id.answer_time_tv, "field 'mAnswerTimeTv'"), R.id.answer_time_tv, "field 'mAnswerTimeTv'"));
    target.mLawTypeLr = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.law_type_lr, "field 'mLawTypeLr'"), R.id.law_type_lr, "field 'mLawTypeLr'"));
    // This one is cast to Button, so the layout view with this id must be a Button or a subclass
    // of it.
    target.mAskBt = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.ask_bt, "field 'mAskBt'"), R.id.ask_bt, "field 'mAskBt'"));
    target.mPhontTv = ((MyFrontTextView)finder.castView((View)finder.findRequiredView(source, R.id.phont_tv, "field 'mPhontTv'"), R.id.phont_tv, "field 'mPhontTv'"));
    target.mCategoryTv = ((MyFrontTextView)finder.castView((View)finder.findRequiredView(source, R.id.category_tv, "field 'mCategoryTv'"), R.id.category_tv, "field 'mCategoryTv'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // Clears every field that bind assigned, so none still points at the detached row.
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
