/*
 * Requests a classroom's video information from classroom/getVideoByClassroomId.html, passing
 * classId and userID to HttpPostService.getClassroomVideoDetail. It has the same shape as
 * ClassDetailApi: two String ids, caching disabled, and the other options left as BaseApi set
 * them.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class ClassVideoDetailApi extends BaseApi {

    private String classId;

    public String getClassId() {
        return classId;
    }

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

    public ClassVideoDetailApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("classroom/getVideoByClassroomId.html");
        setCache(false);
    }
    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        // Both ids are read at this point, so setter calls made before the request is built still
        // take effect; the order is classId, then userID.
        return httpPostService.getClassroomVideoDetail(getClassId(), getUserID());
    }
}
