/*
 * Requests classroom/classroomHomepage.html with no parameters via
 * HttpPostService.getHomepageclassroom. Caching is turned on after the path is set, and no expiry
 * timings are set here, so BaseApi's values apply.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/*
* 首页热门课室列表*/
public class HomeClassListApi extends BaseApi {

    public HomeClassListApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("classroom/classroomHomepage.html");
        setCache(true);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        return httpPostService.getHomepageclassroom();
    }
}
