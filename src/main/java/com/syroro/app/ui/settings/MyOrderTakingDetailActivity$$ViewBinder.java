/*
 * Binds the view fields and click handling of MyOrderTakingDetailActivity to its inflated layout,
 * using the same resource ids as the activity's @Bind annotations. bind looks up each view through
 * the Finder, casts it to the field's declared type and stores it on the target. Five of those
 * views also get a click listener that forwards to target.onClick. unbind later clears the same 33
 * fields, so bind must run before any field is read and unbind only once the views are no longer
 * needed.
 */
package com.syroro.app.ui.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

/**
 * Generic over T so one binder serves the activity and any subclass of it. ButterKnife finds this
 * class by the target's class name plus the $$ViewBinder suffix, so renaming either one breaks
 * binding.
 */
public class MyOrderTakingDetailActivity$$ViewBinder<T extends MyOrderTakingDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches, and for an activity that is the activity itself.
   * findRequiredView throws with the given description when an id is absent, so a layout that
   * lacks any of these ids stops binding there, with the earlier fields already set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView call and each listener attachment uses
    // it before the next findRequiredView overwrites it, so the pairs must stay together.
    View view;
    view = finder.findRequiredView(source, R.id.order_title_tv, "field 'mOrderTitleTv'");
    // castView casts to the field's declared type, MyFrontTextView here. If the layout holds a
    // view of another type under this id, it throws and the description names the field.
    target.mOrderTitleTv = finder.castView(view, R.id.order_title_tv, "field 'mOrderTitleTv'");
    view = finder.findRequiredView(source, R.id.order_num_tv, "field 'mOrderNumTv'");
    target.mOrderNumTv = finder.castView(view, R.id.order_num_tv, "field 'mOrderNumTv'");
    view = finder.findRequiredView(source, R.id.order_time_tv, "field 'mOrderTimeTv'");
    target.mOrderTimeTv = finder.castView(view, R.id.order_time_tv, "field 'mOrderTimeTv'");
    view = finder.findRequiredView(source, R.id.order_smoney_tv, "field 'mOrderSmoneyTv'");
    target.mOrderSmoneyTv = finder.castView(view, R.id.order_smoney_tv, "field 'mOrderSmoneyTv'");
    view = finder.findRequiredView(source, R.id.order_tmoney_tv, "field 'mOrderTmoneyTv'");
    target.mOrderTmoneyTv = finder.castView(view, R.id.order_tmoney_tv, "field 'mOrderTmoneyTv'");
    view = finder.findRequiredView(source, R.id.order_paytype_tv, "field 'mOrderPaytypeTv'");
    target.mOrderPaytypeTv = finder.castView(view, R.id.order_paytype_tv, "field 'mOrderPaytypeTv'");
    view = finder.findRequiredView(source, R.id.order_hetong_type_tv, "field 'mOrderHetongTypeTv'");
    target.mOrderHetongTypeTv = finder.castView(view, R.id.order_hetong_type_tv, "field 'mOrderHetongTypeTv'");
    view = finder.findRequiredView(source, R.id.order_need_tv, "field 'mOrderNeedTv'");
    target.mOrderNeedTv = finder.castView(view, R.id.order_need_tv, "field 'mOrderNeedTv'");
    view = finder.findRequiredView(source, R.id.order_protype_tv, "field 'mOrderProtypeTv'");
    target.mOrderProtypeTv = finder.castView(view, R.id.order_protype_tv, "field 'mOrderProtypeTv'");
    view = finder.findRequiredView(source, R.id.order_true_time_tv, "field 'mOrderTrueTimeTv'");
    target.mOrderTrueTimeTv = finder.castView(view, R.id.order_true_time_tv, "field 'mOrderTrueTimeTv'");
    view = finder.findRequiredView(source, R.id.order_pro_mgs_tv, "field 'mOrderProMgsTv'");
    target.mOrderProMgsTv = finder.castView(view, R.id.order_pro_mgs_tv, "field 'mOrderProMgsTv'");
    view = finder.findRequiredView(source, R.id.type_hetong_lr, "field 'mTypeHetongLr'");
    target.mTypeHetongLr = finder.castView(view, R.id.type_hetong_lr, "field 'mTypeHetongLr'");
    // The description names the method too, because this view also receives a click listener just
    // below.
    view = finder.findRequiredView(source, R.id.order_custom_tv, "field 'mOrderCustomTv' and method 'onClick'");
    target.mOrderCustomTv = finder.castView(view, R.id.order_custom_tv, "field 'mOrderCustomTv'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled on the main thread, so a double tap reaches onClick once. p0 is the clicked view,
    // and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_professor_tv, "field 'mOrderProfessorTv' and method 'onClick'");
    target.mOrderProfessorTv = finder.castView(view, R.id.order_professor_tv, "field 'mOrderProfessorTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_downlod_tv, "field 'mOrderDownlodTv' and method 'onClick'");
    target.mOrderDownlodTv = finder.castView(view, R.id.order_downlod_tv, "field 'mOrderDownlodTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_button, "field 'mLyButton'");
    target.mLyButton = finder.castView(view, R.id.ly_button, "field 'mLyButton'");
    view = finder.findRequiredView(source, R.id.phone_text_lr, "field 'mPhoneTextLr'");
    target.mPhoneTextLr = finder.castView(view, R.id.phone_text_lr, "field 'mPhoneTextLr'");
    view = finder.findRequiredView(source, R.id.order_user_name_tv, "field 'mOrderUserNameTv'");
    target.mOrderUserNameTv = finder.castView(view, R.id.order_user_name_tv, "field 'mOrderUserNameTv'");
    view = finder.findRequiredView(source, R.id.order_user_phone_tv, "field 'mOrderUserPhoneTv'");
    target.mOrderUserPhoneTv = finder.castView(view, R.id.order_user_phone_tv, "field 'mOrderUserPhoneTv'");
    view = finder.findRequiredView(source, R.id.order_address_tv, "field 'mOrderAddressTv'");
    target.mOrderAddressTv = finder.castView(view, R.id.order_address_tv, "field 'mOrderAddressTv'");
    view = finder.findRequiredView(source, R.id.order_content_tv, "field 'mOrderContentTv'");
    target.mOrderContentTv = finder.castView(view, R.id.order_content_tv, "field 'mOrderContentTv'");
    view = finder.findRequiredView(source, R.id.question_lr, "field 'mQuestionLr'");
    target.mQuestionLr = finder.castView(view, R.id.question_lr, "field 'mQuestionLr'");
    view = finder.findRequiredView(source, R.id.btn_lr, "field 'mBtnLr'");
    target.mBtnLr = finder.castView(view, R.id.btn_lr, "field 'mBtnLr'");
    view = finder.findRequiredView(source, R.id.perforess_hint_tv, "field 'mPerforessHintTv'");
    target.mPerforessHintTv = finder.castView(view, R.id.perforess_hint_tv, "field 'mPerforessHintTv'");
    view = finder.findRequiredView(source, R.id.perforess_tv, "field 'mPerforessTv'");
    target.mPerforessTv = finder.castView(view, R.id.perforess_tv, "field 'mPerforessTv'");
    // adjust_tv and wait_tv get the same forwarding listener as the three order_* views above.
    view = finder.findRequiredView(source, R.id.adjust_tv, "field 'mAdjustTv' and method 'onClick'");
    target.mAdjustTv = finder.castView(view, R.id.adjust_tv, "field 'mAdjustTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_tv, "field 'mWaitTv' and method 'onClick'");
    target.mWaitTv = finder.castView(view, R.id.wait_tv, "field 'mWaitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_li, "field 'mContractLi'");
    target.mContractLi = finder.castView(view, R.id.contract_li, "field 'mContractLi'");
    // mContractV is declared as a plain View, so the found view is stored without castView. The
    // same holds for mAddressV and mQuestionV below.
    view = finder.findRequiredView(source, R.id.contract_v, "field 'mContractV'");
    target.mContractV = view;
    view = finder.findRequiredView(source, R.id.address_li, "field 'mAddressLi'");
    target.mAddressLi = finder.castView(view, R.id.address_li, "field 'mAddressLi'");
    view = finder.findRequiredView(source, R.id.question_li, "field 'mQuestionLi'");
    target.mQuestionLi = finder.castView(view, R.id.question_li, "field 'mQuestionLi'");
    view = finder.findRequiredView(source, R.id.address_v, "field 'mAddressV'");
    target.mAddressV = view;
    view = finder.findRequiredView(source, R.id.question_v, "field 'mQuestionV'");
    target.mQuestionV = view;
  }

  /**
   * Sets each field that bind filled back to null, in the same order, so the activity keeps no
   * view references afterward. The click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mOrderTitleTv = null;
    target.mOrderNumTv = null;
    target.mOrderTimeTv = null;
    target.mOrderSmoneyTv = null;
    target.mOrderTmoneyTv = null;
    target.mOrderPaytypeTv = null;
    target.mOrderHetongTypeTv = null;
    target.mOrderNeedTv = null;
    target.mOrderProtypeTv = null;
    target.mOrderTrueTimeTv = null;
    target.mOrderProMgsTv = null;
    target.mTypeHetongLr = null;
    target.mOrderCustomTv = null;
    target.mOrderProfessorTv = null;
    target.mOrderDownlodTv = null;
    target.mLyButton = null;
    target.mPhoneTextLr = null;
    target.mOrderUserNameTv = null;
    target.mOrderUserPhoneTv = null;
    target.mOrderAddressTv = null;
    target.mOrderContentTv = null;
    target.mQuestionLr = null;
    target.mBtnLr = null;
    target.mPerforessHintTv = null;
    target.mPerforessTv = null;
    target.mAdjustTv = null;
    target.mWaitTv = null;
    target.mContractLi = null;
    target.mContractV = null;
    target.mAddressLi = null;
    target.mQuestionLi = null;
    target.mAddressV = null;
    target.mQuestionV = null;
  }
}
