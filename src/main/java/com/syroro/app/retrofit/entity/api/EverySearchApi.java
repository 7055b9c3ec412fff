/*
 * Loads the hot search word list from search/searchHotWordList.html with no parameters, calling
 * HttpPostService.getEverySearchList. It is one of three request classes here that turn caching
 * on, and it hides the progress dialog.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class EverySearchApi extends BaseApi{

    public EverySearchApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
         setCancel(true);
         // Caching is on for this request, so the two expiry timings set below have a cache to
         // apply to; the offline one works out to 24 * 60 * 60 = 86400 seconds.
         setCache(true);
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("search/searchHotWordList.html");
        /**设置 用来判断缓存是否过期 默认60秒*/
        setCookieNetWorkTime(60);
        /**设置 用来判断缓存是否过期 默认1天*/
        setCookieNoNetWorkTime(24 * 60 * 60);
    }
    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        return httpPostService.getEverySearchList();
    }
}
