/*
 * Submits user feedback made up of the content text, a contact phone number and the user id. The
 * setters store the three strings, and getObservable passes them to
 * HttpPostService.upDataFeedback. A progress dialog is shown, and dismissing it cancels the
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
 * 意见反馈（personal/addFeedBack.html）
 */
public class FeedbackApi extends BaseApi {
    private String content;
    /**
     * tel is stored as a String, so digits such as a leading zero reach the server unchanged.
     */
    private String tel;
    private String user_id;

    public FeedbackApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("personal/addFeedBack.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The arguments follow the declaration order: content, tel, user_id.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.upDataFeedback(getContent(), getTel(), getUser_id());
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
