/*
 * Fills the two view fields of TJClassRoomAdapter.TjViewHolder, the image and the description,
 * from a row view when ButterKnife.bind runs in the holder's constructor; unbind nulls both again.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class TJClassRoomAdapter$TjViewHolder$$ViewBinder<T extends TJClassRoomAdapter.TjViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type throws, naming the field.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.tv_desc = null;
  }
}
