/*
 * Binds the single TextView with id tv into the join-prompt holder's tv_joinclassroom field and
 * clears it on unbind. The quoted text names the field, not the id, in any lookup failure message.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class ClassCommentListAdapter$ClassJoinViewHolder$$ViewBinder<T extends com.syroro.app.adapter.ClassCommentListAdapter.ClassJoinViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv_joinclassroom'");
    target.tv_joinclassroom = (TextView) finder.castView(view, R.id.tv, "field 'tv_joinclassroom'");
  }

  @Override
  public void unbind(T target) {
    target.tv_joinclassroom = null;
  }
}
