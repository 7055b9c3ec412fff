package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK's BaseResp (com.tencent.mm.opensdk): the answer handed to
 * IWXAPIEventHandler.onResp by IWXAPI.handleIntent.
 */
public class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
}
