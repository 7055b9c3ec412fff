/*
 * Shows the user's remaining balance, lets them pick one of four top-up amounts and starts a
 * WeChat payment for it. Tapping an amount image calls onClick, which resets all four images
 * through setMoneyData, then marks the chosen one and stores its value in wxMoney. Tapping the pay
 * row places an order through AppLinkApi.addOrder when wxMoney is non-zero. When the response is
 * non-null, its fields fill a PayReq that is sent through the shared IWXAPI.
 */
package com.syroro.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.PersionalItemGroup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

/**
 * 充值
 */

public class ChargeActivity extends BaseActivity {


    @Bind(R.id.money_tv)
    MyFrontTextView mMoneyTv;
    @Bind(R.id.five_tv)
    MyFrontTextView mFiveTv;
    @Bind(R.id.five_iv)
    ImageView mFiveIv;
    @Bind(R.id.ten_tv)
    MyFrontTextView mTenTv;
    @Bind(R.id.ten_iv)
    ImageView mTenIv;
    @Bind(R.id.fiveteen_tv)
    MyFrontTextView mFiveteenTv;
    @Bind(R.id.fiveteen_iv)
    ImageView mFiveteenIv;
    @Bind(R.id.hundred_tv)
    MyFrontTextView mHundredTv;
    @Bind(R.id.hundred_iv)
    ImageView mHundredIv;
    @Bind(R.id.pay_money_tv)
    MyFrontTextView mPayMoneyTv;
    @Bind(R.id.wxchart_rl)
    PersionalItemGroup mWxchartRl;
    @Bind(R.id.activity_setting)
    LinearLayout mActivitySetting;
    /**
     * Balance text exactly as received in the "money" extra; it is only displayed, never parsed,
     * so a missing extra is shown as the text null.
     */
    String money;
    int user_id;
    /**
     * Taken from FtxApplication in initView and used by the pay callback in initData.
     */
    private IWXAPI api;
    /**
     * Chosen amount in yuan. Zero means nothing is chosen, and the pay row then refuses with a
     * toast instead of ordering.
     */
    int wxMoney = 0;
    /**
     * amount and type are sent to addOrder as "1" and are never changed in this class.
     */
    String amount = "1";
    String type = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("我的律币");
        api = FtxApplication.getWxApi();
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        money = getIntent().getStringExtra("money");
        user_id = AccountHelper.getUserId(this);
        mMoneyTv.setText("当前剩余" + money + "律币");

        mWxchartRl.setItemOnClickListener(new PersionalItemGroup.ItemOnClickListener() {
            @Override
            public void onItmeClick(View view) {
                // wxMoney is 0 before any tap and after every setMoneyData, so an order is only
                // placed once an amount image has been tapped.
                if (wxMoney == 0) {
                    ToastUtils.show("请选择金额后再提交！");
                } else {
                    // user_id and wxMoney are sent as strings. For example, after tapping ten_iv
                    // the third argument is "10".
                    AppLinkApi.addOrder(type, user_id + "", wxMoney + "", amount, null, ChargeActivity.this, new HttpOnNextListener<OrderBean>() {

                        @Override
                        public void onNext(OrderBean orderBean) {
                            // A null bean ends the flow with no payment and no message to the
                            // user.
                            if (orderBean != null) {
                                //标记已经点击了微信支付
                                SPUtils.put(AppContext.getInstance(), "type_pay", 1);

                                // The prepay id, nonce, timestamp and sign come from the server's
                                // order, while the app id, partner id and package value are fixed
                                // here. The payment result is not handled in this class.
                                PayReq request = new PayReq();

                                request.appId = "YOUR_WECHAT_APP_ID";
                                request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                                request.prepayId = orderBean.getPrepayid();
                                request.nonceStr = orderBean.getNoncestr();
                                request.timeStamp = orderBean.getTimestamp();
                                request.packageValue = "Sign=WXPay";
                                request.sign = orderBean.getSign();
                                api.sendReq(request);
                            }
                        }
                    });
                }
            }
        });
    }


    @Override
    @OnClick({R.id.five_iv, R.id.ten_iv, R.id.fiveteen_iv, R.id.hundred_iv})
    public void onClick(View view) {
        setMoneyData();
        switch (view.getId()) {
            case R.id.five_iv:
                wxMoney = 5;
                mPayMoneyTv.setText("应付金额：5元");
                mFiveIv.setBackground(getResources().getDrawable(R.mipmap.me_icon_currency_choice));
                break;
            case R.id.ten_iv:
                wxMoney = 10;
                mPayMoneyTv.setText("应付金额：10元");
                mTenIv.setBackground(getResources().getDrawable(R.mipmap.me_icon_currency_choice));
                break;
            // fiveteen_iv selects 50, the same value as the 50 yuan label it sets.
            case R.id.fiveteen_iv:
                wxMoney = 50;
                mPayMoneyTv.setText("应付金额：50元");
                mFiveteenIv.setBackground(getResources().getDrawable(R.mipmap.me_icon_currency_choice));
                break;
            case R.id.hundred_iv:
                wxMoney = 100;
                mPayMoneyTv.setText("应付金额：100元");
                mHundredIv.setBackground(getResources().getDrawable(R.mipmap.me_icon_currency_choice));
                break;
        }
    }

    /**
     * Resets the selection: wxMoney goes back to 0 and all four images get the unselected icon.
     * The switch in onClick has no default, so an id outside the four cases leaves nothing
     * selected.
     */
    private void setMoneyData() {
        wxMoney = 0;
        mFiveIv.setBackground(getResources().getDrawable(R.mipmap.me_icon_currency_unselected));
        mTenIv.setBackground(getResources().getDrawable(R.mipmap.me_icon_currency_unselected));
        mFiveteenIv.setBackground(getResources().getDrawable(R.mipmap.me_icon_currency_unselected));
        mHundredIv.setBackground(getResources().getDrawable(R.mipmap.me_icon_currency_unselected));
    }

}
