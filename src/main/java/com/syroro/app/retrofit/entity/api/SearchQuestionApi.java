/*
 * Describes one paged search request. The constructor fixes the endpoint path and request flags on
 * the BaseApi parent. Callers then set the search key, page index and page size. Later,
 * getObservable builds the HttpPostService proxy and passes those three values to
 * getSearchQuestion. All three fields must be filled before getObservable runs, because they are
 * read only at that point.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class SearchQuestionApi extends BaseApi{

    private String search_key;
    /**
     * Page index and page size are kept as strings and passed through unchanged, so any numeric
     * formatting is left to the caller.
     */
    private String pageIndex;
    private String pageSize;

    public SearchQuestionApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCancel(true);
        setCache(false);
        setMothed("search/searchClassroomList.html");
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24 * 60 * 60);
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
        HttpPostService service=retrofit.create(HttpPostService.class);
        Observable result=service.getSearchQuestion(getSearch_key(),getPageIndex(),getPageSize());
        return result;
    }
}
