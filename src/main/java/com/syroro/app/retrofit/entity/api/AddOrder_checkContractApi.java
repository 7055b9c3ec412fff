/*
 * Builds the order request for the contract-review service from five string fields: user id, type,
 * price, contract type and product text. The setters store the values, and getObservable reads
 * them when the request is made and passes them to HttpPostService.addOrder_checkContract. As with
 * the plain order request, a progress dialog is shown and dismissing it does not cancel the call.
 * Unset fields go out as null.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 合同审查等服务下单（contract/addOrder_checkContract），返回订单
 */
public class AddOrder_checkContractApi extends BaseApi {
    private String userId;
    private String price;
    private String contractType;
    private String produce;
    private String type;

    /**
     * setCancel(false) keeps the order request alive if the user dismisses the progress dialog.
     */
    public AddOrder_checkContractApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(false);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("contract/addOrder_checkContract");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The argument order is userId, type, price, contractType, produce, which differs from the
        // field declaration order because type comes second. Every argument is a String, so the
        // compiler cannot catch a misplaced value.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.addOrder_checkContract(getUserId(), getType(), getPrice(), getContractType(), getProduce());
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getProduce() {
        return produce;
    }

    public void setProduce(String produce) {
        this.produce = produce;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
