/*
 * Request for a classroom share URL: callers set the classroom id and user id, and getObservable
 * sends both to getClassShareUrl.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class ShareClassRoomApi extends BaseApi {

    private String classRoomId;
    private String userId;

    public ShareClassRoomApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        // Unlike its sibling Api classes, this constructor calls neither setMothed nor the
        // progress, cancel, cache or cookie-time setters, so whatever BaseApi starts with stays in
        // effect.
        super(listener, rxAppCompatActivity);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService service=retrofit.create(HttpPostService.class);
        // The user id goes first and the classroom id second, the reverse of the order the fields
        // are declared in.
        Observable result=service.getClassShareUrl(getUserId(), getClassRoomId());
        return result;
    }

    public String getClassRoomId() {
        return classRoomId;
    }

    public void setClassRoomId(String classRoomId) {
        this.classRoomId = classRoomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
