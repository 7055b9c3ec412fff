/*
 * Binds PhonePersonalActivity's seven view fields to their views in the layout, and routes clicks
 * on the ask row and the city field to the activity's onClick. bind looks up each view by id,
 * casts it to the field's type and stores it. unbind clears the same seven fields.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class PhonePersonalActivity$$ViewBinder<T extends PhonePersonalActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target,
			Object source) {

		View view;
		// findRequiredView fails with this description if the id is not found in source, so every
		// view listed here must exist in the activity's layout.
		view = finder.findRequiredView(source, R.id.push_ask_tv,
				"field 'mPushAskTv'");
		target.mPushAskTv = finder.castView(view, R.id.push_ask_tv,
				"field 'mPushAskTv'");
		// The description names both the field and onClick because this view gets a click listener
		// as well as a field.
		view = finder.findRequiredView(source, R.id.ly_ask, "field 'mLyAsk' and method 'onClick'");
		target.mLyAsk = finder.castView(view, R.id.ly_ask,
				"field 'mLyAsk'");
		// The debouncing listener forwards clicks to target.onClick, which picks the action by
		// view id. The listener captures target, which is why the parameter is final.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rel_name_et,
				"field 'mRelNameEt'");
		target.mRelNameEt = finder.castView(view, R.id.rel_name_et,
				"field 'mRelNameEt'");
		view = finder.findRequiredView(source, R.id.phone_number_et,
				"field 'mPhoneNumberEt'");
		target.mPhoneNumberEt = finder.castView(view, R.id.phone_number_et,
				"field 'mPhoneNumberEt'");
		// The city field also gets a click listener, so tapping it opens the address picker
		// instead of only holding text.
		view = finder.findRequiredView(source, R.id.city_et, "field 'mCityEt' and method 'onClick'");
		target.mCityEt = finder.castView(view, R.id.city_et,
				"field 'mCityEt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ask_to_et,
				"field 'mAskToEt'");
		target.mAskToEt = finder.castView(view, R.id.ask_to_et,
				"field 'mAskToEt'");
		view = finder.findRequiredView(source, R.id.ask_count_tv,
				"field 'mAskCountTv'");
		target.mAskCountTv = finder.castView(view, R.id.ask_count_tv,
				"field 'mAskCountTv'");
	}

	/**
	 * unbind nulls exactly the fields that bind assigned, so the activity no longer references its
	 * views. The click listeners stay attached to the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.mPushAskTv = null;
		target.mLyAsk = null;
		target.mRelNameEt = null;
		target.mPhoneNumberEt = null;
		target.mCityEt = null;
		target.mAskToEt = null;
		target.mAskCountTv = null;
	}
}
