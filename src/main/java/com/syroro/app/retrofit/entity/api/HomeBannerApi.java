/*
 * Loads homePage/getBanner.html with no parameters through HttpPostService.getHomeBanner. The
 * constructor turns caching on and sets the path, leaving the other BaseApi options untouched.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class HomeBannerApi extends BaseApi{
    public HomeBannerApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setCache(true);
        setMothed("homePage/getBanner.html");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        return httpPostService.getHomeBanner();
    }
}
