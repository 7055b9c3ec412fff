/*
 * Requests nearby data around a coordinate. The caller sets a coordinate string and a radius, and
 * getObservable passes both to HttpPostService.getNearby. The constructor fixes the method path,
 * caching, progress display and cookie settings.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 获取附近的数据
 */


public class NearbyGetApi extends BaseApi {

    /**
     * longitude+","+latitude
     */
    String coord;
    /**
     * This is an int field, so a radius that is never set is sent as 0. No range check is made
     * here.
     */
    int radius;

    public NearbyGetApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);

        /*所有方法放到了父类初始化*/
        //手动创建、可以不传
        setShowProgress(true);
        setCancel(true);
        setCache(true);
        setMothed("getNearbyInfo.html?");
        /*cookie有效期*/
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24*60*60);
    }

    public String getCoord() {
        return coord;
    }

    public void setCoord(String coord) {
        this.coord = coord;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The coordinate goes first and the radius second, matching the getNearby parameters. The
        // coordinate string is forwarded as given, without parsing.
        return retrofit.create(HttpPostService.class).getNearby(getCoord(),getRadius());
    }
}
