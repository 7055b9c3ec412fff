/*
 * Requests homePage/getHomePageList.html for one user. The caller sets userId, and getObservable
 * passes it to HttpPostService.getHomePageList. Caching is disabled before the path is set, and
 * the other options stay as BaseApi left them.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/*
* 首页列表*/
public class HomePageListApi extends BaseApi{

    public HomePageListApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        setCache(false);
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("homePage/getHomePageList.html");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        return httpPostService.getHomePageList(getUserId());
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Spelled userId here, unlike user_id or userID in sibling classes; null is passed along if
     * setUserId was never called.
     */
    private String userId;

}
