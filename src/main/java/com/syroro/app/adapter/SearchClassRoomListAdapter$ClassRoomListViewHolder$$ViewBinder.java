/*
 * Fills the six view fields of SearchClassRoomListAdapter.ClassRoomListViewHolder from a row view,
 * and clears them again. ButterKnife.bind in the holder's constructor finds this class by name and
 * calls bind with the row as source. unbind sets the same six fields back to null.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.UserBigVHeaderView;

public class SearchClassRoomListAdapter$ClassRoomListViewHolder$$ViewBinder<T extends SearchClassRoomListAdapter.ClassRoomListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the row, and castView throws when the
    // found view does not match the field type; the quoted field name goes into either error
    // message.
    view = finder.findRequiredView(source, R.id.userFaceView, "field 'mUserFaceView'");
    target.mUserFaceView = finder.castView(view, R.id.userFaceView, "field 'mUserFaceView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_userdesc, "field 'mTvUserDesc'");
    target.mTvUserDesc = finder.castView(view, R.id.tv_userdesc, "field 'mTvUserDesc'");
    view = finder.findRequiredView(source, R.id.tv_joinNum, "field 'mTvJoinNum'");
    target.mTvJoinNum = finder.castView(view, R.id.tv_joinNum, "field 'mTvJoinNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
  }

  @Override
  public void unbind(T target) {
    target.mUserFaceView = null;
    target.mTitle = null;
    target.mTvUserDesc = null;
    target.mTvJoinNum = null;
    target.mTvTime = null;
    target.mUserNameTv = null;
  }
}
