/*
 * Attaches the section-title holder's text view: bind finds it by id, casts it and stores it in
 * tv_title, and unbind sets the field back to null.
 */
package com.syroro.app.ui.question;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class QaskTypeListActivity$QaskListAdapter$TitleViewHolder$$ViewBinder<T extends QaskTypeListActivity.QaskListAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {

    target.tv_title = null;
  }
}
