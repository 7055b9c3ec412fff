/*
 * Binds the law type holder's image and description views: bind looks up and casts both by id, and
 * unbind clears both fields.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class HomeLawTypeAdapter$HomeClassRoomViewHolder$$ViewBinder<T extends HomeLawTypeAdapter.HomeClassRoomViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * A missing id or a wrong view type fails here, and the error names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'iv'");
    target.iv = (ImageView) finder.castView(view, R.id.image, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.tv_desc = null;
  }
}
