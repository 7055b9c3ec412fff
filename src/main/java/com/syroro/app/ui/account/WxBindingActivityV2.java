/*
 * Shows one button that starts a WeChat authorisation request through the Tencent open SDK.
 * initView creates and registers the IWXAPI handle. onClick stores a binding preference and then
 * sends a SendAuth request; nothing in this class receives the reply.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxBindingActivityV2 extends BaseActivity {

    @Bind(R.id.wx_binding_bt)
    Button mWxBindingBt;
    protected AppContext mAppContext;
    private IWXAPI api;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_binding;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("请绑定微信");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
        mAppContext = (AppContext) getApplication();
        // api is created in initView, so onClick depends on initView having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.wx_binding_bt)
    public void onClick() {
        // The flag is stored as 1 before the request is sent, so it is set even if the request
        // never completes.
        mAppContext.set("pref_wx_binding",1);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests the user-profile scope, and state is returned unchanged in the
        // response.
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
    }
}
