/*
 * Connects a QaskActivity to its inflated layout. bind looks up each required view by resource ID,
 * casts it to the field's declared type and stores it on the target. It also attaches click
 * forwarding for the two tappable views, and both listeners route to the activity's single
 * onClick, which switches on the view ID. unbind reverses the field assignments, so bind must run
 * before the fields are read and unbind only once the views are no longer needed.
 */
package com.syroro.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class QaskActivity$$ViewBinder<T extends QaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each required lookup throws with the quoted field
    // description if the ID is absent from the source, so a layout that drops any of these IDs
    // fails at bind time.
    View view;
    view = finder.findRequiredView(source, R.id.ask_context_et, "field 'mAskContextEt'");
    target.mAskContextEt = finder.castView(view, R.id.ask_context_et, "field 'mAskContextEt'");
    view = finder.findRequiredView(source, R.id.ask_count_tv, "field 'mAskCountTv'");
    target.mAskCountTv = finder.castView(view, R.id.ask_count_tv, "field 'mAskCountTv'");
    view = finder.findRequiredView(source, R.id.wx_pay_tv, "field 'mWxPayTv'");
    target.mWxPayTv = finder.castView(view, R.id.wx_pay_tv, "field 'mWxPayTv'");
    view = finder.findRequiredView(source, R.id.succed_tv, "field 'mSuccedTv'");
    target.mSuccedTv = finder.castView(view, R.id.succed_tv, "field 'mSuccedTv'");
    view = finder.findRequiredView(source, R.id.ask_type_tv, "field 'mAskTypeTv'");
    target.mAskTypeTv = finder.castView(view, R.id.ask_type_tv, "field 'mAskTypeTv'");
    view = finder.findRequiredView(source, R.id.select_hide_tv, "field 'mSelectHideTv' and method 'onClick'");
    target.mSelectHideTv = finder.castView(view, R.id.select_hide_tv, "field 'mSelectHideTv'");
    // The debouncing base class collapses rapid repeated taps into one doClick call, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_ly, "field 'mTitleLy'");
    target.mTitleLy = finder.castView(view, R.id.title_ly, "field 'mTitleLy'");
    view = finder.findRequiredView(source, R.id.add_img_lr, "field 'mAddImgLr'");
    target.mAddImgLr = finder.castView(view, R.id.add_img_lr, "field 'mAddImgLr'");
    view = finder.findRequiredView(source, R.id.add_img, "field 'mAddImg' and method 'onClick'");
    target.mAddImg = finder.castView(view, R.id.add_img, "field 'mAddImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set, "field 'mTvSet'");
    target.mTvSet = finder.castView(view, R.id.tv_set, "field 'mTvSet'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all ten bound fields so the activity keeps no view references; any later access to
    // them sees null.
    target.mAskContextEt = null;
    target.mAskCountTv = null;
    target.mWxPayTv = null;
    target.mSuccedTv = null;
    target.mAskTypeTv = null;
    target.mSelectHideTv = null;
    target.mTitleLy = null;
    target.mAddImgLr = null;
    target.mAddImg = null;
    target.mTvSet = null;
  }
}
