/*
 * Builds the login request from a user name and password. The same request can also carry WeChat
 * credentials, an area type and an address. An int type field selects the login mode.
 * getObservable reads all seven fields and passes them to HttpPostService.getLogin. A progress
 * dialog is shown, and dismissing it cancels the request.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 登录（user/doLogin.html）：type 0 密码，1 验证码；可带微信 access_token/openid
 */
public class LogInApi extends BaseApi {
    private String userName;
    private String passWord;
    private String access_token;
    private String openid;
    /**
     * type defaults to 0 when setType is never called. The class comment lists 0 as password
     * login, so an unset type is sent as a password login.
     */
    private int type;
    /**
     * area_type is an int as well, so when it is not set it is sent as 0, not null.
     */
    private int area_type;
    private String address;

    public LogInApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("user/doLogin.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The argument order is userName, passWord, type, access_token, openid, area_type,
        // address. This differs from the declaration order because type moves up to third place.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getLogin(getUserName(), getPassWord(), getType(), getAccess_token(), getOpenid(), getArea_type(), getAddress());
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getArea_type() {
        return area_type;
    }

    public void setArea_type(int area_type) {
        this.area_type = area_type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
