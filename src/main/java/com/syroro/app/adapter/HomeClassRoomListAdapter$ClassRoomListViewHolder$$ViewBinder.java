/*
 * Binds the classroom list holder's six views: the face image plus the title, description, join
 * count, time and price texts. bind finds each by id in the row and casts it to the field's
 * declared type. unbind sets every field back to null so the holder stops referring to the row's
 * views.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.RoundRectImageView;

public class HomeClassRoomListAdapter$ClassRoomListViewHolder$$ViewBinder<T extends HomeClassRoomListAdapter.ClassRoomListViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * The lookups run in field order. The first missing id or wrong view type fails there, naming
   * the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userFaceView, "field 'mUserFaceView'");
    target.mUserFaceView = (RoundRectImageView) finder.castView(view, R.id.userFaceView, "field 'mUserFaceView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_userdesc, "field 'mTvUserDesc'");
    target.mTvUserDesc = (TextView) finder.castView(view, R.id.tv_userdesc, "field 'mTvUserDesc'");
    view = finder.findRequiredView(source, R.id.tv_joinNum, "field 'mTvJoinNum'");
    target.mTvJoinNum = (TextView) finder.castView(view, R.id.tv_joinNum, "field 'mTvJoinNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
  }

  /**
   * Clears all six references that bind set.
   */
  @Override public void unbind(T target) {
    target.mUserFaceView = null;
    target.mTitle = null;
    target.mTvUserDesc = null;
    target.mTvJoinNum = null;
    target.mTvTime = null;
    target.mTvPrice = null;
  }
}
