/*
 * Wires FindFragment's annotated fields to the views in its layout. bind looks up each id in the
 * source and assigns the result to the field. unbind clears the same nine fields.
 */
package com.syroro.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field if the id is missing from the layout.
   * castView also checks that the found view has the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_ask, "field 'mVask'");
    // The three indicator fields are declared as plain View, so they are assigned without a cast.
    target.mVask = view;
    view = finder.findRequiredView(source, R.id.v_Class, "field 'mVclass'");
    target.mVclass = view;
    view = finder.findRequiredView(source, R.id.v_lawyer, "field 'mVlawyer'");
    target.mVlawyer = view;
    view = finder.findRequiredView(source, R.id.base_viewPager, "field 'mBaseViewPager'");
    target.mBaseViewPager = finder.castView(view, R.id.base_viewPager, "field 'mBaseViewPager'");
    view = finder.findRequiredView(source, R.id.rl_ask, "field 'mRl_ask'");
    target.mRl_ask = finder.castView(view, R.id.rl_ask, "field 'mRl_ask'");
    view = finder.findRequiredView(source, R.id.tv_ask, "field 'mTv_ask'");
    target.mTv_ask = finder.castView(view, R.id.tv_ask, "field 'mTv_ask'");
    view = finder.findRequiredView(source, R.id.tv_Class, "field 'mTv_class'");
    target.mTv_class = finder.castView(view, R.id.tv_Class, "field 'mTv_class'");
    view = finder.findRequiredView(source, R.id.tv_lawyer, "field 'mTv_lawyer'");
    target.mTv_lawyer = finder.castView(view, R.id.tv_lawyer, "field 'mTv_lawyer'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIV_arrow'");
    target.mIV_arrow = finder.castView(view, R.id.iv_arrow, "field 'mIV_arrow'");
  }

  /**
   * Clearing every field stops the fragment from keeping references to views that have been
   * destroyed. The fields are only usable between bind and unbind.
   */
  @Override public void unbind(T target) {
    target.mVask = null;
    target.mVclass = null;
    target.mVlawyer = null;
    target.mBaseViewPager = null;
    target.mRl_ask = null;
    target.mTv_ask = null;
    target.mTv_class = null;
    target.mTv_lawyer = null;
    target.mIV_arrow = null;
  }
}
