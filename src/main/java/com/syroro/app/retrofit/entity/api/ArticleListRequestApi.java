/*
 * Requests one page of articles. pageIndex and pageSize are stored as ints, unlike most list
 * requests here, and getObservable passes them to HttpPostService.getArticleList. No progress
 * dialog is shown, and the request can be cancelled.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 文章列表（homePage/getArticleList.html），分页参数为 int
 */
public class ArticleListRequestApi extends BaseApi {
    /**
     * Both paging fields default to 0. A request built without calling either setter therefore
     * asks for page 0 with page size 0.
     */
    private int pageIndex;
    private int pageSize;

    public ArticleListRequestApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("homePage/getArticleList.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The ints are passed through unchecked, so negative or zero values reach the server as
        // given.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getArticleList(getPageIndex(), getPageSize());
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
