/*
 * Builds the addFocus POST to "personal/addFocus.html". The caller fills user_id, lawyer_user_id
 * and status through the setters. When getObservable is called with a Retrofit instance, it reads
 * those three fields at that moment and passes them to HttpPostService.addFocus, so the setters
 * must run before the request is built. The constructor shows the progress dialog, allows
 * cancelling and turns caching off.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class AddFocusApi extends BaseApi{
    /**
     * Held as a primitive int, so a caller that never calls setStatus sends 0 rather than null.
     */
    private int status;

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLawyer_user_id() {
        return lawyer_user_id;
    }

    public void setLawyer_user_id(String lawyer_user_id) {
        this.lawyer_user_id = lawyer_user_id;
    }

    private String lawyer_user_id;

    public AddFocusApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("personal/addFocus.html");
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
        // Arguments are positional and both ids are Strings, so swapping them would still compile;
        // the order must follow addFocus's parameters.
        return httpPostService.addFocus(getUser_id(), getLawyer_user_id(), getStatus());
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
