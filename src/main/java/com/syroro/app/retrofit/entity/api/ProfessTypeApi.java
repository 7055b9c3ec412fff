/*
 * Fetches the list of professional types. It carries no request fields, so getObservable just
 * calls HttpPostService.getProfessTypeList, and the constructor only fixes the method path and
 * request settings.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 获取答主职业类型
 */


public class ProfessTypeApi extends BaseApi {


    public ProfessTypeApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*所有方法放到了父类初始化*/
        //手动创建、可以不传
        setShowProgress(false);
        setCancel(true);
        setCache(false);
        setMothed("personal/getIdentityList.html");
        /*cookie有效期*/
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24*60*60);
    }



    @Override
    public Observable getObservable(Retrofit retrofit) {
        // There are no parameters, so every instance sends the same request.
        return retrofit.create(HttpPostService.class).getProfessTypeList();
    }
}
