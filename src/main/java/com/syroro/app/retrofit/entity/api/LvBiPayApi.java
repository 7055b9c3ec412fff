/*
 * Pays for listening to an answer with the account balance. The request carries a user id, a
 * question id, an answer id and an account value. getObservable passes the four string fields to
 * HttpPostService.payBylvbi. As with order creation, a progress dialog is shown, and dismissing it
 * does not cancel the payment call.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 用律币收听回答（pay/useLvbiHeard.html）
 */
public class LvBiPayApi extends BaseApi {
    private String userID;
    private String questionID;
    private String answerID;
    /**
     * account is a String and is sent as set, because no parsing or range check happens here.
     */
    private String account;

    /**
     * setCancel(false) keeps the payment request running if the progress dialog is dismissed.
     */
    public LvBiPayApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*设置对话框点击影藏是否停止网络请求，默认true*/
        setCancel(false);
        setCache(false);//默认设置为不缓存
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("pay/useLvbiHeard.html");
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The arguments follow the declaration order: userID, questionID, answerID, account.
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.payBylvbi(getUserID(), getQuestionID(), getAnswerID(), getAccount());
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getAnswerID() {
        return answerID;
    }

    public void setAnswerID(String answerID) {
        this.answerID = answerID;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
