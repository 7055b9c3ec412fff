package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.UUID;

/**
 * Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk). WeChat itself (sign-in, pay,
 * share) is an outside service, so the IWXAPI made here answers at once, the way WeChat hands back:
 * it starts the app's &lt;package&gt;.wxapi.WXEntryActivity (sign-in, share) or .wxapi.WXPayEntryActivity
 * (pay) with an intent that IWXAPI.handleIntent turns into the response.
 * Sign-in answers ERR_OK with the code "wxcode-&lt;account&gt;", the one WeChat account signed in on this device (made
 * at random once a process, so a later sign-in is the same WeChat user); share answers ERR_OK; pay answers
 * ERR_USER_CANCEL (unpaid) unless a test has set {@link #stubPayPaid}.
 */
public class WXAPIFactory {

    /** only tests set this: then pay answers ERR_OK (paid) */
    public static boolean stubPayPaid = false;

    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";
    private static final String ACCOUNT = UUID.randomUUID().toString().replace("-", "");

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String entry = ".wxapi.WXEntryActivity";
            Intent answer = new Intent();
            int errCode = BaseResp.ErrCode.ERR_OK;
            if (req instanceof SendAuth.Req) {
                answer.putExtra(EXTRA_CODE, "wxcode-" + ACCOUNT);
            } else if (req instanceof PayReq) {
                entry = ".wxapi.WXPayEntryActivity";
                errCode = stubPayPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            }
            answer.putExtra(EXTRA_ERR_CODE, errCode);
            String pkg = context.getPackageName();
            answer.setComponent(new ComponentName(pkg, pkg + entry));
            if (!(context instanceof Activity)) {
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp;
            if (intent.hasExtra(EXTRA_CODE)) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                resp = auth;
            } else {
                resp = new BaseResp();
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            handler.onResp(resp);
            return true;
        }
    }
}
