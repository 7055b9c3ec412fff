/*
 * Binds MyLawBiActivity's balance text view and buy button to their layout ids, after the base
 * class binds its own views. Clicks on the buy button go to target.onClick(). unbind lets the base
 * class clear its fields first, then clears these two.
 */
package com.syroro.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewActivity$$ViewBinder;

public class MyLawBiActivity$$ViewBinder<T extends MyLawBiActivity>
    extends BaseRecyclerViewActivity$$ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // findRequiredView throws if the id is not in the layout, and the error message names the
    // field.
    target.mLawMoneyTv = finder.castView((View) finder.findRequiredView(source, R.id.law_money_tv, "field 'mLawMoneyTv'"), R.id.law_money_tv, "field 'mLawMoneyTv'");
    View view = (View) finder.findRequiredView(source, R.id.by_lawbi_bt, "field 'mByLawbiBt' and method 'onClick'");
    target.mByLawbiBt = finder.castView(view, R.id.by_lawbi_bt, "field 'mByLawbiBt'");
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  public void unbind(T target) {
    super.unbind(target);
    target.mLawMoneyTv = null;
    target.mByLawbiBt = null;
  }
}
