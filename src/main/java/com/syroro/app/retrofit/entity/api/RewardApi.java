/*
 * Submits a reward claim. The caller sets a type and a transfer info string, and getObservable
 * passes them in that order to HttpPostService.rewardDisptch. The path and the request settings
 * are fixed in the constructor.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * "isexist".equals(getMsg()) 表示已经领取过
 */

public class RewardApi extends BaseApi {



    private String type;
    /**
     * This is forwarded as an opaque string; no format is checked here.
     */
    private String transfer_info;

    public RewardApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*所有方法放到了父类初始化*/
        //手动创建、可以不传
        setShowProgress(true);
        // setCancel is given false here, as in MyOrderDetailApi, whereas most classes that set it
        // pass true.
        setCancel(false);
        setCache(false);
        setMothed("order/addRewardDisptch.html");
        /*cookie有效期*/
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24*60*60);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTransfer_info() {
        return transfer_info;
    }

    public void setTransfer_info(String transfer_info) {
        this.transfer_info = transfer_info;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).rewardDisptch(getType(),getTransfer_info());
    }
}
