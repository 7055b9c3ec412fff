/*
 * Requests the summed earnings for one user. The caller sets userId, and getObservable rebuilds
 * the method string with that id and passes the same id to HttpPostService.getMyWealthData.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 获取我的积分数据
 * 继承 BaseApi 并且实现代抽象方法
 * 1、设置是否支持缓存
 * 2、是否显示进度圈
 */


public class MyWealthApi  extends BaseApi{

/*
* rx生命周期管理
* 缓存
* 回调
* 自动封装数据结构
* */

    private String userId;


    public MyWealthApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);

        /*所有方法放到了父类初始化*/

        //手动创建、可以不传
        setCache(true);
        // No method path or cookie times are set here; the path is assigned later, inside
        // getObservable.
        setShowProgress(true);

    }



    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The string is rebuilt on every call so it tracks the current userId. For userId "42" it
        // becomes order/getOneSumEarn.html?userid=42, and an unset id gives ...userid=null through
        // string concatenation.
        setMothed("order/getOneSumEarn.html?userid=" + getUserId() );
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.getMyWealthData(getUserId());
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
