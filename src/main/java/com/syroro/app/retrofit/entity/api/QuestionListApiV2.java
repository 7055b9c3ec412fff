/*
 * Requests a page of questions filtered by user, status and law type. The caller sets five string
 * fields. getObservable first rebuilds the method string from the page index, user id and law type
 * id, then passes all five fields to HttpPostService.getQuestionListNew. The constructor sets
 * nothing beyond the BaseApi superclass, so caching, progress and cookie behaviour are whatever
 * BaseApi starts with.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * PageIndex、pageSize、userId、law_type_id;//1.2.3.4.5.6---对应倚天剑.飞信.追债.飞星.弯月刀...
 * 问题列表
 */


public class QuestionListApiV2 extends BaseApi {

    private String PageIndex;
    private String pageSize;
    private String userId;//必填
    private String status;
    private String law_type_id;//1.2.3.4.5.6---对应纳天剑.飞信.追债.飞星.弯月刀...

    public QuestionListApiV2(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);

    }



    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The string is rebuilt on each call from the current fields and joined without
        // separators. Page "1", user "7" and law type "2" give
        // question/getQuestionList_new.htmlPageIndex=1userId=7lawId=2. pageSize and status are
        // left out of this string.
        setMothed("question/getQuestionList_new.html" + "PageIndex=" + getPageIndex() + "userId=" + getUserId() + "lawId=" + getLaw_type_id());
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // The argument order must match getQuestionListNew: page index, page size, user id,
        // status, law type id.
        return apiService.getQuestionListNew(getPageIndex(),getPageSize(),getUserId(),getStatus(),getLaw_type_id());
    }



    public String getPageIndex() {
        return PageIndex;
    }

    /**
     * This writes the capitalised PageIndex field, while the getter and setter names use the
     * lower-case form.
     */
    public void setPageIndex(String pageIndex) {
        this.PageIndex = pageIndex;
    }



    public String getLaw_type_id() {
        return law_type_id;
    }

    public void setLaw_type_id(String law_type_id) {
        this.law_type_id = law_type_id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }






}
