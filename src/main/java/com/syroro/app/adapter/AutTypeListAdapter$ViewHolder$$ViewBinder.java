/*
 * Looks up the title, detail and profess_type_ly views of one row and stores them in the adapter's
 * ViewHolder fields, then nulls those fields on unbind. Every lookup uses findRequiredView, so
 * binding fails on a row layout missing any of the three ids. The quoted text names the field in
 * that failure message. castView checks that each found view has the declared type.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class AutTypeListAdapter$ViewHolder$$ViewBinder<T extends com.syroro.app.adapter.AutTypeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (MyFrontTextView) finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.detail_tv, "field 'mDetailTv'");
    target.mDetailTv = (MyFrontTextView) finder.castView(view, R.id.detail_tv, "field 'mDetailTv'");
    view = finder.findRequiredView(source, R.id.profess_type_ly, "field 'mProfessTypeLy'");
    target.mProfessTypeLy = (LinearLayout) finder.castView(view, R.id.profess_type_ly, "field 'mProfessTypeLy'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder drop its references to the row's views.
    target.mTitleTv = null;
    target.mDetailTv = null;
    target.mProfessTypeLy = null;
  }
}
