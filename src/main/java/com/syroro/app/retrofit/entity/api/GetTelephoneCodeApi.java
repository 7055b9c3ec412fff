/*
 * Requests a telephone code from user/getTelephoneCode.html for the number held in telephone. The
 * caller sets telephone, and getObservable passes it alone to HttpPostService.getTelephoneCode.
 * The constructor shows the progress dialog, lets cancelling stop the request and disables
 * caching.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class GetTelephoneCodeApi extends BaseApi {
    public GetTelephoneCodeApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
         setCancel(true);
         setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("user/getTelephoneCode.html");
        /**设置 用来判断缓存是否过期 默认60秒*/
        setCookieNetWorkTime(60);
        /**设置 用来判断缓存是否过期 默认1天*/
        setCookieNoNetWorkTime(24 * 60 * 60);
    }
    /**
     * Package-private, so code in the same package may set it without setTelephone; the value is
     * sent as is, with no format check here.
     */
    String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        return httpPostService.getTelephoneCode(getTelephone());
    }
}
