/*
 * Fetches the price rules for one item type. getObservable reads the integer type set by the
 * caller and passes it to HttpPostService.getPriceList. The method path and request settings are
 * fixed in the constructor.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 根据不同的法宝类型
 * 返回不同的法宝规则价格
 * 红包规则0    倚天剑:1    飞信:2    弯月刀:3
 */


public class PriceListApi extends BaseApi {

    /**
     * If setType is never called this stays 0, which is the first entry in the class comment's
     * mapping. Other values are sent unchecked.
     */
    int type;

    public PriceListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*所有方法放到了父类初始化*/
        //手动创建、可以不传
        setShowProgress(true);
        setCancel(true);
        setCache(false);
        setMothed("order/getPriceList.html");
        /*cookie有效期*/
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24*60*60);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getPriceList(getType());
    }
}
