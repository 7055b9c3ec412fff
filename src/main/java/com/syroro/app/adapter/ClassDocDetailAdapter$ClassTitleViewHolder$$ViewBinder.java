/*
 * Wires the views of one class-document row into a ClassDocDetailAdapter.ClassTitleViewHolder:
 * bind looks each view up by its resource id in the source and casts it into the matching holder
 * field, and unbind clears those same fields.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.RoundRectImageView;

public class ClassDocDetailAdapter$ClassTitleViewHolder$$ViewBinder<T extends ClassDocDetailAdapter.ClassTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of the five ids fails with the quoted field
   * name instead of leaving a null field; doc_content is cast to RoundRectImageView, so that id
   * must name a view of that type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'tv_watch'");
    target.tv_watch = (TextView) finder.castView(view, R.id.tv_watch, "field 'tv_watch'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = (TextView) finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.tv_easyblur, "field 'tv_easyblur'");
    target.tv_easyblur = (TextView) finder.castView(view, R.id.tv_easyblur, "field 'tv_easyblur'");
    view = finder.findRequiredView(source, R.id.doc_content, "field 'doc_content'");
    target.doc_content = (RoundRectImageView) finder.castView(view, R.id.doc_content, "field 'doc_content'");
  }

  /**
   * Drops the holder's view references, field for field with bind.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_watch = null;
    target.tv_hint = null;
    target.tv_easyblur = null;
    target.doc_content = null;
  }
}
