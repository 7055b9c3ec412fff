/*
 * Collects a name, phone number, city and question for a paid phone request, submits it through
 * two chained network calls, and passes the returned payment data to the WeChat SDK. initView
 * reads the target user id and the price from the intent extras; pushAsk and addOrder send both
 * later. Tapping the ask row runs pushAsk, which requires all four inputs and then calls
 * upDatePhoneUser. That call's TelShortcutBean goes to addOrder, whose order result fills a PayReq
 * before the screen closes. Tapping the city field opens an address picker whose choice is written
 * back into that field.
 */
package com.syroro.app.ui.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.bean.user.TelShortcutBean;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.selectAddress.ChangeAddressPopwindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

public class PhonePersonalActivity extends BaseActivity {
    @Bind(R.id.push_ask_tv)
    TextView mPushAskTv;
    @Bind(R.id.ly_ask)
    LinearLayout mLyAsk;
    @Bind(R.id.rel_name_et)
    EditText mRelNameEt;
    @Bind(R.id.phone_number_et)
    EditText mPhoneNumberEt;
    @Bind(R.id.city_et)
    MyFrontTextView mCityEt;
    @Bind(R.id.ask_to_et)
    EditText mAskToEt;
    @Bind(R.id.ask_count_tv)
    MyFrontTextView mAskCountTv;
    /**
     * Price string from the intent. It is shown on the publish button and sent unchanged to both
     * upDatePhoneUser and addOrder.
     */
    private String privce;
    private String city;
    String amount = "1";//订单数量
    String orderType = "11";//订单类型
    protected AppContext mAppContext;
    private String userName, phoneNum, content;
    /**
     * user_id is the id passed in the intent extra (0 if the key is missing); mUserId is the
     * logged-in user's id from AccountHelper. Both are sent as strings.
     */
    private int user_id, mUserId;
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_personal;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        mUserId = AccountHelper.getUserId(this);
        // getExtras() is used directly, so this screen expects to be started with an extras
        // bundle.
        user_id = getIntent().getExtras().getInt("user_id", 0);
        privce = getIntent().getExtras().getString("privce");
        setTitleText("填写基本信息");
        mBtn_topRight.setVisibility(View.GONE);
        mUpdata.setVisibility(View.VISIBLE);
        mUpdata.setText("服务说明");
        mUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlActivity.setTitle("服务说明");
                HtmlActivity.startHtml(PhonePersonalActivity.this,
                        "http://service.example/api/personal/gotoServiceDetail.html");
            }
        });

        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The WeChat API object comes from the application; addOrder later uses it to send the
        // payment request.
        api = FtxApplication.getWxApi();

        // For example, a privce of "9.9" gives the label "¥9.9立即发布".
        mPushAskTv.setText("¥" + privce + "立即发布");
        mAppContext = (AppContext) getApplication();
        mLyAsk.setBackgroundColor(getResources().getColor(R.color.ask_blue));
    }

    @Override
    public void initData() {
        // Only onTextChanged does work, so the counter refreshes on every edit, deletions
        // included.
        mAskToEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void doChanged() {
        // This check only shows a toast and leaves the text as it is. The counter line below
        // always reports the real length, for example 37 characters gives "37/100".
        if (mAskToEt.getText().length() >= 100) {
            ToastUtils.show("输入框限制字数够了哦！");
        }
        mAskCountTv.setText(mAskToEt.getText().length() + "/100");
    }

    @Override
    @OnClick({R.id.ly_ask, R.id.city_et})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_ask:
                pushAsk();
                break;
            case R.id.city_et:
                showSelectAddres();
                break;
            default:
                break;
        }
    }

    /**
     * A new picker is built on each tap. It is preselected to Beijing / Dongcheng with a blank
     * third part and shown at the bottom, anchored on the city field.
     */
    private void showSelectAddres() {
        ChangeAddressPopwindow menuWindow = new ChangeAddressPopwindow(this);
        menuWindow.setAddress("北京", "东城区", " ");
        menuWindow.showAtLocation(mCityEt, Gravity.BOTTOM, 0, 0);
        menuWindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
            @Override
            public void onClick(String province, String city, String area) {
                // The parts are joined without separators and then trimmed, so a blank area adds
                // nothing: "北京" + "东城区" + " " becomes "北京东城区".
                String addres = province + city + area;
                addres = addres.trim().toString();
                mCityEt.setText(addres);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void addOrder(TelShortcutBean mTelShortcutBean) {
        // Sends the order type, the logged-in user id, the price, the fixed count and the id from
        // the TelShortcutBean, so it can only run after upDatePhoneUser has returned that bean.
        AppLinkApi.addOrder(orderType, mUserId + "", privce, amount, mTelShortcutBean.getId() + "", this, new HttpOnNextListener<OrderBean>() {
            @Override
            public void onNext(OrderBean result) {
                // A null order result does nothing: no payment starts and the screen stays open.
                if (null != result) {
                    // Saves 9 under the key "type_pay" before the payment request is sent.
                    SPUtils.put(AppContext.getInstance(), "type_pay", 9);
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    //填写商户号
                    req.partnerId = "YOUR_PARTNER_ID";
                    //通过统一下单接口返回值填写
                    req.prepayId = result.getPrepayid();
                    // The nonce, timestamp and signature come from the same order result as the
                    // prepay id and are passed through unchanged. packageValue is the fixed value
                    // the WeChat pay request uses.
                    req.nonceStr = result.getNoncestr();
                    req.timeStamp = result.getTimestamp();
                    req.packageValue = "Sign=WXPay";
                    req.sign = result.getSign();
                    // sendReq hands the request to WeChat, and the screen closes straight away
                    // without waiting for the payment outcome.
                    api.sendReq(req);
                    finish();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });

    }

    private void pushAsk() {
        userName = mRelNameEt.getText().toString();
        phoneNum = mPhoneNumberEt.getText().toString();
        city = mCityEt.getText().toString();
        content = mAskToEt.getText().toString();
        // All four inputs must be non-empty. TextUtils.isEmpty only checks for null or zero
        // length, so text made only of spaces passes.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(content)) {
            // The arguments after the listener are, in order: target user id, logged-in user id,
            // price, name, question, city and phone.
            AppLinkApi.upDatePhoneUser(this, new HttpOnNextListener<TelShortcutBean>() {
                @Override
                public void onNext(TelShortcutBean result) {//提交电话信息到订单
                    addOrder(result);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure only the base listener's handling runs. No toast is shown here,
                    // unlike in addOrder.
                    super.onError(e);
                }

            }, user_id + "", mUserId + "", privce, userName, content, city, phoneNum);
        } else {
            ToastUtils.show("请填写完整信息再提交！");
        }

    }


}
