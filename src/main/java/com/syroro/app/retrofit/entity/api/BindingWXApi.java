/*
 * Binds a user account to WeChat credentials. The caller supplies access_token and openid together
 * with the user id, an area type and an address. getObservable reads these five fields and passes
 * them to HttpPostService.bindingWx. A progress dialog is shown, and dismissing it cancels the
 * request.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 账号绑定微信（user/unionWeixin_user.html）
 */
public class BindingWXApi extends BaseApi {
    private String access_token;
    private String openid;
    /**
     * userId and area_type are ints, so if they are never set they are sent as 0 rather than null.
     */
    private int userId;
    private int area_type;
    private String address;

    public BindingWXApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("user/unionWeixin_user.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The call order is userId, access_token, openid, area_type, address. The user id comes
        // first even though it is declared third.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.bindingWx(getUserId(), getAccess_token(), getOpenid(), getArea_type(), getAddress());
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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
