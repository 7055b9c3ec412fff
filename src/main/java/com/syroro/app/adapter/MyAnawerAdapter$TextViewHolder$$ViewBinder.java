/*
 * Connects the answer list holder to its row layout. bind finds five required views by resource
 * id: avatar, user name, type label, question title and add time. It casts each one into the
 * holder field of the same name. unbind sets those same five fields back to null.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class MyAnawerAdapter$TextViewHolder$$ViewBinder<T extends com.syroro.app.adapter.MyAnawerAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The avatar field is typed CircleImageView in the holder, so castView needs the layout's view
    // with this id to be of that class.
    view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv'");
      target.mAvatarIv = finder.castView(view, R.id.avatar_iv, "field 'mAvatarIv'");
    view = finder.findRequiredView(source, R.id.ask_user_name_tv, "field 'mAskUserNameTv'");
      target.mAskUserNameTv = finder.castView(view, R.id.ask_user_name_tv, "field 'mAskUserNameTv'");
    view = finder.findRequiredView(source, R.id.ask_type_tv, "field 'mAskTypeTv'");
      target.mAskTypeTv = finder.castView(view, R.id.ask_type_tv, "field 'mAskTypeTv'");
    view = finder.findRequiredView(source, R.id.question_title_tv, "field 'mQuestionTitleTv'");
      target.mQuestionTitleTv = finder.castView(view, R.id.question_title_tv, "field 'mQuestionTitleTv'");
    view = finder.findRequiredView(source, R.id.add_time_tv, "field 'mAddTimeTv'");
      target.mAddTimeTv = finder.castView(view, R.id.add_time_tv, "field 'mAddTimeTv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bind set lets the row's views be released together with the holder.
    target.mAvatarIv = null;
    target.mAskUserNameTv = null;
    target.mAskTypeTv = null;
    target.mQuestionTitleTv = null;
    target.mAddTimeTv = null;
  }
}
