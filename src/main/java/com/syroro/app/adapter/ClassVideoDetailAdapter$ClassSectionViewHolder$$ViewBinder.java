/*
 * Wires one video-section row into ClassVideoDetailAdapter.ClassSectionViewHolder: bind looks up
 * tv_shiting, the title, the play icon, the duration and the clickable container by id and casts
 * each into the holder, and unbind nulls all five.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class ClassVideoDetailAdapter$ClassSectionViewHolder$$ViewBinder<T extends ClassVideoDetailAdapter.ClassSectionViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking one of these ids fails with the quoted field
   * name; the view at ll_playVedio must be a LinearLayout and is stored in mll_playVedio.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shiting, "field 'tv_shiting'");
    target.tv_shiting = (TextView) finder.castView(view, R.id.tv_shiting, "field 'tv_shiting'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play'");
    target.iv_play = (ImageView) finder.castView(view, R.id.iv_play, "field 'iv_play'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.ll_playVedio, "field 'mll_playVedio'");
    target.mll_playVedio = (LinearLayout) finder.castView(view, R.id.ll_playVedio, "field 'mll_playVedio'");
  }

  @Override public void unbind(T target) {
    target.tv_shiting = null;
    target.tv_title = null;
    target.iv_play = null;
    target.tv_time = null;
    target.mll_playVedio = null;
  }
}
