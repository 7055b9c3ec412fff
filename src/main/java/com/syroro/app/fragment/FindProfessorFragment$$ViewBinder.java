/*
 * Binds the find-lawyer fragment's views for ButterKnife: after the base binder runs, it looks up
 * six views by resource id and stores them in the fragment's package-visible fields. Clicks on
 * four of those views go to the fragment's single onClick handler. unbind mirrors bind, letting
 * the base clear its views first and then nulling each field set here, so the fragment keeps no
 * views once unbound.
 */
package com.syroro.app.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewFragment$$ViewBinder;
import com.syroro.app.view.MyFrontTextView;

public class FindProfessorFragment$$ViewBinder<T extends FindProfessorFragment> extends BaseRecyclerViewFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder must run first so the inherited list views are bound before this
        // subclass adds its own; unbind keeps the same order.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is absent from the inflated layout, and the quoted
        // text names the field and method in that error.
        view = finder.findRequiredView(source, R.id.all_type_tv, "field 'mAllTypeTv' and method 'onClick'");
        target.mAllTypeTv = (MyFrontTextView) finder.castView(view, R.id.all_type_tv, "field 'mAllTypeTv'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a quick double tap calls onClick once; every wired view shares the one target
        // handler, which tells them apart by id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.adress_tv, "field 'mAdressTv' and method 'onClick'");
        target.mAdressTv = (MyFrontTextView) finder.castView(view, R.id.adress_tv, "field 'mAdressTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.heat_tv, "field 'mHeatTv' and method 'onClick'");
        target.mHeatTv = (MyFrontTextView) finder.castView(view, R.id.heat_tv, "field 'mHeatTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        // The top bar and the plain view get no listener; they are bound only as fields.
        view = finder.findRequiredView(source, R.id.rl_topbar, "field 'mRlTopbar'");
        target.mRlTopbar = (LinearLayout) finder.castView(view, R.id.rl_topbar, "field 'mRlTopbar'");
        view = finder.findRequiredView(source, R.id.auto_perfessor_ly, "field 'mAutoPerfessorLy' and method 'onClick'");
        target.mAutoPerfessorLy = (LinearLayout) finder.castView(view, R.id.auto_perfessor_ly, "field 'mAutoPerfessorLy'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.view, "field 'mView'");
        target.mView = view;
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the references after unbind lets the views be collected while the fragment
        // object lives on.
        target.mAllTypeTv = null;
        target.mAdressTv = null;
        target.mHeatTv = null;
        target.mRlTopbar = null;
        target.mAutoPerfessorLy = null;
        target.mView = null;
    }
}
