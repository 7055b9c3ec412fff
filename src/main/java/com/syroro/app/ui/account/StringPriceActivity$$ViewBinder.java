/*
 * Connects StringPriceActivity's seven annotated view fields to the inflated layout and releases
 * them again. bind looks up each view by resource id, casts it to the field's declared type, and
 * writes it straight into the activity's package-visible field. unbind nulls the same seven
 * fields.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.ToggleButton;

public class StringPriceActivity$$ViewBinder<T extends StringPriceActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails with the quoted field description when an id is missing from source,
	 * so every one of these ids must exist in the layout the activity inflates. castView then
	 * checks the found view against the field's type before it is assigned.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.money_et, "field 'mMoneyEt'");
		target. mMoneyEt = finder.castView(view, R.id.money_et, "field 'mMoneyEt'");
		view = (View) finder.findRequiredView(source, R.id.ask_more_tv, "field 'mAskMoreTv'");
		target. mAskMoreTv = finder.castView(view, R.id.ask_more_tv, "field 'mAskMoreTv'");
		view = (View) finder.findRequiredView(source, R.id.if_ask_more_bt, "field 'mIfAskMoreBt'");
		target. mIfAskMoreBt = finder.castView(view, R.id.if_ask_more_bt, "field 'mIfAskMoreBt'");
		view = (View) finder.findRequiredView(source, R.id.dill_rule_tv, "field 'mDillRuleTv'");
		target. mDillRuleTv = finder.castView(view, R.id.dill_rule_tv, "field 'mDillRuleTv'");
		view = (View) finder.findRequiredView(source, R.id.if_free_bt, "field 'mIfFreeBt'");
		target. mIfFreeBt = finder.castView(view, R.id.if_free_bt, "field 'mIfFreeBt'");
		view = (View) finder.findRequiredView(source, R.id.open_rule_tv, "field 'mOpenRuleTv'");
		target. mOpenRuleTv = finder.castView(view, R.id.open_rule_tv, "field 'mOpenRuleTv'");
		view = (View) finder.findRequiredView(source, R.id.if_open_bt, "field 'mIfOpenBt'");
		target. mIfOpenBt = finder.castView(view, R.id.if_open_bt, "field 'mIfOpenBt'");
	}

	/**
	 * Drops the view references set in bind so the target no longer holds the old view tree. No
	 * listeners need removing because bind registered none.
	 */
	@Override
	public void unbind(T target) {
		target. mMoneyEt = null;
		target. mAskMoreTv = null;
		target. mIfAskMoreBt = null;
		target. mDillRuleTv = null;
		target. mIfFreeBt = null;
		target. mOpenRuleTv = null;
		target. mIfOpenBt = null;
	}
}
