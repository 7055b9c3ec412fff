/*
 * Binds MyOrderActivityV2's tab indicator, pager and root LinearLayout by id, casting each found
 * view to its field's type. unbind sets the three fields back to null.
 */
package com.syroro.app.ui.settings;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.viewpagerindicator.TabPageIndicator;

public class MyOrderActivityV2$$ViewBinder<T extends MyOrderActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout missing one of these ids fails inside bind instead of
    // leaving a field null.
    View view;
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'mIdIndicator'");
    target.mIdIndicator = finder.castView(view, R.id.id_indicator, "field 'mIdIndicator'");
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mIdViewpager'");
    target.mIdViewpager = finder.castView(view, R.id.id_viewpager, "field 'mIdViewpager'");
    view = finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'");
    target.activitySetting = finder.castView(view, R.id.activity_setting, "field 'activitySetting'");
  }

  @Override
  public void unbind(T target) {
    target.mIdIndicator = null;
    target.mIdViewpager = null;
    target.activitySetting = null;
  }
}
