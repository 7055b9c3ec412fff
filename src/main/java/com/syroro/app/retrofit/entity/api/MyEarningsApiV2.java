/*
 * Builds the request for one page of a user's earnings from the plural getOnesEarns path. It has
 * the same three string fields and setters as MyEarningsApi. The constructor fixes the options and
 * path, and getObservable sends the values through the V2 service method.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 我的收益（order/getOnesEarns.html）
 */
public class MyEarningsApiV2 extends BaseApi {
    private String userId;
    private String pageIndex;
    private String pageSize;

    /**
     * Same options as MyEarningsApi: no dialog, cancellable, uncached. Only the method path
     * differs.
     */
    public MyEarningsApiV2(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("order/getOnesEarns.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The user id is first, then page index and page size, as getMyEarnigsDataV2 expects. The
        // fields are read here, so a setter left uncalled sends null.
        return httpPostService.getMyEarnigsDataV2(getUserId(), getPageIndex(), getPageSize());
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
