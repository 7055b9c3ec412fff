/*
 * Bottom-anchored payment dialog offering two ways to pay for an answer: a coin balance path and a
 * WeChat Pay path. The three-argument constructor stores the question and answer ids; onCreate
 * inflates the layout, binds the views and reads the user id; onClick then dispatches by view id.
 * The coin path calls AppLinkApi.payLvbi and, on success, dismisses and notifies the
 * OnPaySuccessedListener. The WeChat path creates an order through AppLinkApi.addOrder and hands
 * the returned prepay fields to the WeChat SDK. Both paths send mUserId, which is set in onCreate.
 */
package com.syroro.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

public class PayDialog extends Dialog{

    private View rootView;

    private Activity mContext;

    @Bind(R.id.tv_lbpay)
    RelativeLayout mTv_LbPay;

    @Bind(R.id.tv_wxpay)
    RelativeLayout mTv_WXPay;


    IWXAPI wxApi;
    /**
     * Passed to addOrder as text, so with the default the order request carries "5".
     */
    int type_pay = 5 ;

    /**
     * Saved to shared preferences under "type_pay" once a WeChat pay request has been sent;
     * callers may change it with setFromType before the click.
     */
    int fromType = 5;

    String mQuestionID;
    String mAnswerBeanId;

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    String mUserId;


    /**
     * Delegates to the theme constructor, so the context must be an Activity; the ids are kept for
     * the pay requests.
     */
    public PayDialog(Context context, String question , String answerId) {
        this(context,0);
        mQuestionID = question;
        mAnswerBeanId = answerId;
    }


    public PayDialog(Context context, int themeResId){
        // The dialog_bottom_full style is applied whatever themeResId is passed.
        super(context, R.style.dialog_bottom_full);
        // The cast throws ClassCastException if the context is not an Activity.
        mContext = (Activity) context;
        wxApi = FtxApplication.getWxApi();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null);
        setContentView(rootView);
        // Binding after setContentView lets the view binder find tv_lbpay, tv_wxpay and tv_cancel
        // in the dialog's content.
        ButterKnife.bind(this);
        //调整dialog背景大小
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen width and is
        // only as tall as its content.
        this.getWindow().setLayout(-1, -2);
        // Pushes the bottom gravity to the window so the dialog sits at the screen's bottom edge.
        onWindowAttributesChanged(layoutParams);
        initData();
    }

    private void initData() {
        mUserId = AccountHelper.getUserId(mContext)+"";
    }


    @OnClick({R.id.tv_cancel,R.id.tv_lbpay,R.id.tv_wxpay})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_lbpay:

                // The balance must be at least 100, the same amount sent as the price string
                // below; with a balance of 99 the toast shows and no request is made.
                if (AccountHelper.getLbCount()<100)
                {
                    ToastUtils.show("律币数量不足,请充值");
                    return;
                }

                AppLinkApi.payLvbi(mUserId, mQuestionID, mAnswerBeanId, "100", mContext, new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String question) {
                        // Only a successful response dismisses and notifies; on error the dialog
                        // stays open and the message is shown.
                        dismiss();
                        if (mOnPaySuccessedListener!=null)
                        {
                            mOnPaySuccessedListener.onPaySuccessed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }
                });
                break;
            case R.id.tv_wxpay:

                // The question id is not part of this order; only the pay type, user id, two fixed
                // "1" values and the answer id are sent.
                AppLinkApi.addOrder("" + type_pay, mUserId, "1", "1", mAnswerBeanId, mContext, new HttpOnNextListener<OrderBean>() {
                    @Override
                    public void onNext(OrderBean question) {

                        // A null order carries no prepay data, so the dialog stays open for a
                        // retry.
                        if (question == null) {
                            ToastUtils.show("提交订单失败,请重试");
                        } else {
                            // 调起微信支付界面
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                            request.prepayId = question.getPrepayid();
                            request.nonceStr = question.getNoncestr();
                            request.timeStamp = question.getTimestamp();
                            // The prepay id, nonce, timestamp and sign come from the server's
                            // order; the package value is the fixed string the WeChat SDK expects
                            // for app payments.
                            request.packageValue = "Sign=WXPay";
                            request.sign = question.getSign();
                            wxApi.sendReq(request);

                            //保存支付方式
                            SPUtils.put(AppContext.getInstance(), "type_pay", fromType);
                            // Unlike the coin path, no success listener is called here; the
                            // request only opens WeChat, and this dialog does not receive the
                            // payment result.
                            dismiss();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Optional; the coin path checks it for null before calling it.
     */
    OnPaySuccessedListener mOnPaySuccessedListener;

    public interface OnPaySuccessedListener{
        public void onPaySuccessed();
    }

    public void setmOnPaySuccessedListener(OnPaySuccessedListener mOnPaySuccessedListener) {
        this.mOnPaySuccessedListener = mOnPaySuccessedListener;
    }
}
