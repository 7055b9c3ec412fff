package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat open SDK's SendAuth (com.tencent.mm.opensdk): WeChat sign-in. The answer carries
 * an auth code of the form "wxcode-&lt;account&gt;" (the WeChat account signed in on the device), which the stub
 * server's OAuth stand-in accepts.
 */
public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;
    }
}
