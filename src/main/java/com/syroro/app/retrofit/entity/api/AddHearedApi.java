/*
 * Wraps the answer/addHeared.html call. The caller sets user_id, answer_id and hear_type, and
 * getObservable reads them when called and forwards them, in that order, to
 * HttpPostService.addHeared. The constructor hides the progress dialog, allows cancelling and
 * turns caching off.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

public class AddHearedApi extends BaseApi{
    private String user_id;
    private String answer_id;
    /**
     * Kept as a String and passed through unchanged; nothing here checks or converts it.
     */
    private String hear_type;

    public AddHearedApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(false);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("answer/addHeared.html");
        /**设置 用来判断缓存是否过期 默认60秒*/
        setCookieNetWorkTime(60);
        /**设置 用来判断缓存是否过期 默认1天*/
        setCookieNoNetWorkTime(24 * 60 * 60);
    }
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        // All three arguments are Strings and positional, so their order must match addHeared's
        // parameters; the compiler would not catch a swap.
        return httpPostService.addHeared(getUser_id(), getAnswer_id(), getHear_type());
    }

    public String getHear_type() {
        return hear_type;
    }

    public void setHear_type(String hear_type) {
        this.hear_type = hear_type;
    }
}
