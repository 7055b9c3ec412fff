/*
 * Fetches the recommended answerer list with no parameters by calling
 * HttpPostService.getRecommendMasterList.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 推荐答主列表
 */


public class RecommendMaster extends BaseApi {

    /**
     * The constructor sets no method path or options, so every setting is left as BaseApi sets it
     * in super.
     */
    public RecommendMaster(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getRecommendMasterList();
    }
}
