/*
 * Copies views from an inflated answer row into the fields of
 * ProfessorAnswerAdapter.TextViewHolder, and later clears them. ButterKnife.bind in the holder's
 * constructor leads to bind, which looks up each of the seven ids in source and casts it to the
 * field's type. unbind sets the same seven fields back to null so the holder stops referring to
 * the row's views.
 */
package com.syroro.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class ProfessorAnswerAdapter$TextViewHolder$$ViewBinder<T extends com.syroro.app.adapter.ProfessorAnswerAdapter.TextViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup is required. A missing id, or a view of another type, makes the finder fail, and
    // the quoted field name is what that failure reports.
    target.mAskerAvatarIv = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.asker_avatar_iv, "field 'mAskerAvatarIv'"), R.id.asker_avatar_iv, "field 'mAskerAvatarIv'"));
    target.mAskerNameTv = ((MyFrontTextView)finder.castView((View)finder.findRequiredView(source, R.id.asker_name_tv, "field 'mAskerNameTv'"), R.id.asker_name_tv, "field 'mAskerNameTv'"));
    target.mAskerTimeTv = ((MyFrontTextView)finder.castView((View)finder.findRequiredView(source, R.id.asker_time_tv, "field 'mAskerTimeTv'"), R.id.asker_time_tv, "field 'mAskerTimeTv'"));
    target.mAskerContentTv = ((MyFrontTextView)finder.castView((View)finder.findRequiredView(source, R.id.asker_content_tv, "field 'mAskerContentTv'"), R.id.asker_content_tv, "field 'mAskerContentTv'"));
    target.mAnswerBt = ((MyFrontTextView)finder.castView((View)finder.findRequiredView(source, R.id.answer_bt, "field 'mAnswerBt'"), R.id.answer_bt, "field 'mAnswerBt'"));
    target.mProfessorLr = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.professor_lr, "field 'mProfessorLr'"), R.id.professor_lr, "field 'mProfessorLr'"));
    target.mMyAnswerRecyclerview = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.my_answer_recyclerview, "field 'mMyAnswerRecyclerview'"), R.id.my_answer_recyclerview, "field 'mMyAnswerRecyclerview'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // Nulls exactly the fields that bind assigned, in the same order.
    target.mAskerAvatarIv = null;
    target.mAskerNameTv = null;
    target.mAskerTimeTv = null;
    target.mAskerContentTv = null;
    target.mAnswerBt = null;
    target.mProfessorLr = null;
    target.mMyAnswerRecyclerview = null;
  }
}
