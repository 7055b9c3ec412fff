/*
 * Connects MyOrderDetailActivity's view fields to the views in its layout, and routes clicks on
 * five of those views to its onClick. bind looks up each id in source through the Finder, casts
 * the view to the field's declared type and stores it on target. For the clickable ids it also
 * attaches a DebouncingOnClickListener. unbind sets the same fields back to null, so the two
 * methods must stay in step: a field added to one needs adding to the other.
 */
package com.syroro.app.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.MyFrontTextView;

/**
 * Generic over T, so a subclass of MyOrderDetailActivity is bound by the same code. Every field it
 * writes must be visible from this package, which is why the activity's bound fields are
 * package-private.
 */
public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in field order and reuse the single local view. If any id is missing from
   * source, findRequiredView stops the bind with an error, so the activity's layout must contain
   * every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message raised when the id is absent or the
    // view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.order_title_tv, "field 'mOrderTitleTv'");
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
    view = finder.findRequiredView(source, R.id.order_custom_tv, "field 'mOrderCustomTv' and method 'onClick'");
    target.mOrderCustomTv = finder.castView(view, R.id.order_custom_tv, "field 'mOrderCustomTv'");
    // The listener goes on the looked-up view and forwards to target.onClick.
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same forwarding as the other clickable ids: every click-enabled view here shares the
    // activity's single onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.order_professor_tv, "field 'mOrderProfessorTv' and method 'onClick'");
    target.mOrderProfessorTv = finder.castView(view, R.id.order_professor_tv, "field 'mOrderProfessorTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_downlod_tv, "field 'mOrderDownlodTv' and method 'onClick'");
    target.mOrderDownlodTv = finder.castView(view, R.id.order_downlod_tv, "field 'mOrderDownlodTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // castView turns adjust_tv and wait_tv into Button fields. A layout change to a type that is
    // not a Button would fail here, at bind time, not later when the field is used.
    view = finder.findRequiredView(source, R.id.adjust_tv, "field 'mAdjustTv' and method 'onClick'");
    target.mAdjustTv = finder.castView(view, R.id.adjust_tv, "field 'mAdjustTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_tv, "field 'mWaitTv' and method 'onClick'");
    target.mWaitTv = finder.castView(view, R.id.wait_tv, "field 'mWaitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_li, "field 'mContractLi'");
    target.mContractLi = finder.castView(view, R.id.contract_li, "field 'mContractLi'");
    // mContractV is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.contract_v, "field 'mContractV'");
    target.mContractV = view;
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds references into the
   * view tree. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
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
  }
}
