/*
 * Looks up every required view of a SearchResultActivity by id, casts each into the matching
 * target field, and sends clicks on the back button, the search button and the three "more" labels
 * to the target's onClick, which branches on the view id. The three LinearLayout sections and
 * their RecyclerViews are bound without listeners so the activity can fill them and toggle their
 * visibility. bind must precede any use of these fields, and unbind nulls all thirteen fields so
 * the activity no longer references the views.
 */
package com.syroro.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks the id, so
    // every one of these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEt_search'");
    target.mEt_search = finder.castView(view, R.id.et_search, "field 'mEt_search'");
    view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    // The debouncing listener ignores a click that arrives while a previous one is still pending,
    // so fast repeat taps on these views call onClick once.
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
    // class_tv is bound as a field only and gets no click listener, unlike class_more_tv just
    // below.
    view = finder.findRequiredView(source, R.id.class_tv, "field 'mClassTv'");
    target.mClassTv = finder.castView(view, R.id.class_tv, "field 'mClassTv'");
    // Each listener passes the clicked view along, so onClick can tell the three "more" labels
    // apart by id even though they share one method.
    view = finder.findRequiredView(source, R.id.class_more_tv, "field 'mClassMoreTv' and method 'onClick'");
    target.mClassMoreTv = finder.castView(view, R.id.class_more_tv, "field 'mClassMoreTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.class_title_recyclerView, "field 'mClassTitleRecyclerView'");
    target.mClassTitleRecyclerView = finder.castView(view, R.id.class_title_recyclerView, "field 'mClassTitleRecyclerView'");
    view = finder.findRequiredView(source, R.id.class_li, "field 'mClassLi'");
    target.mClassLi = finder.castView(view, R.id.class_li, "field 'mClassLi'");
    view = finder.findRequiredView(source, R.id.personal_more_tv, "field 'mPersonalMoreTv' and method 'onClick'");
    target.mPersonalMoreTv = finder.castView(view, R.id.personal_more_tv, "field 'mPersonalMoreTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_recyclerView, "field 'mPersonalRecyclerView'");
    target.mPersonalRecyclerView = finder.castView(view, R.id.personal_recyclerView, "field 'mPersonalRecyclerView'");
    view = finder.findRequiredView(source, R.id.personal_li, "field 'mPersonalLi'");
    target.mPersonalLi = finder.castView(view, R.id.personal_li, "field 'mPersonalLi'");
    view = finder.findRequiredView(source, R.id.question_more_tv, "field 'mQuestionMoreTv' and method 'onClick'");
    target.mQuestionMoreTv = finder.castView(view, R.id.question_more_tv, "field 'mQuestionMoreTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.question_recyclerView, "field 'mQuestionRecyclerView'");
    target.mQuestionRecyclerView = finder.castView(view, R.id.question_recyclerView, "field 'mQuestionRecyclerView'");
    view = finder.findRequiredView(source, R.id.question_li, "field 'mQuestionLi'");
    target.mQuestionLi = finder.castView(view, R.id.question_li, "field 'mQuestionLi'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is reset here, leaving none that still points at a view.
    target.mEt_search = null;
    target.mBtBack = null;
    target.mSearchBt = null;
    target.mClassTv = null;
    target.mClassMoreTv = null;
    target.mClassTitleRecyclerView = null;
    target.mClassLi = null;
    target.mPersonalMoreTv = null;
    target.mPersonalRecyclerView = null;
    target.mPersonalLi = null;
    target.mQuestionMoreTv = null;
    target.mQuestionRecyclerView = null;
    target.mQuestionLi = null;
  }
}
