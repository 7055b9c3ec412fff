/*
 * Connects QuestionTypeListActivity to its layout. After the base binder handles inherited views,
 * bind stores the type selector, the two status tabs and the top bar in their fields. Taps on the
 * three text views go to the activity's onClick, which branches on the view id, and each listener
 * drops quick repeat taps. unbind runs the base unbind and then nulls the four fields.
 */
package com.syroro.app.ui.question;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewActivity$$ViewBinder;

public class QuestionTypeListActivity$$ViewBinder<T extends QuestionTypeListActivity> extends BaseRecyclerViewActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, so inherited views are ready before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_allType, "field 'mTvAllType' and method 'onClick'");
    target.mTvAllType = finder.castView(view, R.id.tv_allType, "field 'mTvAllType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_yes, "field 'mTvYes' and method 'onClick'");
    target.mTvYes = finder.castView(view, R.id.tv_yes, "field 'mTvYes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_no, "field 'mTvAllTypeNO' and method 'onClick'");
    target.mTvAllTypeNO = finder.castView(view, R.id.tv_no, "field 'mTvAllTypeNO'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The top bar gets no listener; the activity uses it only as the popup anchor.
    view = finder.findRequiredView(source, R.id.rl_topbar, "field 'mTopActionBar'");
    target.mTopActionBar = finder.castView(view, R.id.rl_topbar, "field 'mTopActionBar'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTvAllType = null;
    target.mTvYes = null;
    target.mTvAllTypeNO = null;
    target.mTopActionBar = null;
  }
}
