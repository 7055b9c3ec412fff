/*
 * Submits a phone-consultation booking. The constructor shows a progress dialog and sets the
 * method path, setters fill seven string fields covering both parties, the location, the caller's
 * name, the text and the phone number, and getObservable sends them to the Retrofit service in one
 * call.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 电话咨询预约（question/addTelShortcut.html）；user_id 为律师（master_id），mUser_id 为我（user_id）
 */
public class UpDatePhoneUserApi extends BaseApi {
    /**
     * Identifies the other party in the booking and is sent first. It must not be confused with
     * mUser_id when calling the setters.
     */
    private String user_id;
    /**
     * The requesting user's id, sent second.
     */
    private String mUser_id;
    private String privce;
    private String userName;
    private String content;
    private String city;
    private String phone_num;

    /**
     * A write request, so a progress dialog is shown. Cancelling is allowed and no cache is used,
     * so each booking reaches the server.
     */
    public UpDatePhoneUserApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("question/addTelShortcut.html?");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The seven values follow the field order, which is the parameter order of
        // updatePhoneUser. Each is read at this moment, so any field still unset is sent as null.
        return httpPostService.updatePhoneUser(getUser_id(), getmUser_id(), getPrivce(), getUserName(), getContent(), getCity(), getPhone_num());
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getmUser_id() {
        return mUser_id;
    }

    public void setmUser_id(String mUser_id) {
        this.mUser_id = mUser_id;
    }

    public String getPrivce() {
        return privce;
    }

    public void setPrivce(String privce) {
        this.privce = privce;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }
}
