/*
 * Binds WxBindingActivityV2's single button by id and sends its debounced clicks to the activity's
 * no-argument onClick. unbind only clears the field.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class WxBindingActivityV2$$ViewBinder<T extends WxBindingActivityV2>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.wx_binding_bt, "field 'mWxBindingBt' and method 'onClick'");
		target. mWxBindingBt = finder.castView(view, R.id.wx_binding_bt, "field 'mWxBindingBt'");
		// The clicked view is dropped here because the target's onClick takes no arguments.
		view. setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View p0) {
						target. onClick();
					}
				});
	}

	@Override
	public void unbind(T target) {
		target. mWxBindingBt = null;
	}
}
