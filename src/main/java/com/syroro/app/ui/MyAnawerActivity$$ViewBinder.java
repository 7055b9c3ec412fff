/*
 * Binds MyAnawerActivity's views to its fields after the base class binding, and routes clicks on
 * tv_yes and tv_no to the activity's onClick through debouncing listeners that drop rapid repeat
 * taps. Each view is looked up as required, so a layout that lacks one fails at bind time. unbind
 * clears the same five fields after the base class has unbound its own.
 */
package com.syroro.app.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewActivity$$ViewBinder;
import com.syroro.app.view.MyFrontTextView;

public class MyAnawerActivity$$ViewBinder<T extends MyAnawerActivity> extends BaseRecyclerViewActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_yes, "field 'mTvYes' and method 'onClick'");
        target.mTvYes = (MyFrontTextView) finder.castView(view, R.id.tv_yes, "field 'mTvYes'");
        // Both tabs share target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_no, "field 'mTvNo' and method 'onClick'");
        target.mTvNo = (MyFrontTextView) finder.castView(view, R.id.tv_no, "field 'mTvNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlTopbar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_topbar, "field 'mRlTopbar'"), R.id.rl_topbar, "field 'mRlTopbar'");
        target.mVlYes = (View) finder.findRequiredView(source, R.id.vl_yes, "field 'mVlYes'");
        target.mVlNo = (View) finder.findRequiredView(source, R.id.vl_no, "field 'mVlNo'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the fields lets the views be released once the activity is unbound.
        target.mTvYes = null;
        target.mTvNo = null;
        target.mRlTopbar = null;
        target.mVlYes = null;
        target.mVlNo = null;
    }
}
