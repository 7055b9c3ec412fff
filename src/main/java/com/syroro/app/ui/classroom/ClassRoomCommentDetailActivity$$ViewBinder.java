/*
 * Binds the comment screen's reply TextView: after the base binder runs, it stores tv_comment in
 * the target's field and sends taps through a debouncing listener to the target's onClick; unbind
 * clears that field after the base unbind.
 */
package com.syroro.app.ui.classroom;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewActivity$$ViewBinder;

public class ClassRoomCommentDetailActivity$$ViewBinder<T extends com.syroro.app.ui.classroom.ClassRoomCommentDetailActivity> extends BaseRecyclerViewActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with this description if the layout has no tv_comment view.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvGoTOComment' and method 'onClick'");
    target.mTvGoTOComment = finder.castView(view, R.id.tv_comment, "field 'mTvGoTOComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvGoTOComment = null;
  }
}
