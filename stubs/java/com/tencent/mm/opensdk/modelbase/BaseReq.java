package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk): a request sent through IWXAPI.sendReq.
 */
public abstract class BaseReq {

    public String transaction;

    /** one of ConstantsAPI.COMMAND_* */
    public abstract int getType();
}
