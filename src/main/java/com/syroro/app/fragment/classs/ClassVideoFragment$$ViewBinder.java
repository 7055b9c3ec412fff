/*
 * Butter Knife binder for ClassVideoFragment: it finds the required recyclerview_header and
 * refreshLayout views in the source, casts them to RecyclerView and RecyclerRefreshLayout, and
 * assigns them to mClassRecyclerView and mRefreshLayout. Unbind nulls both fields.
 */
package com.syroro.app.fragment.classs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.RecyclerRefreshLayout;

public class ClassVideoFragment$$ViewBinder<T extends ClassVideoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Butter Knife puts the quoted field description in the error it raises when the id is
        // missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.recyclerview_header, "field 'mClassRecyclerView'");
        target.mClassRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview_header, "field 'mClassRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RecyclerRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mClassRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
