/*
 * Connects the four list items of the agreements screen, one per rule type, to the activity's
 * fields by id; unbind clears them.
 */
package com.syroro.app.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.PersionalItemGroup;

public class UserRuleListActivity$$ViewBinder<T extends UserRuleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each item is required and cast to PersionalItemGroup, so bind fails if an id is missing from
    // the layout or belongs to another view type.
    view = finder.findRequiredView(source, R.id.regist_pi, "field 'mRegistPi'");
    target.mRegistPi = finder.castView(view, R.id.regist_pi, "field 'mRegistPi'");
    view = finder.findRequiredView(source, R.id.profess_pi, "field 'mProfessPi'");
    target.mProfessPi = finder.castView(view, R.id.profess_pi, "field 'mProfessPi'");
    view = finder.findRequiredView(source, R.id.push_ask_pi, "field 'mPushAskPi'");
    target.mPushAskPi = finder.castView(view, R.id.push_ask_pi, "field 'mPushAskPi'");
    view = finder.findRequiredView(source, R.id.class_pi, "field 'mClassPi'");
    target.mClassPi = finder.castView(view, R.id.class_pi, "field 'mClassPi'");
  }

  /**
   * Setting the fields to null drops the activity's references to the items.
   */
  @Override public void unbind(T target) {
    target.mRegistPi = null;
    target.mProfessPi = null;
    target.mPushAskPi = null;
    target.mClassPi = null;
  }
}
