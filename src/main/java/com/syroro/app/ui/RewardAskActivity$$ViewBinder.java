/*
 * Binds sixteen views of a RewardAskActivity to its fields and sends clicks on seven of them to
 * the activity's one onClick method. bind looks up each view by id in the source, casts it to the
 * field's type and stores it in the field. unbind sets the same sixteen fields back to null. bind
 * must run before the activity reads any of these fields.
 */
package com.syroro.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class RewardAskActivity$$ViewBinder<T extends com.syroro.app.ui.RewardAskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the layout has no view with this id, and the text
    // names the field in that error, so every id here must exist in the inflated layout. castView
    // then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.img_hint, "field 'mImgHint'");
    target.mImgHint = finder.castView(view, R.id.img_hint, "field 'mImgHint'");
    view = finder.findRequiredView(source, R.id.add_img_lr, "field 'mAddImgLr'");
    target.mAddImgLr = finder.castView(view, R.id.add_img_lr, "field 'mAddImgLr'");
    view = finder.findRequiredView(source, R.id.add_img, "field 'mAddImg' and method 'onClick'");
    target.mAddImg = finder.castView(view, R.id.add_img, "field 'mAddImg'");
    // DebouncingOnClickListener drops further clicks on any debouncing listener until a re-enable
    // posted to the main thread runs. A fast double tap therefore reaches onClick once, and this
    // holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // The tapped view itself is passed on, so onClick can tell the sources apart by their ids.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_open_iv, "field 'mSelectOpenIv' and method 'onClick'");
    target.mSelectOpenIv = finder.castView(view, R.id.select_open_iv, "field 'mSelectOpenIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The four tier buttons are bound without listeners. Their labels and prices are filled in
    // later from the server's price list.
    view = finder.findRequiredView(source, R.id.ten_money, "field 'mTenMoney'");
    target.mTenMoney = finder.castView(view, R.id.ten_money, "field 'mTenMoney'");
    view = finder.findRequiredView(source, R.id.fifty_money, "field 'mFiftyMoney'");
    target.mFiftyMoney = finder.castView(view, R.id.fifty_money, "field 'mFiftyMoney'");
    view = finder.findRequiredView(source, R.id.nigthty_money, "field 'mNigthtyMoney'");
    target.mNigthtyMoney = finder.castView(view, R.id.nigthty_money, "field 'mNigthtyMoney'");
    view = finder.findRequiredView(source, R.id.one_five_night_money, "field 'mOneFiveNightMoney'");
    target.mOneFiveNightMoney = finder.castView(view, R.id.one_five_night_money, "field 'mOneFiveNightMoney'");
    // The radio group also gets a click listener, but onClick has no case for its id, so its
    // default branch ignores these clicks. The tier is chosen through the checked-change listener
    // set in initData.
    view = finder.findRequiredView(source, R.id.money_rg, "field 'mMoneyRg' and method 'onClick'");
    target.mMoneyRg = finder.castView(view, R.id.money_rg, "field 'mMoneyRg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reward_rule, "field 'mRewardRule' and method 'onClick'");
    target.mRewardRule = finder.castView(view, R.id.reward_rule, "field 'mRewardRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ask_context_et, "field 'mAskContextEt'");
    target.mAskContextEt = finder.castView(view, R.id.ask_context_et, "field 'mAskContextEt'");
    view = finder.findRequiredView(source, R.id.ask_count_tv, "field 'mAskCountTv'");
    target.mAskCountTv = finder.castView(view, R.id.ask_count_tv, "field 'mAskCountTv'");
    view = finder.findRequiredView(source, R.id.select_hide_iv, "field 'mSelectHideIv' and method 'onClick'");
    target.mSelectHideIv = finder.castView(view, R.id.select_hide_iv, "field 'mSelectHideIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.push_ask_tv, "field 'mPushAskTv' and method 'onClick'");
    target.mPushAskTv = finder.castView(view, R.id.push_ask_tv, "field 'mPushAskTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.open_ask_iv, "field 'mOpenAskIv' and method 'onClick'");
    target.mOpenAskIv = finder.castView(view, R.id.open_ask_iv, "field 'mOpenAskIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.open_hint_tv, "field 'mOpenHintTv'");
    target.mOpenHintTv = finder.castView(view, R.id.open_hint_tv, "field 'mOpenHintTv'");
  }

  /**
   * Only the fields are cleared here. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mImgHint = null;
    target.mAddImgLr = null;
    target.mAddImg = null;
    target.mSelectOpenIv = null;
    target.mTenMoney = null;
    target.mFiftyMoney = null;
    target.mNigthtyMoney = null;
    target.mOneFiveNightMoney = null;
    target.mMoneyRg = null;
    target.mRewardRule = null;
    target.mAskContextEt = null;
    target.mAskCountTv = null;
    target.mSelectHideIv = null;
    target.mPushAskTv = null;
    target.mOpenAskIv = null;
    target.mOpenHintTv = null;
  }
}
