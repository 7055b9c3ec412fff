/*
 * Carries the fields for updating a user's profile or password and turns them into a single call
 * to HttpPostService.updateUser. The caller creates it, sets the fields it wants, and hands it to
 * the BaseApi-driven request flow, which calls getObservable once it has a Retrofit instance.
 * Unlike the message-status request, this one shows a progress dialog while it runs, and
 * dismissing the dialog cancels the call.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 修改个人资料或密码（user/updateUser.html）
 */
public class UpdateUserApi extends BaseApi {
    private String user_id;
    private String passWord;
    private String nickName;
    private String education_id;
    private String profession_id;
    private String vocation_id;
    /**
     * sex is a primitive int, so if it is never set it goes out as 0 rather than being absent;
     * String fields that are never set are passed as null.
     */
    private int sex;
    private String brithday;

    public UpdateUserApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("user/updateUser.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The argument order must match the parameter order of updateUser; swapping two of the
        // String fields would still compile but send each value in the other's place.
        return httpPostService.updateUser(getUser_id(), getPassWord(), getNickName(), getEducation_id(), getProfession_id(), getVocation_id(), getSex(), getBrithday());
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEducation_id() {
        return education_id;
    }

    public void setEducation_id(String education_id) {
        this.education_id = education_id;
    }

    public String getProfession_id() {
        return profession_id;
    }

    public void setProfession_id(String profession_id) {
        this.profession_id = profession_id;
    }

    public String getVocation_id() {
        return vocation_id;
    }

    public void setVocation_id(String vocation_id) {
        this.vocation_id = vocation_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBrithday() {
        return brithday;
    }

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }
}
