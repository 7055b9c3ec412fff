/*
 * Lazily creates and registers one WeChat IWXAPI on the AppContext instance and reuses it on later
 * calls; also returns a fixed default-avatar resource.
 */
package com.syroro.app;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用级的微信 api 与默认头像（应用类是 AppContext）
 */
public class FtxApplication {
    private static IWXAPI wxApi;

    public static IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(AppContext.getInstance(), "YOUR_WX_APP_ID");
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        return wxApi;
    }

    /**
     * 没有头像的用户显示的默认头像
     */
    public static int getRanAvatar() {
        return R.mipmap.me_authentication_head_default;
    }
}
