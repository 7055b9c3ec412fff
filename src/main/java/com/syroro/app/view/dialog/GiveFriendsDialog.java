/*
 * A bottom dialog where the user picks how many people receive a class. The count comes from the
 * fixed options 1, 2, 3, 5 and 10, or from up to two typed characters. The dialog shows count
 * times unit price, and on confirm it submits an order and passes the response to WeChat Pay. The
 * option clicks, the text watcher and onCreate's default all write currentSelectedNum and then
 * call upDateMoney. The view is inflated in the constructor but bound only in onCreate, so the
 * view fields are null until the dialog is first shown.
 */
package com.syroro.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.BigDecimalUtil;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

/**
 * rootView is inflated in the constructor and becomes the content view in onCreate.
 */
public class GiveFriendsDialog extends Dialog {    private View rootView;

    @Bind(R.id.tv_1)
    TextView mTVone;
    @Bind(R.id.tv_2)
    TextView mTVTwo;
    @Bind(R.id.tv_3)
    TextView mTVThree;
    @Bind(R.id.tv_5)
    TextView mTVFive;
    @Bind(R.id.tv_10)
    TextView mTVTen;
    @Bind(R.id.editText)
    EditText mEdittext;
    @Bind(R.id.tv_price)
    TextView mPrice;
    @Bind(R.id.btn_sure)
    Button mBtnSure;

    /**
     * Zero means no count is chosen, and the confirm listener then does nothing.
     */
    int currentSelectedNum = 0; //当前点击赠送的人数
    double currentClassPrice = 0; //当前课程的单价
    private Activity mContext;
    private IWXAPI api;
    String mUserId;
    String currentClassId;  //课程id
    /**
     * Sent as the order type to addOrder.
     */
    String type = "-2";

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_5, R.id.tv_10, R.id.editText})
    public void OnClick(View v) {
        // Clears every highlight first so that only the clicked option stays selected. A click on
        // the edit text matches no case, so it only clears the highlights and keeps the current
        // count.
        setNumBgStatus();
        switch (v.getId()) {
            case R.id.tv_1:
                currentSelectedNum = 1;
                mTVone.setSelected(true);

                break;
            case R.id.tv_2:
                currentSelectedNum = 2;
                mTVTwo.setSelected(true);
                break;
            case R.id.tv_3:
                currentSelectedNum = 3;
                mTVThree.setSelected(true);
                break;
            case R.id.tv_5:
                currentSelectedNum = 5;
                mTVFive.setSelected(true);
                break;
            case R.id.tv_10:
                currentSelectedNum = 10;
                mTVTen.setSelected(true);
                break;
        }

        upDateMoney();
    }

    public void setNumBgStatus() {
        mTVone.setSelected(false);
        mTVTwo.setSelected(false);
        mTVThree.setSelected(false);
        mTVFive.setSelected(false);
        mTVTen.setSelected(false);

    }

    /**
     * The context is cast to Activity, so callers must pass an Activity. The WeChat API is created
     * and registered here, before any payment request can be sent.
     */
    public GiveFriendsDialog(Context context, int themeResId) {
        super(context, R.style.dialog_bottom_full);
        this.mContext = (Activity) context;
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");  //微信支付
        api.registerApp("YOUR_WX_APP_ID");

        LayoutInflater inflater = LayoutInflater.from(AppContext.getInstance());
        rootView = inflater.inflate(R.layout.dialog_classgiving, null);

    }

    /**
     * The id and price are set after delegation but before onCreate runs, so the default total
     * shown on open already uses them.
     */
    public GiveFriendsDialog(Context context, String mClassId, double mClassPrice) {
        this(context, 0);

        currentClassPrice = mClassPrice;
        currentClassId = mClassId;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;//显示在什么位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Re-applies the changed params so the bottom gravity takes effect.
        onWindowAttributesChanged(params);
        mEdittext.addTextChangedListener(mTextWatcher);
        // Limits the typed count to two characters; with digits only, the largest count is 99.
        mEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        mEdittext.setTypeface(AppContext.TEXT_TYPE);

        // Opening with one selected shows a total equal to the unit price.
        currentSelectedNum = 1;  //默认选中第一个
        mTVone.setSelected(true);
        upDateMoney();

        mUserId = AccountHelper.getUserId(AppContext.getInstance()) + "";

        mBtnSure.setOnClickListener(listener);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Submits nothing when the edit text was emptied or the price is zero.
            if (currentSelectedNum == 0 || currentClassPrice == 0)
                return;
            // Price and count go as strings by concatenation: a price of 20.0 with 3 people sends
            // "20.0" and "3".
            AppLinkApi.addOrder(type, mUserId, currentClassPrice + "", currentSelectedNum + "", currentClassId, mContext, new HttpOnNextListener<OrderBean>() {
                @Override
                public void onNext(OrderBean response) {
                    if (response == null) {
                        ToastUtils.show("提交订单失败,请重试");
                    } else {

                        // Builds the pay request from the order response's prepay id, nonce,
                        // timestamp and signature; sendReq hands it to the WeChat app.
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WX_APP_ID";
                        req.partnerId = "YOUR_WX_PARTNER_ID";
                        req.prepayId = response.getPrepayid();
                        req.nonceStr = response.getNoncestr();
                        req.timeStamp = response.getTimestamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = response.getSign();
                        api.sendReq(req);
                        SPUtils.put(AppContext.getInstance(), "type_pay", -2);//-2 送人方式
                        // The dialog closes once the request is handed off; the payment result is
                        // not awaited here.
                        dismiss();


                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.show("提交订单失败,请重试");
                }
            });
        }
    };

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {


            // Reads the field's own text, which is the same content as s. Typed text overrides any
            // option count while the option highlights stay as they were.
            String news = mEdittext.getText().toString().trim();
            if (TextUtils.isEmpty(news)) {
                currentSelectedNum = 0;
            } else {
                // An emptied field sets the count to zero, which also turns the confirm button
                // into a no-op.
                currentSelectedNum = Integer.parseInt(news);
            }
            upDateMoney();

        }
    };

    // 更新价格
    private void upDateMoney() {
        // Total is count times unit price; for example, 5 people at 20 gives 5 × 20, shown between
        // "¥" and "元".
        double total = BigDecimalUtil.mul(currentSelectedNum, currentClassPrice);
        mPrice.setText("¥" + total + "元");
    }

}
