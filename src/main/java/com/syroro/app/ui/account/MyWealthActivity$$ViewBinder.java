/*
 * Binds MyWealthActivity's views with ButterKnife. bind looks up eight views by id in source and
 * casts each into the matching field on the target. Three of them, the earnings row, the coin row
 * and the error view, also get a debounced listener that forwards to target.onClick. unbind must
 * come after bind and clears every field that bind set, so the activity no longer holds those
 * views.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class MyWealthActivity$$ViewBinder<T extends MyWealthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.rl_sumearnings, "field 'mRlsumEarnings' and method 'onClick'");
    target.mRlsumEarnings = finder.castView(view, R.id.rl_sumearnings, "field 'mRlsumEarnings'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before its post-click reset, so
    // a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myLb, "field 'mRlLb' and method 'onClick'");
    target.mRlLb = finder.castView(view, R.id.rl_myLb, "field 'mRlLb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener.
    target.mSumWealth = finder.castView(finder.findRequiredView(source, R.id.tv_sumprice, "field 'mSumWealth'"), R.id.tv_sumprice, "field 'mSumWealth'");
    target.mTvSumLb = finder.castView(finder.findRequiredView(source, R.id.tv_sumlb, "field 'mTvSumLb'"), R.id.tv_sumlb, "field 'mTvSumLb'");
    target.mLL_wealthLayout = finder.castView(finder.findRequiredView(source, R.id.ll_wealthlayout, "field 'mLL_wealthLayout'"), R.id.ll_wealthlayout, "field 'mLL_wealthLayout'");
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout' and method 'onClick'");
    target.mErrorLayout = finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEarningDesc = finder.castView(finder.findRequiredView(source, R.id.tv_earningdesc, "field 'mTvEarningDesc'"), R.id.tv_earningdesc, "field 'mTvEarningDesc'");
    target.mTvLBdesc = finder.castView(finder.findRequiredView(source, R.id.tv_lbdesc, "field 'mTvLBdesc'"), R.id.tv_lbdesc, "field 'mTvLBdesc'");
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mRlsumEarnings = null;
    target.mRlLb = null;
    target.mSumWealth = null;
    target.mTvSumLb = null;
    target.mLL_wealthLayout = null;
    target.mErrorLayout = null;
    target.mTvEarningDesc = null;
    target.mTvLBdesc = null;
  }
}
