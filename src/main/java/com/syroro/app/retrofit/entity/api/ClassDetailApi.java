/*
 * Requests one classroom's details from classroom/getClassroomInfo.html: after classId and userID
 * are set, getObservable passes them to HttpPostService.getClassroomDetail. Caching is switched
 * off after the path is set, while the dialog and cancel options remain as BaseApi left them.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 课室详情
 */
public class ClassDetailApi extends BaseApi {
    public String getClassId() {
        return classId;
    }

    private String classId;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    private String userID;


    public ClassDetailApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("classroom/getClassroomInfo.html");
        setCache(false);
    }
    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        // classId goes first and userID second; both are Strings, so a swap would compile and send
        // each id under the wrong parameter.
        return httpPostService.getClassroomDetail(getClassId(), getUserID());
    }
}
