/*
 * Requests the details of one classroom question together with a page of its comments. The
 * question is identified by questionId and classId, and the viewer by userId. The caller sets the
 * five string fields, and getObservable passes them to HttpPostService.getCommentDetail. No
 * progress dialog is shown, and the request can be cancelled.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 课堂提问详情及评论（classroomAbout/getClassQuestionDetails.html）
 */
public class CommentDetailApi extends BaseApi {
    /**
     * The paging values are Strings, like the ids, so the caller converts any numeric page
     * position before calling the setters.
     */
    private String pageIndex;
    private String pageSize;
    private String userId;
    /**
     * questionId and classId are sent together. Leaving either one unset sends null in its place.
     */
    private String questionId;
    private String classId;

    public CommentDetailApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("classroomAbout/getClassQuestionDetails.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The paging values go first, followed by userId, questionId and classId in their declared
        // order.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getCommentDetail(getPageIndex(), getPageSize(), getUserId(), getQuestionId(), getClassId());
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
