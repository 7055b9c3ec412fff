/*
 * Fetches the document list for a classroom from classroom/getDocumentByClassroomId.html, sending
 * only classroom_id through HttpPostService.getClassroomDocList. The constructor sets just the
 * path, so caching and dialog behaviour follow BaseApi.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class ClassDocListApi extends BaseApi {

    private String classroom_id;

    public ClassDocListApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("classroom/getDocumentByClassroomId.html");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        // classroom_id is read when the request is built, so setClassroom_id must be called before
        // then; an unset field goes out as null.
        return httpPostService.getClassroomDocList(getClassroom_id());
    }

    public String getClassroom_id() {
        return classroom_id;
    }

    public void setClassroom_id(String classroom_id) {
        this.classroom_id = classroom_id;
    }
}
