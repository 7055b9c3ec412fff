/*
 * Shows a web page in a WebView and gives it a JavaScript bridge, AndroidWebView, through which
 * the page can set the title, close the screen, open other screens and start payment orders.
 * Callers set the static title and top-bar flag, then call startHtml with a URL. initView builds
 * the WebView only when that URL starts with http and the device is online; otherwise it shows the
 * error view. The bridge is attached or removed on every navigation, so only pages on the start
 * URL's scheme and host get it. Results reach the page as javascript: URLs, triggered by voice
 * input and EventBus payment messages.
 */
package com.syroro.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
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
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.android.voicedemo.activity.ActivityUiDialog;
import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.cache.AppCacheUtils;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.question.QaskTypeListActivity;
import com.syroro.app.utils.HTMLUtil;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.TDevice;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.utils.WebViewLifecycleUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 加载网络HTML
 *
 */
public class HtmlActivity extends ActivityUiDialog {
    /**
     * Bound by HtmlActivity$$ViewBinder; shown when the URL is rejected, the device is offline or
     * the main frame fails to load.
     */
    @Bind(R.id.tv_error)
    TextView mErrorView;
    @Bind(R.id.progressBar)
    ProgressBar mWebProgressBar;
    /**
     * Start URL from the HTMLURL extra; it is also the scheme and host that setBridgeFor compares
     * against.
     */
    private String url;
    /**
     * Stays null when initView rejects the URL or finds no connection, which is why the lifecycle
     * and back-key code check it.
     */
    private WebView mWebView;
    private WebSettings mWebSetings;
    public static final String HTMLURL = "htmlurl";
    /**
     * Static, so a value given to setTitle applies to every later opening of this screen until it
     * is set again.
     */
    private static String title = "头条详情";
    private static boolean isShowTopBar = true;
    private IWXAPI api;    //微信支付的api
    private String orderNum;
    private  String email;// 购买合同所填的邮箱


    /**
     * Must be called before startHtml, because initView reads the flag only once, when the screen
     * is built.
     */
    public static void setShowTopBar(boolean isShowTopBar) {
        HtmlActivity.isShowTopBar = isShowTopBar;
    }

    public static void setTitle(String title) {
        HtmlActivity.title = title;
    }


    /**
     * Only the URL travels in the Intent; the title and the top-bar flag travel through the static
     * fields.
     */
    public static void startHtml(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(HTMLURL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(title);
        // Registered before the URL checks, so the unregister in onDestroy is matched even when no
        // WebView is built.
        EventBus.getDefault().register(this);   //初始化EventBus
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER"); //初始化api
        api.registerApp("WX_APP_ID_PLACEHOLDER"); //注册到微信
        setTopbarIsShow(isShowTopBar);
        mBtn_topRight.setVisibility(View.INVISIBLE);
        url = getIntent().getStringExtra(HTMLURL);

        // A URL that fails the http check and a missing connection both end here, with the error
        // view shown and mWebView left null.
        if (!HTMLUtil.isStartWithHttp(url)) {
            mErrorView.setVisibility(View.VISIBLE);
        } else if (!TDevice.hasInternet()) {
            mErrorView.setVisibility(View.VISIBLE);
        } else {
            initWebView();
        }
    }

    @SuppressLint("NewApi")
    private void initWebView() {
        mWebView = (WebView) findViewById(R.id.id_webview);
        mWebSetings = mWebView.getSettings();
        // File access is turned off, while JavaScript, DOM storage and databases stay on for the
        // page's scripts.
        mWebSetings.setSupportZoom(false);
        mWebSetings.setAllowFileAccess(false);
        mWebSetings.setAllowFileAccessFromFileURLs(false);
        mWebSetings.setAllowUniversalAccessFromFileURLs(false);
        mWebSetings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets some HTTP sub-resources load inside an HTTPS page; the
            // setting exists only from API 21.
            mWebSetings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSetings.setDatabaseEnabled(true);
        mWebSetings.setDomStorageEnabled(true);
        mWebSetings.setCacheMode(mWebSetings.LOAD_DEFAULT);

        // Consuming every long press stops the WebView's default long-press handling.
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
                // Failed sub-resources such as images are ignored; only a main-frame failure swaps
                // the page for the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                ToastUtils.show("onReceivedError");
                mWebView.setVisibility(View.GONE);
                mErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Above 90 the bar hides early: 95 hides it, while 40 shows it at 40.
                // onPageFinished hides it as well.
                if (newProgress > 90) {
                    mWebProgressBar.setVisibility(View.GONE);
                } else {
                    mWebProgressBar.setVisibility(View.VISIBLE);
                    mWebProgressBar.setProgress(newProgress);
                }
            }
        });
        // Attached for the first load, because the start URL always matches its own scheme and
        // host.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "AndroidWebView");
        mWebView.loadUrl(url);
    }

    @Override
    public void processVoiceMessage(String content) {
        super.processVoiceMessage(content);
        // 转义后再拼入js字符串字面量
        String escaped = content == null ? null : content.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Backslashes are doubled first so the escapes added afterwards are not doubled again;
        // it's becomes it\'s inside the single-quoted argument. A null content becomes the literal
        // text null in the call.
        WebViewPost("javascript:getVoiceMsg('" + escaped + "')");
    }

    /**
     * Page script calls these as AndroidWebView.name(...); they run on a WebView background
     * thread, not the UI thread.
     */
    public class WebAppInterface {
        /**
         * The activity itself, which is cast to Activity when passed to AppLinkApi.
         */
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void finish() {
            // Qualified with HtmlActivity.this, because a bare finish() inside this class resolves
            // to this bridge method.
            HtmlActivity.this.finish();
        }

        /**
         * Show a toast from the web page
         */
        @JavascriptInterface
        public void showToast(String toast) {
            ToastUtils.show(toast);
        }

        /**
         * 设置html title
         */
        @JavascriptInterface
        public void setTitleContent(final String title) {
            // Switches to the UI thread, because the title view must not be touched from the
            // bridge thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setTitleText(title);
                }
            });
        }

        @JavascriptInterface
        public void setTitleBackground(String color) {
        }

        @JavascriptInterface
        public void deletContract(int type) {
            // Only type 1 acts: it posts delet_contract on EventBus and closes the screen. Any
            // other value does nothing.
            if (type == 1) {
                ToastUtils.show("删除成功！");
                EventBus.getDefault().post(new MessageEvent("delet_contract"));
                finish();
            }
        }

        @JavascriptInterface
        public String getUserId() {
            // Concatenated with an empty string so the page always receives a String.
            return "" + AccountHelper.getUserId(AppContext.getInstance());
        }

        @JavascriptInterface
        public void openProfessorAskUi(int type) {
            // A type of 1 opens the company-legal category, and any other value opens the
            // labour-dispute one. The category comes from the cached list and is null when no
            // cached title matches.
            if (type == 1) {
                LawTypeBean typeBean = getTypeBeanByTitle("公司法务");
                ProfessorAskActivity.start(HtmlActivity.this, "法律业务咨询", typeBean);
            } else {
                LawTypeBean typeBean = getTypeBeanByTitle("劳资纠纷");
                ProfessorAskActivity.start(HtmlActivity.this, "人事劳动咨询", typeBean);
            }
        }

        /**
         * 提交合同订单
         */
        @JavascriptInterface
        public void addOrder_checkContract(String json, String title, String price, final String qid) {
            // When the user is logged out, nothing is sent and the page gets only a toast.
            if (!AccountHelper.isLogin()) {
                ToastUtils.show("请您先登录！");
                return;
            }
            AppLinkApi.addOrder_checkContract("" + AccountHelper.getUserId(AppContext.getInstance()), json, qid, title, price,
                    new HttpOnNextListener<OrderBean>() {
                        @Override
                        public void onNext(OrderBean order) {
                            // A null order is treated the same as a failed request.
                            if (order == null) {
                                ToastUtils.show("提交订单失败,请重试");
                                return;
                            }
                            // Builds the payment request from the server's prepay id, nonce,
                            // timestamp and signature; the app id, partner id and packageValue are
                            // constants.
                            PayReq req = new PayReq();
                            req.appId = "WX_APP_ID_PLACEHOLDER";
                            req.partnerId = "WX_PARTNER_ID_PLACEHOLDER";
                            req.prepayId = order.getPrepayid();
                            req.nonceStr = order.getNoncestr();
                            req.timeStamp = order.getTimestamp();
                            req.packageValue = "Sign=WXPay";
                            req.sign = order.getSign();
                            api.sendReq(req);
                            // Records 100 under type_pay, where addContractOrder records 200.
                            SPUtils.put(AppContext.getInstance(), "type_pay", 100);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.show("提交订单失败,请重试");
                        }
                    }, (Activity) mContext);
        }

        /**
         * 电子合同提交订单
         * @param json
         * @param money
         */
        @JavascriptInterface
        public void addContractOrder(String json, String title, String money, String emails){
            // The email goes into the field and into SPUtils before the login check, so it is kept
            // even when the order is refused for a logged-out user.
            email = emails;
            if (StringUtils.isEmpty(email)){
                ToastUtils.show("请输入邮箱");
                return;
            }
            SPUtils.put(AppContext.getInstance(),"email",email);
            if (!AccountHelper.isLogin()) {
                ToastUtils.show("请您先登录！");
                return;
            }

             AppLinkApi.addContractOrder(""+AccountHelper.getUserId(AppContext.getInstance()), money, json, title,
                    new HttpOnNextListener<OrderBean>() {
                        @Override
                        public void onNext(OrderBean order) {
                            if (order == null) {
                                ToastUtils.show("提交订单失败,请重试");
                                return;
                            }
                            // The order number is kept in the field and under orderNum in SPUtils
                            // before payment starts.
                            orderNum = order.getOrder_num();
                            SPUtils.put(AppContext.getInstance(),"orderNum",orderNum);
                            PayReq req = new PayReq();
                            req.appId = "WX_APP_ID_PLACEHOLDER";
                            req.partnerId = "WX_PARTNER_ID_PLACEHOLDER";
                            req.prepayId = order.getPrepayid();
                            req.nonceStr = order.getNoncestr();
                            req.timeStamp = order.getTimestamp();
                            req.packageValue = "Sign=WXPay";
                            req.sign = order.getSign();
                            api.sendReq(req);
                            SPUtils.put(AppContext.getInstance(), "type_pay", 200);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.show("提交订单失败,请重试");
                        }
                    }, (Activity) mContext);

        }

        /**
         * 支付
         * @param prepayid 预支付交易会话id
         * @param noncestr 随机字符串
         * @param timestamp 时间戳
         * @param sign 签名
         */
        @JavascriptInterface
        public void payFor(String prepayid, String noncestr, String timestamp, String sign) {
            // Builds the same request as the order callbacks, but every server value comes
            // straight from the page.
            PayReq req = new PayReq();
            req.appId = "WX_APP_ID_PLACEHOLDER";
            req.partnerId = "WX_PARTNER_ID_PLACEHOLDER";
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            req.packageValue = "Sign=WXPay";
            req.sign = sign;
            api.sendReq(req);
            SPUtils.put(AppContext.getInstance(), "type_pay", 100);
        }
        @JavascriptInterface
        public void startMyOrderActivity(){
            UIHelper.openMyOrderActivityity(mContext);
            // Resolves to the bridge's own finish(), which closes the activity after the order
            // list is opened.
            finish();
        }

        /**
         * 头条问答列表
         */
        @JavascriptInterface
        public void startQask() {
            // A logged-out user, or one whose getIsWxUser is -1, goes through login with the
            // question-type list as the destination; anyone else opens the list directly.
            if (!AccountHelper.isLogin() || AccountHelper.getIsWxUser() == -1) {
                UIHelper.openLogin(HtmlActivity.this, QaskTypeListActivity.class);
            } else {
                startActivity(new Intent(HtmlActivity.this, QaskTypeListActivity.class));
            }
        }

        /**
         * 专家法律库
         */
        @JavascriptInterface
        public void startExperts() {
            UIHelper.openProfessorAsk(HtmlActivity.this,"");
        }

        /**
         * 我的订单
         */
        @JavascriptInterface
        public void startMyOrderUi(){
            UIHelper.openMyOrderActivityityV2(HtmlActivity.this);
        }
        @JavascriptInterface
        public void call(String phone){
        }
        @JavascriptInterface
        public void startRecordVoice(){
                start();
        }
    }

    /**
     * 通过标题名称从缓存的类型列表中获取对象
     */
    private LawTypeBean getTypeBeanByTitle(String title) {
        // Returns null for an empty title or when no cached type has exactly that title; otherwise
        // the first match wins.
        if (!TextUtils.isEmpty(title)) {
            List<LawTypeBean> typeBeanList = AppCacheUtils.getLawTypeList(HtmlActivity.this);
            for (LawTypeBean bean : typeBeanList) {
                if (title.equals(bean.getTitle())) {
                    return bean;
                }
            }
        }
        return null;
    }
    public void WebViewPost(final String params) {
        // Posting runs loadUrl on the WebView's thread, so callers on the bridge thread can use
        // this method.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(params);
            }
        });
    }

    /**
     * 只有与起始页同协议、同站点的页面能调用 AndroidWebView，别的页面打开时不带它
     */
    private void setBridgeFor(String pageUrl) {
        // Compares only scheme and host and ignores path, port and query. With an https start URL
        // on host h, a link to https on h keeps the bridge, while http on h or https on another
        // host drops it.
        Uri to = Uri.parse(pageUrl), from = Uri.parse(url);
        if (TextUtils.equals(to.getScheme(), from.getScheme()) && TextUtils.equals(to.getHost(), from.getHost())) {
            // A bridge change takes effect on the next page load, which is why callers run this
            // before navigating.
            mWebView.addJavascriptInterface(new WebAppInterface(this), "AndroidWebView");
        } else {
            mWebView.removeJavascriptInterface("AndroidWebView");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView == null) {
                return super.onKeyDown(keyCode, event);
            } else if (mWebView.canGoBack()) {
                WebBackForwardList history = mWebView.copyBackForwardList();
                // Sets the bridge for the history entry being returned to before goBack, so that
                // page follows the same rule as a forward link.
                setBridgeFor(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
                mWebView.goBack();
                // Checks the start URL rather than the page returned to, so with such a start page
                // every back step resets the title.
                if (url.contains("weixin_service/jsp/utilities.jsp?type=1")) {
                    setTitleText("实用工具");
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent event) {
        // Passes the payment success or error message to the matching function in the page; other
        // messages are ignored.
        if (event.getMessage().equals("type_pay_enterprise")) {//电子合同企业界面
            WebViewPost("javascript:startSuccessView()");
        } else if (event.getMessage().equals("type_pay_error_enterprise")) {
            WebViewPost("javascript:startErrorView()");
        }
    }

    @Override
    protected void onResume() {
        // Null when initView built no WebView.
        if (mWebView != null) {
            WebViewLifecycleUtils.onResume(mWebView);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            WebViewLifecycleUtils.onPause(mWebView);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            WebViewLifecycleUtils.onDestroy(mWebView);
        }
        super.onDestroy();
    }
}
