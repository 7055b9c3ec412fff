/*
 * Finds three views by id in the source and casts each one into the matching field of a
 * HeaderNewsViewHolder. unbind then sets those same three fields back to null, so the holder keeps
 * no view references.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class HomePageAdapter$HeaderNewsViewHolder$$ViewBinder<T extends HomePageAdapter.HeaderNewsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field in the error ButterKnife raises when the id is missing
    // or the view has the wrong type for the field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.ll_lawNews, "field 'll_lawNews'");
    target.ll_lawNews = finder.castView(view, R.id.ll_lawNews, "field 'll_lawNews'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.iv = null;
    target.ll_lawNews = null;
  }
}
