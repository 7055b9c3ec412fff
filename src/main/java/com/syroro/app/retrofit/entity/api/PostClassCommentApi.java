/*
 * Submits one question posted inside a classroom. The constructor shows a progress dialog and sets
 * the endpoint path, the caller sets the user, classroom and text through setters, and
 * getObservable forwards them to the Retrofit service. Unlike the list requests in this package,
 * this one is a single write.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 在课堂里提问（classroomAbout/addClassQuestion.html），content 作 question_title 发送
 */
public class PostClassCommentApi extends BaseApi {
    private String userId;
    private String classroomID;
    private String content;

    /**
     * A progress dialog is shown here, unlike the list loads, while the post is sent. Caching
     * stays off so every submit reaches the server.
     */
    public PostClassCommentApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("classroomAbout/addClassQuestion.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // User id, classroom id, then text, matching postCommentTOClassroom. The fields are read
        // at this moment, so all three must be set before the request runs.
        return httpPostService.postCommentTOClassroom(getUserId(), getClassroomID(), getContent());
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClassroomID() {
        return classroomID;
    }

    public void setClassroomID(String classroomID) {
        this.classroomID = classroomID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
