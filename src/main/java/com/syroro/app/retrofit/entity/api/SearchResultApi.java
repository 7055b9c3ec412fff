/*
 * Single-key search request. The constructor sets the search/getSearchResultList.html path and the
 * flags on BaseApi, the caller assigns search_key, and getObservable passes it as the only
 * argument of getSearchResult.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class SearchResultApi extends BaseApi {

    private String search_key;

    public SearchResultApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCancel(true);
        setCache(false);
        setMothed("search/getSearchResultList.html");
        setCookieNetWorkTime(60);
        // 24 * 60 * 60 evaluates to 86400, the value given for the no-network case, against 60 for
        // the network case on the line above.
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService service=retrofit.create(HttpPostService.class);
        Observable result=service.getSearchResult(getSearch_key());
        return result;
    }
}
