/*
 * Looks up each required view of a SearchActivity by id, casts it into the matching field of the
 * target, and sends clicks on the back button, the search button and the clear label to the
 * target's single onClick, which tells them apart by view id. bind must run before the activity
 * touches these fields. unbind sets every field back to null so the activity drops its view
 * references.
 */
package com.syroro.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.laybeLayout.LaybelLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source layout, so a layout without et_search breaks binding rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEt_search'");
    target.mEt_search = finder.castView(view, R.id.et_search, "field 'mEt_search'");
    view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_bt, "field 'mSearchBt' and method 'onClick'");
    target.mSearchBt = finder.castView(view, R.id.search_bt, "field 'mSearchBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_a, "field 'mTvA'");
    target.mTvA = finder.castView(view, R.id.tv_a, "field 'mTvA'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onClick'");
    target.mTvClear = finder.castView(view, R.id.tv_clear, "field 'mTvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.laybe_searchHistory, "field 'mLaybeSearchHistory'");
    target.mLaybeSearchHistory = finder.castView(view, R.id.laybe_searchHistory, "field 'mLaybeSearchHistory'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mEt_search = null;
    target.mBtBack = null;
    target.mSearchBt = null;
    target.mTvA = null;
    target.mTvClear = null;
    target.mLaybeSearchHistory = null;
    target.mRecyclerView = null;
  }
}
