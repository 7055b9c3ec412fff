/*
 * Requests a list filtered by law_type through HttpPostService.getMasterList. The constructor only
 * calls super, so unlike its siblings it sets no path, cache, dialog or cancel option, and all of
 * these rest on BaseApi's initial values.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class MasterApi extends BaseApi{
    /**
     * Sent as the only argument; it is null if setLaw_type was not called first.
     */
    private String law_type;

    public MasterApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
    }

    public String getLaw_type() {
        return law_type;
    }

    public void setLaw_type(String law_type) {
        this.law_type = law_type;
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        return httpPostService.getMasterList(getLaw_type());
    }
}
