/*
 * Parameterless request for user/getUserAboutList.html: getObservable calls getUserAboutList with
 * no arguments, so every instance issues the same request.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class UserAboutApi extends BaseApi {

    public UserAboutApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCancel(true);
        // This is the only Api class here that enables caching; the others set it to false or
        // leave it untouched. Because the request carries no parameters, one cached response fits
        // every instance.
        setCache(true);
        setMothed("user/getUserAboutList.html");
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService service = retrofit.create(HttpPostService.class);
        Observable result = service.getUserAboutList();
        return result;
    }
}
