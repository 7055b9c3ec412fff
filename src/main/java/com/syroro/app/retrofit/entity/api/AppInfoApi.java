/*
 * Requests personal/getAppInfo.html with no parameters through HttpPostService.getAppInfo; the
 * constructor only disables caching and sets the path, leaving the dialog and cancel options as
 * BaseApi set them.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class AppInfoApi extends BaseApi{
    public AppInfoApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setCache(false);//默认设置为不缓存
        setMothed("personal/getAppInfo.html");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        return httpPostService.getAppInfo();
    }
}
