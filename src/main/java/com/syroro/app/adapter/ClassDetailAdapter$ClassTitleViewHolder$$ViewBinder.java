/*
 * Binds the title row's only view, tv_title, into ClassTitleViewHolder and clears it on unbind.
 * Binding fails if the layout lacks that id.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class ClassDetailAdapter$ClassTitleViewHolder$$ViewBinder<T extends com.syroro.app.adapter.ClassDetailAdapter.ClassTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
  }
}
