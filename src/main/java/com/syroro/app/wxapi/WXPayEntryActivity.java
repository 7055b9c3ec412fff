/*
 * Receives the WeChat Pay result and turns it into app-wide notices. The purpose stored under
 * "type_pay" when payment began selects a MessageEvent to post on the default EventBus, and for
 * some purposes a success screen to open. A failed payment shows a toast, and only purpose 100
 * also posts an error event. The screen finishes on every path.
 */
package com.syroro.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：按发起支付时存的 type_pay 通知等着结果的页面，然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FtxApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // type_pay falls back to 0 when nothing was stored; 0 matches no case, so a successful
        // payment then posts nothing.
        int type = (int) SPUtils.get(AppContext.getInstance(), "type_pay", 0);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Types 5 and 6 share one event, types 8 and 9 only open a screen without posting, and
            // any unlisted value does nothing.
            switch (type) {
                case 1://律币充值
                    post(MessageEvent.TYPE_PAY_LB);
                    break;
                case 2://加入课程
                    post(MessageEvent.TYPE_PAY_CLASS2);
                    break;
                case -2://课程送人
                    post(MessageEvent.TYPE_PAY_CLASS_F2);
                    break;
                case 4://快速提问
                    post(MessageEvent.TYPE_PAY_QASK);
                    // A quick question both notifies subscribers and opens the success screen,
                    // passing 0.
                    UIHelper.openQaskSucced(this, 0);
                    break;
                case 5:
                case 6://偷听回答
                    post(MessageEvent.TYPE_PAY_TT);
                    break;
                case 7:
                    post(MessageEvent.TYPE_PAY_TT_HOMEQUESTIONLIST);
                    break;
                case 8://悬赏提问
                    UIHelper.openQaskSucced(this, 0);
                    break;
                case 9://私人律师提问、电话咨询
                    UIHelper.openPhoneAskSucced(this);
                    break;
                case 100://企业服务
                    post(MessageEvent.TYPE_PAY_ENTERPRISE);
                    break;
                case 200://购买合同
                    post(MessageEvent.TYPE_PAY_CONTRACT);
                    break;
            }
        } else {
            // Only ERR_USER_CANCEL shows the cancelled text; every other non-OK code shows the
            // generic failure text.
            ToastUtils.show(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            // Purposes other than 100 post no event when payment fails.
            if (type == 100) {
                post(MessageEvent.TYPE_PAY_ERROR_ENTERPRISE);
            }
        }
        finish();
    }

    private void post(String message) {
        // Each call wraps the given string in a new MessageEvent on the process-wide default bus.
        EventBus.getDefault().post(new MessageEvent(message));
    }
}
