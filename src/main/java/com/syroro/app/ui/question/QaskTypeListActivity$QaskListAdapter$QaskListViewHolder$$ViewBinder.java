/*
 * Wires the question-type cell holder to its layout: bind finds the text view and image view by
 * id, casts them and stores them in the holder's fields. unbind clears both fields so the holder
 * no longer keeps those views.
 */
package com.syroro.app.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class QaskTypeListActivity$QaskListAdapter$QaskListViewHolder$$ViewBinder<T extends QaskTypeListActivity.QaskListAdapter.QaskListViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted string names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTv_type'");
    target.mTv_type = finder.castView(view, R.id.tv_type, "field 'mTv_type'");
    view = finder.findRequiredView(source, R.id.iv_law, "field 'iv_law'");
    target.iv_law = finder.castView(view, R.id.iv_law, "field 'iv_law'");
  }

  @Override
  public void unbind(T target) {

    target.mTv_type = null;
    target.iv_law = null;
  }
}
