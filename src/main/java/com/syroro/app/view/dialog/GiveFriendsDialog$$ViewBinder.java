/*
 * Binds the gift dialog's views with ButterKnife. bind looks up each required view in the source
 * by id and casts it into the matching field of the target. It sends clicks on the five count
 * options and on the edit text to the target's single OnClick handler. The price label and confirm
 * button are only assigned. unbind nulls every field set here, so the target no longer holds the
 * views. bind must run before any of these fields or handlers are used.
 */
package com.syroro.app.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class GiveFriendsDialog$$ViewBinder<T extends GiveFriendsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is not in the inflated layout, so
    // every listed id must exist there.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mTVone' and method 'OnClick'");
    target.mTVone = finder.castView(view, R.id.tv_1, "field 'mTVone'");
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the target's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'mTVTwo' and method 'OnClick'");
    target.mTVTwo = finder.castView(view, R.id.tv_2, "field 'mTVTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3, "field 'mTVThree' and method 'OnClick'");
    target.mTVThree = finder.castView(view, R.id.tv_3, "field 'mTVThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_5, "field 'mTVFive' and method 'OnClick'");
    target.mTVFive = finder.castView(view, R.id.tv_5, "field 'mTVFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_10, "field 'mTVTen' and method 'OnClick'");
    target.mTVTen = finder.castView(view, R.id.tv_10, "field 'mTVTen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The edit text shares the same handler, so tapping it also clears the option highlights.
    view = finder.findRequiredView(source, R.id.editText, "field 'mEdittext' and method 'OnClick'");
    target.mEdittext = finder.castView(view, R.id.editText, "field 'mEdittext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // No click listener is bound for these two; the confirm button gets its listener in the
    // dialog's onCreate.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.tv_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
  }

  /**
   * Nulls the same eight fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTVone = null;
    target.mTVTwo = null;
    target.mTVThree = null;
    target.mTVFive = null;
    target.mTVTen = null;
    target.mEdittext = null;
    target.mPrice = null;
    target.mBtnSure = null;
  }
}
