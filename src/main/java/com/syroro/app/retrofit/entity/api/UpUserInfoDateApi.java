/*
 * Request against the user/getAppQrcode.html? path. The caller fills user_id and stringExtra, and
 * getObservable forwards both, in that order, to upUserInfoDate. The constructor switches off
 * progress display and caching and allows cancelling.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class UpUserInfoDateApi extends BaseApi {

    private String user_id;
    /**
     * stringExtra is passed as the second argument of upUserInfoDate and is not read anywhere else
     * in this class.
     */
    private String stringExtra;
    public UpUserInfoDateApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(false);
        setCancel(true);
        setCache(false);
        setMothed("user/getAppQrcode.html?");
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    public String getStringExtra() {
        return stringExtra;
    }

    public void setStringExtra(String stringExtra) {
        this.stringExtra = stringExtra;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService service=retrofit.create(HttpPostService.class);
        // Both values are read only when this method runs, so changing them afterwards does not
        // alter a request that has already been built.
        Observable result=service.upUserInfoDate(getUser_id(),getStringExtra());
        return result;
    }
}
