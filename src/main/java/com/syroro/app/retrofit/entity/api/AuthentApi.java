/*
 * Sends a user's authentication settings: a price, three string flags and an int type. The setters
 * fill the fields, and getObservable passes all six values to HttpPostService.updateAuthent when
 * the request is built. A progress dialog is shown during the call, and dismissing it cancels the
 * request.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 修改认证的价格和免费选项（personal/addAuthentication.html）
 */
public class AuthentApi extends BaseApi {
    private String user_id;
    private String price;
    /**
     * The three is* flags are Strings rather than booleans, so whatever text the caller sets is
     * sent unchanged.
     */
    private String isFreeMoreQuestion;
    private String isFreeHeared;
    private String isKnowledgeOpen;
    /**
     * type is the only int field and defaults to 0 when setType is never called.
     */
    private int type;

    public AuthentApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(true);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("personal/addAuthentication.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // type goes first in the call although it is declared last. It is followed by user_id,
        // price and the three flags in their declared order.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.updateAuthent(getType(), getUser_id(), getPrice(), getIsFreeMoreQuestion(), getIsFreeHeared(), getIsKnowledgeOpen());
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsFreeMoreQuestion() {
        return isFreeMoreQuestion;
    }

    public void setIsFreeMoreQuestion(String isFreeMoreQuestion) {
        this.isFreeMoreQuestion = isFreeMoreQuestion;
    }

    public String getIsFreeHeared() {
        return isFreeHeared;
    }

    public void setIsFreeHeared(String isFreeHeared) {
        this.isFreeHeared = isFreeHeared;
    }

    public String getIsKnowledgeOpen() {
        return isKnowledgeOpen;
    }

    public void setIsKnowledgeOpen(String isKnowledgeOpen) {
        this.isKnowledgeOpen = isKnowledgeOpen;
    }

    public int getType() {
        return type;
    }

    /**
     * Because type is a primitive int, it cannot be left null. Omitting this call sends 0.
     */
    public void setType(int type) {
        this.type = type;
    }
}
