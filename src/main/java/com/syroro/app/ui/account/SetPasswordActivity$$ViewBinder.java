/*
 * Binds SetPasswordActivity's seven view fields to their views in the layout, and sends clicks on
 * the get-code and confirm buttons to the activity's onClick. unbind nulls the same seven fields.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target,
			Object source) {

		View view;
		// findRequiredView fails with the given description if the id is not in source, so every
		// id here must be present in the layout.
		view = finder.findRequiredView(source, R.id.num_et, "field 'mNumEt'");
		target.mNumEt = finder.castView(view, R.id.num_et,
				"field 'mNumEt'");
		view = finder.findRequiredView(source, R.id.phone_num_et,
				"field 'mPhoneNumEt'");
		target.mPhoneNumEt = finder.castView(view, R.id.phone_num_et,
				"field 'mPhoneNumEt'");
		view = finder.findRequiredView(source, R.id.num_ture_et,
				"field 'mNumTureEt'");
		target.mNumTureEt = finder.castView(view, R.id.num_ture_et,
				"field 'mNumTureEt'");
		view = finder.findRequiredView(source, R.id.code_et, "field 'mCodeEt'");
		target.mCodeEt = finder.castView(view, R.id.code_et,
				"field 'mCodeEt'");
		view = finder.findRequiredView(source, R.id.get_code_bt, "field 'mGetCodeBt' and method 'onClick'");
		target.mGetCodeBt = finder.castView(view, R.id.get_code_bt,
				"field 'mGetCodeBt'");
		// Clicks pass through a debouncing listener to target.onClick, which switches on the view
		// id to choose between sending a code and confirming.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.set_password_hint_tv,
				"field 'mSetPasswordHintTv'");
		target.mSetPasswordHintTv = finder.castView(view,
				R.id.set_password_hint_tv, "field 'mSetPasswordHintTv'");
		// The confirm button gets the same forwarding listener as the get-code button; onClick
		// tells the two apart by id.
		view = finder.findRequiredView(source, R.id.ture_bt, "field 'mTureBt' and method 'onClick'");
		target.mTureBt = finder.castView(view, R.id.ture_bt, "field 'mTureBt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Nulls exactly the fields bind assigned, so the activity drops its view references. The
	 * listeners remain on the views.
	 */
	@Override
	public void unbind(T target) {
		target.mNumEt = null;
		target.mPhoneNumEt = null;
		target.mNumTureEt = null;
		target.mCodeEt = null;
		target.mGetCodeBt = null;
		target.mSetPasswordHintTv = null;
		target.mTureBt = null;
	}
}
