/*
 * Wraps the single-order detail request. getObservable reads the user id and the order id set on
 * the object and passes them, in that order, to HttpPostService.getMyOrderDetail. The constructor
 * fixes the method path and the request settings.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 获取所有的 未完成和已完成法宝
 */


public class MyOrderDetailApi extends BaseApi {

    private String user_id;//用户id
    private String heTongId;//订单id

    public MyOrderDetailApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*所有方法放到了父类初始化*/
        //手动创建、可以不传
        setShowProgress(false);
        // Of the classes here that call setCancel, most pass true; this one passes false.
        setCancel(false);
        setCache(false);
        setMothed("order/getOrder.html?");
        /*cookie有效期*/
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24*60*60);
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHeTongId() {
        return heTongId;
    }

    public void setHeTongId(String heTongId) {
        this.heTongId = heTongId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Both ids are read at call time, so the setters must run before the request starts. Ids
        // never set are passed as null.
        return retrofit.create(HttpPostService.class).getMyOrderDetail(getUser_id(),getHeTongId());
    }
}
