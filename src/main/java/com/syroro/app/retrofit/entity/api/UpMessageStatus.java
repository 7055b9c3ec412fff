/*
 * Describes one request that changes a message's status. The constructor fixes the request options
 * and the method key, and the caller fills messageId and status through the setters. The BaseApi
 * machinery later calls getObservable with a Retrofit instance to build the call. No progress
 * dialog is shown and nothing is cached.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 改消息状态（user/updateMessage），status "1" 为已读
 */
public class UpMessageStatus extends BaseApi {
    /**
     * Both fields stay null until set; getObservable reads whatever they hold at the moment it
     * runs, so set them before the request starts.
     */
    private String messageId;
    private String status;

    public UpMessageStatus(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("user/updateMessage");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.updateMessage(getMessageId(), getStatus());
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
