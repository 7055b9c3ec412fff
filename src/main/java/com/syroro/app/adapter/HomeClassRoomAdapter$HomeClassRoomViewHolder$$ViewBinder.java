/*
 * Binds the classroom theme holder's image and description views: bind looks up both by id and
 * casts them, and unbind clears both fields.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.RoundRectImageView;

public class HomeClassRoomAdapter$HomeClassRoomViewHolder$$ViewBinder<T extends HomeClassRoomAdapter.HomeClassRoomViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup fails with the quoted field name when the id is missing, and each cast fails when
   * the view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'iv'");
    target.iv = (RoundRectImageView) finder.castView(view, R.id.image, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.tv_desc = null;
  }
}
