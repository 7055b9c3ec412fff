/*
 * Binds ClassAudioFragment's recycler view and refresh layout from the layout by id and casts each
 * to its field type. There is no base binder and there are no click handlers. unbind nulls both
 * fields so the fragment keeps no views once they are released.
 */
package com.syroro.app.fragment.classs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.RecyclerRefreshLayout;

public class ClassAudioFragment$$ViewBinder<T extends ClassAudioFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //noinspection unchecked
        target.mClassRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_header, "field 'mClassRecyclerView'"), R.id.recyclerview_header, "field 'mClassRecyclerView'");
        //noinspection unchecked
        target.mRefreshLayout = (RecyclerRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mClassRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
