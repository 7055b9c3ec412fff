/*
 * Connects the views of a QaskSuccedActivity to its fields and click handling, and later releases
 * them. bind looks up each required view by id in the source, casts it into the matching field,
 * and gives the two buttons a debouncing listener that forwards to target.onClick. unbind clears
 * the same five fields, so they are usable only between the two calls.
 */
package com.syroro.app.ui;

import android.view.View;

import com.syroro.app.R;

public class QaskSuccedActivity$$ViewBinder<T extends QaskSuccedActivity> implements butterknife.ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method in the failure message if this id is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.ask_back_main_bt, "field 'mAskBackMainBt' and method 'onClick'");
        target.mAskBackMainBt = finder.castView(view, R.id.ask_back_main_bt, "field 'mAskBackMainBt'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs onClick once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                }

        );
        view = finder.findRequiredView(source, R.id.ask_more_main_bt, "field 'mAskMoreMainBt' and method 'onClick'");
        target.mAskMoreMainBt = finder.castView(view, R.id.ask_more_main_bt, "field 'mAskMoreMainBt'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                }

        );
        // The next three views only get their fields set, with no listener.
        view = finder.findRequiredView(source, R.id.tv_tuijian, "field 'mTvTuiJian'");
        target.mTvTuiJian = finder.castView(view, R.id.tv_tuijian, "field 'mTvTuiJian'");
        view = finder.findRequiredView(source, R.id.title_ly, "field 'mTitleLy'");
        target.mTitleLy = finder.castView(view, R.id.title_ly, "field 'mTitleLy'");
        view = finder.findRequiredView(source, R.id.ZJRecyclerView, "field 'mZJrecyclerView'");
        target.mZJrecyclerView = finder.castView(view, R.id.ZJRecyclerView, "field 'mZJrecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field leaves the activity holding no view references after
        // unbinding.
        target.mAskBackMainBt = null;
        target.mAskMoreMainBt = null;
        target.mTvTuiJian = null;
        target.mTitleLy = null;
        target.mZJrecyclerView = null;
    }

}
