/*
 * Looks up the productId, name and summary views of a MyClassRoomAdapter row by id, casts each one
 * to its holder field's type and stores it. unbind sets all three fields back to null. A missing
 * id or a view of the wrong type makes bind fail with the quoted field description.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class MyClassRoomAdapter$TextViewHolder$$ViewBinder<T extends MyClassRoomAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productId, "field 'productId'");
    target.productId = finder.castView(view, R.id.productId, "field 'productId'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.summary, "field 'summary'");
    target.summary = finder.castView(view, R.id.summary, "field 'summary'");
  }

  @Override public void unbind(T target) {
    target.productId = null;
    target.name = null;
    target.summary = null;
  }
}
