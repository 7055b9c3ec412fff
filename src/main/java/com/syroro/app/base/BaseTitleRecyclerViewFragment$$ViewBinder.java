/*
 * Binds the titled list fragment's refresh layout, list, empty view and top_line view to its
 * fields by id, and clears all four on unbind. Every lookup is required, so a missing id makes
 * bind throw. The top_line view is stored as a plain View, with no cast.
 */
package com.syroro.app.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.RecyclerRefreshLayout;
import com.syroro.app.view.empty.EmptyLayout;

public class BaseTitleRecyclerViewFragment$$ViewBinder<T extends BaseTitleRecyclerViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RecyclerRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.emptyView, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mTopLine = view;
  }

  @Override
  public void unbind(T target) {
    // Resets the same four fields that bind set, leaving them null until the next bind.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mErrorLayout = null;
    target.mTopLine = null;
  }
}
