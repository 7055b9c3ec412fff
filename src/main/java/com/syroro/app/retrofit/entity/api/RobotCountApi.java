/*
 * Fetches a robot count with no request parameters by calling HttpPostService.getRobotCount. The
 * constructor only disables caching and sets the method path.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 随机法宝消息
 * |senser_Content|   String    |发送语音转换成的文字
 * |questionId |   String        |问题Id
 * |answerId|   String            |回答Id
 * |senser_Count|   int            |敏感次数
 */


public class RobotCountApi extends BaseApi {



    public RobotCountApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*所有方法放到了父类初始化*/

        //手动创建、可以不传
        setCache(false);
        // No progress, cancel or cookie options are set here, so those come from BaseApi.
        setMothed("personal/getRobotCount");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getRobotCount();
    }
}
