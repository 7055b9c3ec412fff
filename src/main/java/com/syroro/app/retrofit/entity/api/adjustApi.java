/*
 * Builds the request that sends a question id and a type string to HttpPostService.changeAdjust.
 * The caller sets both fields, and the BaseApi flow calls getObservable with its Retrofit
 * instance. A progress dialog is shown and can be dismissed to cancel the call, and the response
 * is not cached.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 问题改派律师或继续等待（question/tjMaster.html），type "1" 改派、"0" 等待
 */
public class adjustApi extends BaseApi {
    private String question_id;
    private String type;

    public adjustApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("question/tjMaster.html?");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // Both values are passed exactly as set, with no check, so a field that was never set
        // reaches changeAdjust as null.
        return httpPostService.changeAdjust(getQuestion_id(), getType());
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
