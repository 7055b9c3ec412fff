/*
 * Receives the WeChat SDK's callback for this app and turns a granted authorization into a
 * logged-in or bound account. A successful SendAuth reply starts a token exchange, and the token
 * reply comes back through the handler. That reply either logs in by openid or, when the
 * "pref_wx_binding" setting is 1, binds WeChat to the current user. Both server calls report to
 * one listener: on success it saves the returned user and routes on using the static destination
 * fields; on error it opens the phone-binding screen or shows the error. The static fields are
 * read only on success and are cleared in onDestroy.
 */
package com.syroro.app.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.account.LoginActivity;
import com.syroro.app.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.Map;

/**
 * 微信回调：授权码换 access_token、openid 后，pref_wx_binding 为 0 时按 openid 登录
 * （微信号还没有账号就去 WxBindingActivity 绑定手机号），为 1 时把微信绑到当前账号；
 * 之后按 LoginActivity 交过来的去向走。分享的回复只关闭本页
 */
public class WXEntryActivity extends RxAppCompatActivity implements IWXAPIEventHandler {
    /**
     * LoginActivity 点微信登录时交过来的去向（LoginActivity 关闭时会清掉它自己的）
     */
    public static Bundle bundle;
    public static Class<?> mCurLoginType;
    public static String message;

    private String openid;
    private String access_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the launch intent and calls onReq or onResp on this object, and
        // those decide whether the screen stays open.
        FtxApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or denied authorization fails the errCode check and closes the screen the
        // same way as a non-auth reply.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The one-time code is exchanged on the server side, and its reply arrives later
            // through handler, so the screen stays open until then.
            AppLinkApi.getAccessToken(((SendAuth.Resp) resp).code, handler);
        } else {
            finish();
        }
    }

    /**
     * what 1 为微信回复的 JSON：{access_token, openid, ...}，出错时没有 openid
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Gson parses into a raw Map, so JSON strings come out as String and are cast below; a
            // what other than 1 leaves token null and takes the failure path.
            Map token = msg.what == 1 ? new Gson().fromJson((String) msg.obj, Map.class) : null;
            if (token == null || token.get("openid") == null) {
                ToastUtils.show("微信授权失败");
                finish();
                return;
            }
            openid = (String) token.get("openid");
            access_token = (String) token.get("access_token");
            // The mode is read when the token arrives, and onError reads it again, so it must not
            // change between the two calls.
            if (AppContext.get("pref_wx_binding", 0) == 1) {
                // Binding sends the logged-in user's id and the stored cityCode and address, which
                // fall back to 0 and "" when unset.
                AppLinkApi.BindingWX(WXEntryActivity.this, userListener, AccountHelper.getUserId(WXEntryActivity.this),
                        access_token, openid, AppContext.get("cityCode", 0), AppContext.get("address", ""));
            } else {
                AppLinkApi.getWeiXinUserInfo(openid, WXEntryActivity.this, userListener);
            }
        }
    };

    private HttpOnNextListener<UserInfoBean> userListener = new HttpOnNextListener<UserInfoBean>() {
        @Override
        public void onNext(UserInfoBean result) {
            // The user is saved before toNext runs, so routing happens with the account already
            // stored.
            AccountHelper.saveUserInfo(WXEntryActivity.this, result);
            AppContext.set("isFirstQuickQuestion", result.getIsFirstQuickQuestion());
            LoginActivity.setJpushAlias();
            LoginActivity.toNext(WXEntryActivity.this, mCurLoginType, bundle, message);
        }

        /**
         * 登录时：这个微信号还没有账号
         */
        @Override
        public void onError(Throwable e) {
            // In login mode the error path depends on handleMessage having set openid and
            // access_token first, because both are passed on to the binding screen.
            if (AppContext.get("pref_wx_binding", 0) == 1) {
                ToastUtils.show(e.getMessage());
            } else {
                UIHelper.openWxBinding(WXEntryActivity.this, openid, access_token);
            }
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once these are cleared, a later callback that has no fresh hand-off routes with null
        // destination values.
        bundle = null;
        mCurLoginType = null;
        message = null;
    }
}
