/*
 * Requests a user's profile. The caller sets the two integer ids, and getObservable converts them
 * to strings and passes them to HttpPostService.getUserInfo when the BaseApi flow supplies a
 * Retrofit instance. Caching and the progress dialog are both off.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 用户资料（user/getUserInfo.html）；userId 为被查看的用户（id），mUserId 为查看者（user_id）
 */
public class UserInfoApi extends BaseApi {
    private int userId;
    private int mUserId;

    public UserInfoApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("user/getUserInfo.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // Concatenating with "" turns each int into its decimal text, so an id that was never set
        // goes out as "0" rather than being left out.
        return httpPostService.getUserInfo(getUserId() + "", getmUserId() + "");
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getmUserId() {
        return mUserId;
    }

    public void setmUserId(int mUserId) {
        this.mUserId = mUserId;
    }
}
