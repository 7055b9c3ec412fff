/*
 * Builds the request for a paged contract list. A caller creates it with a listener and an
 * activity, then sets the page index, the page size and the two user ids. The framework then calls
 * getObservable, which reads those four fields at that moment and hands them to
 * HttpPostService.getMyContractList. The constructor fixes the method path and the progress,
 * cancel, cache and cookie settings once per instance.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 我的状态合同
 */


public class MyContractListApi extends BaseApi {




    /**
     * Page values are kept as strings and forwarded unchanged. Any field left unset is passed to
     * the service method as null.
     */
    private String pageIndex;
    private String pageSize;

    /**
     * 获取合同者id
     */
    private String user_id;

    private  String muser_id;

    public String getMuser_id() {
        return muser_id;
    }

    public void setMuser_id(String muser_id) {
        this.muser_id = muser_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public MyContractListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*所有方法放到了父类初始化*/
        //手动创建、可以不传
        setShowProgress(false);
        setCancel(true);
        setCache(false);
        setMothed("contract/getMySpiderfileList");
        /*cookie有效期*/
        setCookieNetWorkTime(60);
        // 24*60*60 evaluates to 86400, against the value 60 passed for the networked case just
        // above.
        setCookieNoNetWorkTime(24*60*60);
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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The argument order must match the getMyContractList parameters: page index, page size,
        // user_id, then muser_id. Filling user_id and muser_id the other way round swaps them in
        // the request.
        return retrofit.create(HttpPostService.class).getMyContractList(getPageIndex(),getPageSize(),getUser_id(),getMuser_id());
    }



}
