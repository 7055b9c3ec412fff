package com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;
import rx.Observable;

/**
 * 替身 (stand-in): replaces BaseApi of the unpublished RxRetrofit helper library, written from its
 * 42 subclasses in retrofit/entity/api. 一个请求：回调、所属界面和请求选项；子类给出 getObservable。
 */
public abstract class BaseApi {
    private HttpOnNextListener listener;
    private RxAppCompatActivity rxAppCompatActivity;
    /*是否显示进度框，默认 false*/
    private boolean showProgress = false;
    /*进度框可取消，取消即停止请求，默认 true*/
    private boolean cancel = true;
    /*是否缓存，默认 false*/
    private boolean cache = false;
    /*缓存的键*/
    private String mothed;
    /*有网时缓存有效秒数，默认 60 秒*/
    private int cookieNetWorkTime = 60;
    /*无网时缓存有效秒数，默认 1 天*/
    private int cookieNoNetWorkTime = 24 * 60 * 60;
    /*超时秒数*/
    private int connectionTime = 10;
    /*网络错误时的重试次数*/
    private int retryCount = 0;

    public BaseApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        this.listener = listener;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public abstract Observable getObservable(Retrofit retrofit);

    public HttpOnNextListener getListener() {
        return listener;
    }

    public RxAppCompatActivity getRxAppCompatActivity() {
        return rxAppCompatActivity;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public String getMothed() {
        return mothed;
    }

    public void setMothed(String mothed) {
        this.mothed = mothed;
    }

    public int getCookieNetWorkTime() {
        return cookieNetWorkTime;
    }

    public void setCookieNetWorkTime(int cookieNetWorkTime) {
        this.cookieNetWorkTime = cookieNetWorkTime;
    }

    public int getCookieNoNetWorkTime() {
        return cookieNoNetWorkTime;
    }

    public void setCookieNoNetWorkTime(int cookieNoNetWorkTime) {
        this.cookieNoNetWorkTime = cookieNoNetWorkTime;
    }

    public int getConnectionTime() {
        return connectionTime;
    }

    public void setConnectionTime(int connectionTime) {
        this.connectionTime = connectionTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
