/*
 * Binds the single tv_title view into ClassVideoDetailAdapter.ClassTitleViewHolder by id and
 * clears it on unbind; the lookup is required, so a layout without tv_title fails with the quoted
 * field name.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class ClassVideoDetailAdapter$ClassTitleViewHolder$$ViewBinder<T extends ClassVideoDetailAdapter.ClassTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
  }
}
