/*
 * Fetches one page of a classroom's question list from classroomAbout/getClassQuestionList.html.
 * The caller sets pageIndex, pageSize, classroom_id and user_id, and getObservable forwards them
 * in that order to HttpPostService.getClassroomCommentList. The constructor sets only the path,
 * leaving the dialog, cancel and cache options to BaseApi.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class ClassCommentListApi extends BaseApi {

    /**
     * Page fields are Strings, so the caller converts numbers itself: page 2 with 10 items is set
     * as "2" and "10". Nothing here checks that they are numeric.
     */
    private String pageIndex;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    private String pageSize;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    private String user_id;

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getClassroom_id() {
        return classroom_id;
    }

    public void setClassroom_id(String classroom_id) {
        this.classroom_id = classroom_id;
    }

    private String classroom_id;

    public ClassCommentListApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("classroomAbout/getClassQuestionList.html");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getClassroomCommentList(getPageIndex(), getPageSize(), getClassroom_id(), getUser_id());
    }
}
