/*
 * Searches by keyword, one page at a time. The caller sets the search key, page index and page
 * size, and getObservable passes them to HttpPostService.getSearchPerson. The fields and
 * constructor settings match SearchClassApi, including the method path. The request differs only
 * in the service method it calls.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 *         search_key（搜索关键字）、pageIndex（页面索引）、pageSize（页面大小）
 *
 * 搜索闭包
 */


public class SearchPersonApi extends BaseApi {

    /**
     * All three values are strings read at call time. Unset ones are passed as null, and page
     * values are not checked.
     */
    private String search_key;
    private String pageIndex;
    private String pageSize;

    public SearchPersonApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*所有方法放到了父类初始化*/
        //手动创建、可以不传
        setShowProgress(false);
        setCancel(true);
        setCache(false);
        // SearchClassApi sets this same method string; only the service method called in
        // getObservable differs.
        setMothed("search/searchClassroomList.html");
        /*cookie有效期*/
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24*60*60);
    }

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The order is search key, page index, page size, matching getSearchPerson.
        return retrofit.create(HttpPostService.class).getSearchPerson(getSearch_key(),getPageIndex(),getPageSize());
    }
}
