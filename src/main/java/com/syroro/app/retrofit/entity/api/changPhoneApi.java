/*
 * Sends a new phone number, its verification code and the user id to HttpPostService.changPhone.
 * The caller sets the three fields, and the BaseApi flow calls getObservable once it has a
 * Retrofit instance. The progress dialog is on, dismissing it cancels the request, and nothing is
 * cached.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 更换手机号（user/updateTelephone.html），验证码作 passWord 发送
 */
public class changPhoneApi extends BaseApi {
    private String telephone;
    private String code;
    private String user_id;

    public changPhoneApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("user/updateTelephone.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The order telephone, code, user_id must match changPhone's parameters; all three are
        // Strings, so a swap would still compile.
        return httpPostService.changPhone(getTelephone(), getCode(), getUser_id());
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
