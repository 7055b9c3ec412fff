/*
 * Requests user/getWeixin_user.html for one numeric user id. The constructor sets that path with
 * progress shown and caching off, and getObservable passes user_id to getWeiXinUserByid.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class WxUserBuIdApi extends BaseApi {

    public WxUserBuIdApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        setCancel(true);
        setCache(false);
        setMothed("user/getWeixin_user.html");
        //这里根据当前的Api接口来设置相应的缓存时间
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    /**
     * Unlike in the other Api classes, the id here is an int, so an instance that is never given
     * an id sends 0 instead of null.
     */
    int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService service = retrofit.create(HttpPostService.class);
        Observable result = service.getWeiXinUserByid(getUser_id());
        return result;
    }
}
