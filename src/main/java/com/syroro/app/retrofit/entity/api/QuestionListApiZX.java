/*
 * Requests a page of questions using only the page index and the page size. getObservable rebuilds
 * the method string from the page index and passes both values to
 * HttpPostService.getQuestionListZX. The constructor sets no options of its own.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * PageIndex、pageSize
 * 问题列表
 */


public class QuestionListApiZX extends BaseApi {

    private String PageIndex;
    private String pageSize;

    public QuestionListApiZX(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
    }



    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Only the page index enters this string: page "3" gives question/getQuestion_zx.html
        // followed by PageIndex=3. Two instances that differ only in page size therefore produce
        // the same string.
        setMothed("question/getQuestion_zx.html" + "PageIndex=" + getPageIndex() );
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.getQuestionListZX(getPageIndex(),getPageSize());
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        PageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }


}
