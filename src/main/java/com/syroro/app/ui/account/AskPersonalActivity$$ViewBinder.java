/*
 * Binds the ask screen's views into the fields of an AskPersonalActivity and wires its clickable
 * views. bind looks up each view by resource id and assigns it to the matching field, then hooks
 * click handling. add_img, select_hide_iv and ly_ask all route clicks to the activity's one
 * onClick method. unbind reverses the field assignments. bind must run before the activity touches
 * any of these fields.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

public class AskPersonalActivity$$ViewBinder<T extends com.syroro.app.ui.account.AskPersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the inflated layout,
    // so every id used here must exist in the layout. castView then casts the view to the field's
    // declared type, for example EditText for mAskToEt.
    view = finder.findRequiredView(source, R.id.ask_to_et, "field 'mAskToEt'");
    target.mAskToEt = finder.castView(view, R.id.ask_to_et, "field 'mAskToEt'");
    view = finder.findRequiredView(source, R.id.ask_count_tv, "field 'mAskCountTv'");
    target.mAskCountTv = finder.castView(view, R.id.ask_count_tv, "field 'mAskCountTv'");
    view = finder.findRequiredView(source, R.id.img_hint, "field 'mImgHint'");
    target.mImgHint = finder.castView(view, R.id.img_hint, "field 'mImgHint'");
    view = finder.findRequiredView(source, R.id.add_img_lr, "field 'mAddImgLr'");
    target.mAddImgLr = finder.castView(view, R.id.add_img_lr, "field 'mAddImgLr'");
    view = finder.findRequiredView(source, R.id.add_img, "field 'mAddImg' and method 'onClick'");
    target.mAddImg = finder.castView(view, R.id.add_img, "field 'mAddImg'");
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap on
    // the add-image button opens the picker once. The view is passed through, so onClick can tell
    // the three clickable views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ask_cou8nt_tv1, "field 'mAskCou8ntTv1'");
    target.mAskCou8ntTv1 = finder.castView(view, R.id.ask_cou8nt_tv1, "field 'mAskCou8ntTv1'");
    view = finder.findRequiredView(source, R.id.select_hide_iv, "field 'mSelectHideIv' and method 'onClick'");
    target.mSelectHideIv = finder.castView(view, R.id.select_hide_iv, "field 'mSelectHideIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ask_cou8nt_t3v1, "field 'mAskCou8ntT3v1'");
    target.mAskCou8ntT3v1 = finder.castView(view, R.id.ask_cou8nt_t3v1, "field 'mAskCou8ntT3v1'");
    view = finder.findRequiredView(source, R.id.push_ask_tv, "field 'mPushAskTv'");
    target.mPushAskTv = finder.castView(view, R.id.push_ask_tv, "field 'mPushAskTv'");
    view = finder.findRequiredView(source, R.id.ly_ask, "field 'mLyAsk' and method 'onClick'");
    target.mLyAsk = finder.castView(view, R.id.ly_ask, "field 'mLyAsk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, in the same set, so the activity keeps no reference
    // to views after unbinding; a field added to bind must also be added here.
    target.mAskToEt = null;
    target.mAskCountTv = null;
    target.mImgHint = null;
    target.mAddImgLr = null;
    target.mAddImg = null;
    target.mAskCou8ntTv1 = null;
    target.mSelectHideIv = null;
    target.mAskCou8ntT3v1 = null;
    target.mPushAskTv = null;
    target.mLyAsk = null;
  }
}
