/*
 * Binds the view with id tv into the holder's mTv: findRequiredView fails with the given field
 * description when the layout lacks it, and castView checks that it is a TextView. unbind drops
 * the reference.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class TypeListAdapter$ViewHolder$$ViewBinder<T extends com.syroro.app.adapter.TypeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = (TextView) finder.castView(view, R.id.tv, "field 'mTv'");
  }

  @Override
  public void unbind(T target) {
    target.mTv = null;
  }
}
