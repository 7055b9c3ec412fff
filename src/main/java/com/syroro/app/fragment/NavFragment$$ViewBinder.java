/*
 * Wires NavFragment's views by id. Five navigation buttons are looked up, cast and stored in the
 * target's fields, and six views, including the publish button that has no field, send their
 * clicks to target.onClick. unbind clears the five stored fields so the fragment stops holding
 * views after teardown.
 */
package com.syroro.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class NavFragment$$ViewBinder<T extends com.syroro.app.fragment.NavFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.nav_item_home, "field 'mNavHome' and method 'onClick'");
    target.mNavHome = finder.castView(view, R.id.nav_item_home, "field 'mNavHome'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_item_qask, "field 'mNavQask' and method 'onClick'");
    target.mNavQask = finder.castView(view, R.id.nav_item_qask, "field 'mNavQask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_item_explore, "field 'mNavExplore' and method 'onClick'");
    target.mNavExplore = finder.castView(view, R.id.nav_item_explore, "field 'mNavExplore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_item_me, "field 'mNavMe' and method 'onClick'");
    target.mNavMe = finder.castView(view, R.id.nav_item_me, "field 'mNavMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_item_question, "field 'mNavQuestion' and method 'onClick'");
    target.mNavQuestion = finder.castView(view, R.id.nav_item_question, "field 'mNavQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click listener is attached here, because the publish view is not stored in any field.
    view = finder.findRequiredView(source, R.id.nav_item_tweet_pub, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five stored fields need clearing; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mNavHome = null;
    target.mNavQask = null;
    target.mNavExplore = null;
    target.mNavMe = null;
    target.mNavQuestion = null;
  }
}
