/*
 * Shows a contract web page in a WebView above a button whose label and action depend on whether
 * the viewer owns the contract. A caller sets the static title and top-bar flag, then calls
 * startHtml with a bundle holding the url, price, user_id and status. initView reads these and
 * builds the WebView only when the url passes HTMLUtil.isStartWithHttp and a connection exists;
 * otherwise mWebView stays null and the error view shows. Pages reach the app through the
 * AndroidWebView JavaScript bridge, which setBridgeFor adds or removes as navigation changes site.
 * Voice results are pushed into the page as a JavaScript call, and an EventBus payment message
 * sets status to 1, which enables export.
 */
package com.syroro.app.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.baidu.android.voicedemo.activity.ActivityUiDialog;
import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.HTMLUtil;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.TDevice;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.dialog.ContractDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractDetailActivity extends ActivityUiDialog {
    /**
     * Bundle key for the page url; price, user_id and status use literal keys.
     */
    public static final String HTMLURL = "htmlurl";
    @Bind(R.id.progressBar)
    ProgressBar mWebProgressBar;
    @Bind(R.id.tv_error)
    MyFrontTextView mErrorView;
    @Bind(R.id.load_contract_tv)
    MyFrontTextView mLoadContractTv;


    private WebView mWebView;
    private WebSettings mWebSetings;
    /**
     * Static, so a value set through setShowTopBar applies to every later instance until it is
     * changed again; initView reads it once.
     */
    private static boolean isShowTopBar = true;
    private static String title = "合同详情";

    private String url;   //网页
    private String price;   //合同价格
    private int mUserId;
    /**
     * Owner of the contract, taken from the intent and compared with mUserId to choose the
     * button's label and action.
     */
    private int user_id; //合同user_id
    /**
     * Only the value 1 lets a non-owner's click export; onUserEvent sets it to 1 after a
     * successful payment.
     */
    private int status;  //合同状态
    private IWXAPI api;


    public static void setShowTopBar(boolean isShowTopBar) {
        ContractDetailActivity.isShowTopBar = isShowTopBar;
    }

    public static void setTitle(String title) {
        ContractDetailActivity.title = title;
    }

    /**
     * The bundle must hold HTMLURL and should hold price, user_id and status, because initView
     * reads them without checks; a missing int reads as 0.
     */
    public static void startHtml(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ContractDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_html;
    }


    @Override
    public void initView() {
        super.initView();

        setTitleText(title);
        EventBus.getDefault().register(this);
        // Created and registered here; addContractOrder later sends the pay request through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        setTopbarIsShow(isShowTopBar);
        mBtn_topRight.setVisibility(View.INVISIBLE);

        mUserId = AccountHelper.getUserId(this);
        url = getIntent().getExtras().getString(HTMLURL);
        price = getIntent().getExtras().getString("price");
        user_id = getIntent().getExtras().getInt("user_id");
        status = getIntent().getExtras().getInt("status");

        // A url that fails the http check and a missing connection both show the error view and
        // skip initWebView, so mWebView stays null; WebViewPost and onKeyDown check for that.
        if (!HTMLUtil.isStartWithHttp(url)) {
            mErrorView.setVisibility(View.VISIBLE);
        } else {
            if (!TDevice.hasInternet()) {
                mErrorView.setVisibility(View.VISIBLE);
                return;
            } else {
                initWebView();
            }
        }


    }


    @Override
    public void initData() {
        super.initData();
        // The owner gets the delete label; anyone else gets the export label with ¥ and the price
        // string appended, so a price of "30" ends the label in ¥30.
        if (mUserId == user_id) {
            mLoadContractTv.setText("删除");
        } else {
            mLoadContractTv.setText("导出合同¥" + price);
        }
        mLoadContractTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mUserId == user_id) {
                    deleteContract();
                } else {
                    // A click from a non-owner while status is anything other than 1 does nothing.
                    if (status == 1) {
                        // 导出合同
                        loadContract();
                    }
                }

            }
        });
    }

    /**
     * Creates an order on the server, then passes the server's prepay id, nonce, timestamp and
     * sign to the WeChat SDK to open payment. A null OrderBean and a request error show the same
     * failure toast.
     */
    private void addContractOrder(String contractId,String amount, String remark, String payType) {
        AppLinkApi.addOrder_checkContract("" +
                mUserId, contractId, payType,amount, remark, new HttpOnNextListener<OrderBean>() {
            @Override
            public void onNext(OrderBean orderBean) {
                if (orderBean == null) {
                    ToastUtils.show("提交订单失败,请重试");
                } else {
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WX_APP_ID";
                    request.partnerId = "YOUR_WX_PARTNER_ID";
                    request.prepayId = orderBean.getPrepayid(); //从服务器获取
                    request.nonceStr = orderBean.getNoncestr(); //从服务器获取
                    request.timeStamp = orderBean.getTimestamp(); //从服务器获取
                    request.packageValue = "Sign=WXPay";
                    request.sign = orderBean.getSign(); //从服务器获取
                    api.sendReq(request);
                    // Stores 100 under "type_pay" through SPUtils only after the pay request has
                    // been sent.
                    SPUtils.put(AppContext.getInstance(), "type_pay", 100);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show("提交订单失败,请重试");
            }
        }, this);
    }

    private void loadContract() {
        new ContractDialog(this,"",10).show();
    }

    private void deleteContract() {
        ToastUtils.show("删除合同");
    }


    @SuppressLint("NewApi")
    private void initWebView() {
        mWebView = (WebView) findViewById(R.id.id_webview);
        mWebSetings = mWebView.getSettings();
        mWebSetings.setSupportZoom(false);//禁止缩放
        // File access is off, including access from file URLs, while JavaScript, database and DOM
        // storage stay on for the contract page.
        mWebSetings.setAllowFileAccess(false);
        mWebSetings.setAllowFileAccessFromFileURLs(false);
        mWebSetings.setAllowUniversalAccessFromFileURLs(false);
        mWebSetings.setJavaScriptEnabled(true);// 可用JS
        // Mixed-content mode exists only from Lollipop on, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSetings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSetings.setDatabaseEnabled(true);
        mWebSetings.setDomStorageEnabled(true);
        // The cache is used only as HTTP headers allow, so a changed contract shows new content.
        mWebSetings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Returning true consumes every long press, so the WebView's own long-press handling never
        // starts.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                setBridgeFor(newUrl);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                ToastUtils.show("onReceivedError");
                mWebView.setVisibility(View.GONE);
                mErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once progress passes 90 instead of waiting for 100: a value of
                // 95 hides it, and 40 shows it filled to 40.
                if (newProgress > 90) {
                    mWebProgressBar.setVisibility(View.GONE);
                } else {
                    mWebProgressBar.setVisibility(View.VISIBLE);
                    mWebProgressBar.setProgress(newProgress);
                }
            }
        });

        // Added before the first loadUrl so the start page has the bridge; after that,
        // setBridgeFor keeps it only on pages with the same scheme and host as the start url.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "AndroidWebView");

        mWebView.loadUrl(url);
    }


    @Override
    public void processVoiceMessage(String information) {
        super.processVoiceMessage(information);
        // 转义后再放入 js 字符串
        String escaped = String.valueOf(information).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        WebViewPost("javascript:getVoiceMsg('" + escaped + "')");
    }

    /**
     * Queues loadUrl through post so it runs on the WebView's UI queue; returns early when
     * initView never built the WebView.
     */
    public void WebViewPost(final String urlStr) {
        if (mWebView == null) {
            return;
        }
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(urlStr);
            }
        });
    }

    /**
     * 只有与起始页同协议、同站点的页面能调用 AndroidWebView，别的页面打开时不带它
     */
    private void setBridgeFor(String pageUrl) {
        // TextUtils.equals counts two null schemes or hosts as equal. With an https start url on
        // host A, a link to https on host A keeps the bridge, while http on host A or https on
        // host B removes it.
        Uri to = Uri.parse(pageUrl), from = Uri.parse(url);
        if (TextUtils.equals(to.getScheme(), from.getScheme()) && TextUtils.equals(to.getHost(), from.getHost())) {
            mWebView.addJavascriptInterface(new WebAppInterface(this), "AndroidWebView");
        } else {
            mWebView.removeJavascriptInterface("AndroidWebView");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView == null) {
                return super.onKeyDown(keyCode, event);
            } else if (mWebView.canGoBack()) {
                WebBackForwardList history = mWebView.copyBackForwardList();
                // The previous history entry sits at currentIndex - 1, and its url sets the bridge
                // before goBack, so the restored page gets the bridge only if it matches the start
                // page.
                setBridgeFor(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
                mWebView.goBack();
                // Tests the start url, not the page being returned to, so the title is reset on
                // every back step for an activity opened with that url.
                if (url.contains("weixin_service/jsp/utilities.jsp?type=1")) {
                    setTitleText("实用工具");
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent message) {
        if (message.getMessage().equals("type_pay_enterprise")) {
            status = 1;
        } else if (message.getMessage().equals("type_pay_error_enterprise")) {
            ToastUtils.show("支付失败！");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so EventBus drops its reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public String getUserId() {
            // Returns the logged-in user id as a string, read through the application context
            // rather than mContext.
            return "" + AccountHelper.getUserId(AppContext.getInstance());
        }

        @JavascriptInterface
        public void finish() {
            // A JavaScript call closes the whole activity, not just the current page.
            ContractDetailActivity.this.finish();
        }

        @JavascriptInterface
        public void call(String tel) {
        }
    }
}
