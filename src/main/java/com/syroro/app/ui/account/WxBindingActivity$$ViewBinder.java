/*
 * Binds WxBindingActivity's seven view fields by resource id and routes clicks on the get-code and
 * confirm buttons to the activity's onClick(View). bind must run before any of those fields are
 * used, and unbind clears them again.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class WxBindingActivity$$ViewBinder<T extends WxBindingActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup fails with its quoted description if the id is absent. All seven ids must
	 * therefore be present in the inflated layout, including views the activity later hides.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.num_et, "field 'mNumEt'");
		target. mNumEt = finder.castView(view, R.id.num_et, "field 'mNumEt'");
		view = (View) finder.findRequiredView(source, R.id.phone_num_et, "field 'mPhoneNumEt'");
		target. mPhoneNumEt = finder.castView(view, R.id.phone_num_et, "field 'mPhoneNumEt'");
		view = (View) finder.findRequiredView(source, R.id.num_ture_et, "field 'mNumTureEt'");
		target. mNumTureEt = finder.castView(view, R.id.num_ture_et, "field 'mNumTureEt'");
		view = (View) finder.findRequiredView(source, R.id.code_et, "field 'mCodeEt'");
		target. mCodeEt = finder.castView(view, R.id.code_et, "field 'mCodeEt'");
		view = (View) finder.findRequiredView(source, R.id.get_code_bt, "field 'mGetCodeBt' and method 'onClick'");
		target. mGetCodeBt = finder.castView(view, R.id.get_code_bt, "field 'mGetCodeBt'");
		// DebouncingOnClickListener forwards the click through doClick and ignores repeat clicks
		// that arrive in quick succession. The activity then tells the two buttons apart by view
		// id.
		view. setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View p0) {
						target. onClick(p0);
					}
				});
		view = (View) finder.findRequiredView(source, R.id.set_password_hint_tv, "field 'mSetPasswordHintTv'");
		target. mSetPasswordHintTv = finder.castView(view, R.id.set_password_hint_tv, "field 'mSetPasswordHintTv'");
		view = (View) finder.findRequiredView(source, R.id.ture_bt, "field 'mTureBt' and method 'onClick'");
		target. mTureBt = finder.castView(view, R.id.ture_bt, "field 'mTureBt'");
		view. setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View p0) {
						target. onClick(p0);
					}
				});
	}

	/**
	 * Only the fields are nulled. The click listeners set in bind stay on the views and keep a
	 * reference to target for as long as those views live.
	 */
	@Override
	public void unbind(T target) {
		target. mNumEt = null;
		target. mPhoneNumEt = null;
		target. mNumTureEt = null;
		target. mCodeEt = null;
		target. mGetCodeBt = null;
		target. mSetPasswordHintTv = null;
		target. mTureBt = null;
	}
}
