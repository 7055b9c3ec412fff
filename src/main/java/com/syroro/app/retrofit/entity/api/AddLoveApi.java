/*
 * Request object that likes an answer. The caller sets the user id, type and project id, and
 * getObservable sends them through HttpPostService's addLove. It shows no progress dialog and can
 * be cancelled, unlike the contract order request.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 点赞回答（answerAbout/addLove.html）
 */
public class AddLoveApi extends BaseApi {
    private String user_id;
    private String type;
    private String project_id;

    public AddLoveApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        // No dialog is shown, so the like runs in the background without blocking the screen.
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("answerAbout/addLove.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The service takes user id, project id, type, which differs from the field order here;
        // swapping the arguments would send the wrong values.
        return httpPostService.addLove(getUser_id(), getProject_id(), getType());
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }
}
