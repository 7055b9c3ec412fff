/*
 * Binds five required views of a message list holder by resource id and casts each into the holder
 * field of the same name. unbind clears exactly those five fields, so a released holder keeps no
 * references to its row's views.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class MsgListAdapter$TextViewHolder$$ViewBinder<T extends com.syroro.app.adapter.MsgListAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookups run in field order. A missing id or a view of the wrong class stops bind at that
    // field, and the fields after it are not set.
    view = finder.findRequiredView(source, R.id.msg_time_tv, "field 'mMsgTimeTv'");
      target.mMsgTimeTv = finder.castView(view, R.id.msg_time_tv, "field 'mMsgTimeTv'");
    view = finder.findRequiredView(source, R.id.msg_hint_tv, "field 'mMsgHintTv'");
      target.mMsgHintTv = finder.castView(view, R.id.msg_hint_tv, "field 'mMsgHintTv'");
    view = finder.findRequiredView(source, R.id.msg_iv, "field 'mMsgIv'");
      target.mMsgIv = finder.castView(view, R.id.msg_iv, "field 'mMsgIv'");
    view = finder.findRequiredView(source, R.id.ask_title_tv, "field 'mAskTitleTv'");
      target.mAskTitleTv = finder.castView(view, R.id.ask_title_tv, "field 'mAskTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_dot_num, "field 'mtv_dot_num'");
      target.mtv_dot_num = finder.castView(view, R.id.tv_dot_num, "field 'mtv_dot_num'");
  }

  @Override
  public void unbind(T target) {
    // These are the same five fields assigned in bind, so every reference bind created is dropped.
    target.mMsgTimeTv = null;
    target.mMsgHintTv = null;
    target.mMsgIv = null;
    target.mAskTitleTv = null;
    target.mtv_dot_num = null;
  }
}
