/*
 * Binds seven views of ThemeClassRoomActivityV2 to its fields by resource id, and clears them
 * again. bind looks each view up in source and casts it to the field's type. unbind sets the same
 * seven fields back to null, so the activity no longer holds the views after teardown.
 */
package com.syroro.app.ui.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class ThemeClassRoomActivityV2$$ViewBinder<T extends ThemeClassRoomActivityV2> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the inflated layout, so every listed id must
   * exist in activity_themeclassroom_v2. The string argument names the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.room_iv, "field 'mRoomIv'");
    target.mRoomIv = finder.castView(view, R.id.room_iv, "field 'mRoomIv'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.coordinator_ly, "field 'mCoordinatorLy'");
    target.mCoordinatorLy = finder.castView(view, R.id.coordinator_ly, "field 'mCoordinatorLy'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Must list the same fields as bind, since any field left out would keep its view reference.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mRoomIv = null;
    target.mRecyclerView = null;
    target.mCoordinatorLy = null;
    target.mRefreshLayout = null;
  }
}
