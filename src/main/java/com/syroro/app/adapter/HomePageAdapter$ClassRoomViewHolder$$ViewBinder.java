/*
 * Fills the class room holder's rv field with the RecyclerView whose id is rv_courserlist during
 * bind, and sets it back to null on unbind.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class HomePageAdapter$ClassRoomViewHolder$$ViewBinder<T extends HomePageAdapter.ClassRoomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names field 'rv' when the source has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.rv_courserlist, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv_courserlist, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.rv = null;
  }
}
