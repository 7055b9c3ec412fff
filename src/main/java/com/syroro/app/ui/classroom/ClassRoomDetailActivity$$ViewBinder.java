/*
 * Binds the detail screen's own views into the activity's fields after the base binder has bound
 * its inherited ones. Clicks on the two giving labels, the comment label and the join-class layout
 * all go to the activity's single onClick. Each of these uses a debouncing listener, so rapid
 * repeat taps are collapsed. unbind runs the base unbind, then nulls the same nine fields. The
 * join-class layout is never stored, so it has nothing to clear.
 */
package com.syroro.app.ui.classroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerViewActivity$$ViewBinder;

public class ClassRoomDetailActivity$$ViewBinder<T extends ClassRoomDetailActivity> extends BaseRecyclerViewActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder fills the inherited fields first. The rest of this method only adds fields
    // declared on the detail activity.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description if the layout lacks the id. The one view it
    // returns is both cast into the field and given the click listener.
    view = finder.findRequiredView(source, R.id.tv_giving, "field 'mTvgivng' and method 'onClick'");
    target.mTvgivng = finder.castView(view, R.id.tv_giving, "field 'mTvgivng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_giving2, "field 'mTvgivng2' and method 'onClick'");
    target.mTvgivng2 = finder.castView(view, R.id.tv_giving2, "field 'mTvgivng2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a click handler are looked up and cast in a single expression, because
    // no listener needs the view afterwards.
    target.mtVparticipation = finder.castView(finder.findRequiredView(source, R.id.tv_participation, "field 'mtVparticipation'"), R.id.tv_participation, "field 'mtVparticipation'");
    target.mLL_status1 = finder.castView(finder.findRequiredView(source, R.id.ll_status1, "field 'mLL_status1'"), R.id.ll_status1, "field 'mLL_status1'");
    target.mLL_status2 = finder.castView(finder.findRequiredView(source, R.id.ll_status2, "field 'mLL_status2'"), R.id.ll_status2, "field 'mLL_status2'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTVGocomment' and method 'onClick'");
    target.mTVGocomment = finder.castView(view, R.id.tv_comment, "field 'mTVGocomment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvdotNum = finder.castView(finder.findRequiredView(source, R.id.tv_dot_num, "field 'mTvdotNum'"), R.id.tv_dot_num, "field 'mTvdotNum'");
    target.mTvdotNum0 = finder.castView(finder.findRequiredView(source, R.id.tv_dot_num0, "field 'mTvdotNum0'"), R.id.tv_dot_num0, "field 'mTvdotNum0'");
    target.mTvOldPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvOldPrice'"), R.id.tv_price, "field 'mTvOldPrice'");
    // Only a click listener is attached here; no field keeps this layout.
    view = finder.findRequiredView(source, R.id.ll_joinclass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Fields are cleared only after super.unbind, the reverse of the order used in bind.
    target.mTvgivng = null;
    target.mTvgivng2 = null;
    target.mtVparticipation = null;
    target.mLL_status1 = null;
    target.mLL_status2 = null;
    target.mTVGocomment = null;
    target.mTvdotNum = null;
    target.mTvdotNum0 = null;
    target.mTvOldPrice = null;
  }
}
