/*
 * Builds the order-creation request. A caller fills the five string fields through the setters,
 * and getObservable then turns those values into an HttpPostService.addOrder call on a
 * Retrofit-created service. The fields are read only when getObservable runs, so every setter must
 * be called before the request starts. A field left unset is passed as null.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 下单（order/addOrder.html），返回带微信支付参数的订单
 */
public class AddOrderApi extends BaseApi {
    private String type;
    private String user_id;
    private String price;
    private String amount;
    private String project_id;

    /**
     * Turns on the progress dialog and passes false to setCancel, so dismissing the dialog does
     * not stop the order request. The list requests in this package pass true instead.
     */
    public AddOrderApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(false);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("order/addOrder.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The values go to addOrder by position: type, user_id, price, amount, project_id. All
        // five are Strings, so swapping two of them would still compile and would send wrong
        // values silently.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.addOrder(getType(), getUser_id(), getPrice(), getAmount(), getProject_id());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }
}
