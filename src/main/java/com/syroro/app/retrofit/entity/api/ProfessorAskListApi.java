/*
 * Builds the request for one page of experts a user can put questions to, filtered by law type and
 * address. No user id is sent. The constructor fixes the options and the endpoint path, and
 * getObservable forwards the four string values to the Retrofit service.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 可提问的专家列表（question/askProfessorList.html）
 */
public class ProfessorAskListApi extends BaseApi {
    private String pageIndex;
    private String pageSize;
    /**
     * Category filter, sent as set. A null or empty value is passed on, and the server decides its
     * meaning.
     */
    private String law_type_id;
    /**
     * Location filter string, forwarded unchanged alongside the category.
     */
    private String address;

    /**
     * The expert list loads without a dialog and bypasses the cache, so each page reflects the
     * current server data.
     */
    public ProfessorAskListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("question/askProfessorList.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The arguments are page index, page size, law type, then address, which is the field
        // order and matches getProfessorAskList.
        return httpPostService.getProfessorAskList(getPageIndex(), getPageSize(), getLaw_type_id(), getAddress());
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

    public String getLaw_type_id() {
        return law_type_id;
    }

    public void setLaw_type_id(String law_type_id) {
        this.law_type_id = law_type_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
