/*
 * Binds the five views of QuestionTypeListFragment onto its fields, after the base binder has
 * bound the base class's views. Three text views (tv_allType, tv_yes, tv_no) are also wired to the
 * fragment's single onClick, which tells them apart by view id. The top bar and top view are only
 * assigned. unbind reverses the binding by nulling the same fields, after the base unbind.
 */
package com.syroro.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewFragment$$ViewBinder;

public class QuestionTypeListFragment$$ViewBinder<T extends QuestionTypeListFragment> extends BaseRecyclerViewFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base class's views are bound first, so inherited fields are set before this class's
        // fields.
        super.bind(finder, target, source);
        View view;
        //noinspection unchecked
        view = finder.findRequiredView(source, R.id.tv_allType, "field 'mTvAllType' and method 'onClick'");
        target.mTvAllType = finder.castView(view, R.id.tv_allType, "field 'mTvAllType'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //noinspection unchecked
        view = finder.findRequiredView(source, R.id.tv_yes, "field 'mTvYes' and method 'onClick'");
        target.mTvYes = finder.castView(view, R.id.tv_yes, "field 'mTvYes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //noinspection unchecked
        view = finder.findRequiredView(source, R.id.tv_no, "field 'mTvAllTypeNO' and method 'onClick'");
        // The tv_no view goes into the field named mTvAllTypeNO, not into a field named after
        // "no".
        target.mTvAllTypeNO = finder.castView(view, R.id.tv_no, "field 'mTvAllTypeNO'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //noinspection unchecked
        target.mTopActionBar = finder.castView((View) finder.findRequiredView(source, R.id.rl_topbar, "field 'mTopActionBar'"), R.id.rl_topbar, "field 'mTopActionBar'");
        //noinspection unchecked
        target.mTopView = finder.castView((View) finder.findRequiredView(source, R.id.top_view, "field 'mTopView'"), R.id.top_view, "field 'mTopView'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are released first, then this class's fields are nulled so the fragment
        // holds no views after its view is gone.
        super.unbind(target);
        target.mTvAllType = null;
        target.mTvYes = null;
        target.mTvAllTypeNO = null;
        target.mTopActionBar = null;
        target.mTopView = null;
    }
}
