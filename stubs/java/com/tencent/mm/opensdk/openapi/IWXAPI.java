package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk); made by WXAPIFactory.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** answers the app's wxapi.WXEntryActivity (sign-in, share) or wxapi.WXPayEntryActivity (pay) */
    boolean sendReq(BaseReq req);

    /** turns an answer started by sendReq into a BaseResp for handler.onResp; false for other intents */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
