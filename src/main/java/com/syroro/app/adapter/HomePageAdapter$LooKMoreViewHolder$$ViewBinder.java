/*
 * Binds the four views of a section title row into a LooKMoreViewHolder by id and clears them
 * again on unbind. Every lookup is required, so a missing id fails at bind time.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class HomePageAdapter$LooKMoreViewHolder$$ViewBinder<T extends HomePageAdapter.LooKMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title field is filled from the tv_type id, not from a title id, which matches the @Bind
    // on LooKMoreViewHolder.title.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'title'");
    target.title = finder.castView(view, R.id.tv_type, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_lookmore, "field 'rl_lookmore'");
    target.rl_lookmore = finder.castView(view, R.id.rl_lookmore, "field 'rl_lookmore'");
    view = finder.findRequiredView(source, R.id.tv_lookmore, "field 'tv_lookmore'");
    target.tv_lookmore = finder.castView(view, R.id.tv_lookmore, "field 'tv_lookmore'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
    target.iv_arrow = finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
  }

  /**
   * Sets all four fields to null, so an unbound holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rl_lookmore = null;
    target.tv_lookmore = null;
    target.iv_arrow = null;
  }
}
