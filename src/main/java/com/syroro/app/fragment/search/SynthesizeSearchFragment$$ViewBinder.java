/*
 * Wires SynthesizeSearchFragment's ten @Bind fields to their views by id and routes clicks on the
 * three more-links to the fragment's onClick. Each of the three sections contributes a link text
 * view, a RecyclerView and a LinearLayout container, and the classroom section also has a title
 * text view. It implements ButterKnife.ViewBinder directly, so neither bind nor unbind calls a
 * superclass binder.
 */
package com.syroro.app.fragment.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class SynthesizeSearchFragment$$ViewBinder<T extends SynthesizeSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_tv, "field 'mClassTv'");
    target.mClassTv = finder.castView(view, R.id.class_tv, "field 'mClassTv'");
    // The error text names both the field and onClick because this view also gets a click listener
    // below.
    view = finder.findRequiredView(source, R.id.class_more_tv, "field 'mClassMoreTv' and method 'onClick'");
    target.mClassMoreTv = finder.castView(view, R.id.class_more_tv, "field 'mClassMoreTv'");
    // The listener goes on the view just looked up. DebouncingOnClickListener ignores repeat
    // clicks in quick succession, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.class_title_recyclerView, "field 'mClassTitleRecyclerView'");
    target.mClassTitleRecyclerView = finder.castView(view, R.id.class_title_recyclerView, "field 'mClassTitleRecyclerView'");
    view = finder.findRequiredView(source, R.id.class_li, "field 'mClassLi'");
    target.mClassLi = finder.castView(view, R.id.class_li, "field 'mClassLi'");
    // Same lookup and click routing for the personal more-link. onClick tells the three links
    // apart by view id.
    view = finder.findRequiredView(source, R.id.personal_more_tv, "field 'mPersonalMoreTv' and method 'onClick'");
    target.mPersonalMoreTv = finder.castView(view, R.id.personal_more_tv, "field 'mPersonalMoreTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.personal_recyclerView, "field 'mPersonalRecyclerView'");
    target.mPersonalRecyclerView = finder.castView(view, R.id.personal_recyclerView, "field 'mPersonalRecyclerView'");
    view = finder.findRequiredView(source, R.id.personal_li, "field 'mPersonalLi'");
    target.mPersonalLi = finder.castView(view, R.id.personal_li, "field 'mPersonalLi'");
    // Third and last click route, for the question more-link.
    view = finder.findRequiredView(source, R.id.question_more_tv, "field 'mQuestionMoreTv' and method 'onClick'");
    target.mQuestionMoreTv = finder.castView(view, R.id.question_more_tv, "field 'mQuestionMoreTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.question_recyclerView, "field 'mQuestionRecyclerView'");
    target.mQuestionRecyclerView = finder.castView(view, R.id.question_recyclerView, "field 'mQuestionRecyclerView'");
    view = finder.findRequiredView(source, R.id.question_li, "field 'mQuestionLi'");
    target.mQuestionLi = finder.castView(view, R.id.question_li, "field 'mQuestionLi'");
  }

  /**
   * Clears all ten fields; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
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
