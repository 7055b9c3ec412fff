/*
 * Builds the request for one page of a user's coin transaction records. The constructor sets the
 * request options and the endpoint path, setters fill three string fields, and getObservable
 * forwards them to the Retrofit service in the same order as the fields are declared.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 律币流水（personal/myLvBiRecordList.html）
 */
public class MyLawBiListApi extends BaseApi {
    private String pageIndex;
    private String pageSize;
    private String user_id;

    /**
     * No progress dialog and no cache, so the record list always reflects the server's current
     * state.
     */
    public MyLawBiListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("personal/myLvBiRecordList.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The arguments follow the declared field order: page index, page size, user id. The
        // values are read at this moment, so they must be set before the framework requests the
        // Observable.
        return httpPostService.getMyLawBiList(getPageIndex(), getPageSize(), getUser_id());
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
