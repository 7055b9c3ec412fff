/*
 * Builds the request for one page of questions matching several optional filters. The constructor
 * fixes the options and the endpoint path, seven string fields are filled through setters, and
 * getObservable passes all of them to the Retrofit service in the same order as the fields are
 * declared.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 问题列表（question/getQuestionList.html）
 */
public class QuestionListApi extends BaseApi {
    private String pageIndex;
    private String pageSize;
    private String userId;
    /**
     * Filter values such as status, type, visibility and law type are sent as set. A filter whose
     * setter is never called is passed as null.
     */
    private String status;
    private String type;
    private String isPublic;
    private String law_type_id;

    /**
     * The list loads silently, with no dialog and no caching, so changing a filter and reloading
     * always queries the server.
     */
    public QuestionListApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("question/getQuestionList.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The seven arguments follow the field order exactly: paging, user, then four filters. If
        // a parameter is added, it must be added here and in getQuestionList at the same position.
        return httpPostService.getQuestionList(getPageIndex(), getPageSize(), getUserId(), getStatus(), getType(), getIsPublic(), getLaw_type_id());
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getLaw_type_id() {
        return law_type_id;
    }

    public void setLaw_type_id(String law_type_id) {
        this.law_type_id = law_type_id;
    }
}
