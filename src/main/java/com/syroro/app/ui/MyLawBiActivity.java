/*
 * Shows the signed-in user's 律币 order history, ten per page, on its own layout with a balance text
 * and a buy button. The balance view is given to the list adapter. The buy button passes that
 * view's current text to the charge screen. The screen registers with the default EventBus in
 * initData and unregisters in onDestroy, and a payment event with the matching message reloads the
 * list from page 0.
 */
package com.syroro.app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.adapter.MyLawBiAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.view.MyFrontTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLawBiActivity extends BaseRecyclerViewActivity<OrderBean> {

  @Bind(R.id.law_money_tv) MyFrontTextView mLawMoneyTv;
  @Bind(R.id.by_lawbi_bt) Button mByLawbiBt;
  private int pageIndex = 0;
  private int pageSize  = 10;
  private int user_id;

  @Override protected int getLayoutId() {
    return R.layout.activity_mylaw_bi;
  }

  @Override public void initView() {
    super.initView();
    setTopbarIsShow(true);
    setTitleText("我的律币");
    mBtn_topRight.setVisibility(View.INVISIBLE);
  }

  @Override public void initData() {
    super.initData();
    // This is paired with unregister in onDestroy. EventBus throws if the same subscriber
    // registers twice, so this must run only once per instance.
    EventBus.getDefault().register(this);
    user_id = AccountHelper.getUserId(this);
  }

  @Override protected void requestData() {
    pageIndex = 0;
    AppLinkApi.getLawBiList(this, mSimpleOnNextListener, pageIndex + "", pageSize + "",
        user_id + "");
  }

  @Override protected void loadmoreData() {
    // The counter is incremented before the request, so the first load-more after a refresh asks
    // for page "1". Here the arguments go in the order page, size, user id.
    pageIndex++;
    AppLinkApi.getLawBiList(this, mSimpleOnNextListener, pageIndex + "", pageSize + "",
        user_id + "");
  }

  @Override protected BaseRecyclerAdapter<OrderBean> getRecyclerAdapter() {
    // The adapter receives the bound balance view, so binding must already have filled mLawMoneyTv
    // when this is called.
    return new MyLawBiAdapter(this, 2, mLawMoneyTv);
  }

  @Override protected RecyclerView.LayoutManager getLayoutManager() {
    return new LinearLayoutManager(this);
  }

  @Override protected void onItemClick(OrderBean message, int position) {
    super.onItemClick(message, position);
  }

  @Override protected void onItemLongClick(OrderBean message, int position) {

  }

  /**
   * 购买律币
   */
  @OnClick(R.id.by_lawbi_bt) public void onClick() {
    // The text the balance view shows at that moment is passed on unchanged.
    UIHelper.openCharge(this, mLawMoneyTv.getText().toString());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 收到律币支付事件后刷新列表
   *
   * @param messageEvent 支付事件
   */
  @Subscribe(threadMode = ThreadMode.ASYNC) public void onUserEvent(MessageEvent messageEvent) {
    // Only the exact message "type_pay_lb_1" triggers a reload, and requestData starts again at
    // page 0. With ASYNC mode, EventBus calls this handler on a background thread.
    if (messageEvent.getMessage().equals("type_pay_lb_1")) {
      requestData();
    }
  }
}
