/*
 * Submits one comment on a classroom question. The constructor turns on the progress dialog and
 * sets the endpoint path, setters hold the commenter id, the question id and the text, and
 * getObservable sends them through the Retrofit service in the order that service takes.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 评论课堂提问（classroomAbout/addComment.html）
 */
public class PostQuestionCommentApi extends BaseApi {
    private String userid;
    private String content;
    private String questionid;

    /**
     * A write action, so a progress dialog is shown. Cancelling the dialog may stop the request,
     * since cancel is left on.
     */
    public PostQuestionCommentApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("classroomAbout/addComment.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The question id is passed before the content, although the fields are declared content
        // first. The order follows postCommentTOQuestion, so keep it when editing either side.
        return httpPostService.postCommentTOQuestion(getUserid(), getQuestionid(), getContent());
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }
}
