/*
 * Connects the taking-order screen's layout to its fields. bind looks up the tab indicator, the
 * pager and the root layout by id, and stores each cast view on the activity. unbind clears those
 * references again.
 */
package com.syroro.app.ui.settings;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.viewpagerindicator.TabPageIndicator;

public class MyTakingOrderActivity$$ViewBinder<T extends MyTakingOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if its id is absent from the
   * layout, so the layout must keep all three ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'mIdIndicator'");
    target.mIdIndicator = finder.castView(view, R.id.id_indicator, "field 'mIdIndicator'");
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mIdViewpager'");
    target.mIdViewpager = finder.castView(view, R.id.id_viewpager, "field 'mIdViewpager'");
    view = finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'");
    target.activitySetting = finder.castView(view, R.id.activity_setting, "field 'activitySetting'");
  }

  /**
   * Nulls every bound field so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIdIndicator = null;
    target.mIdViewpager = null;
    target.activitySetting = null;
  }
}
