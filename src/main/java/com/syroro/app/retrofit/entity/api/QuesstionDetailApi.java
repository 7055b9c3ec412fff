/*
 * Fetches a question's detail. The caller sets the question id and the user id, and getObservable
 * passes them, question id first, to HttpPostService.getQuesstionDetail. The constructor disables
 * caching, turns the progress display on and sets the method path.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 问题详情(注：状态为finsh时,表示该问题完成，则无追问，状态为finsh时取last_question_id做为追问时的id)
 */


public class QuesstionDetailApi extends BaseApi {


    /**
     * Both ids are plain strings read only when getObservable runs, so they must be set before the
     * request starts. Ids left unset go out as null.
     */
    private String quesstionId;
    private String userId;
    public QuesstionDetailApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*所有方法放到了父类初始化*/
        //手动创建、可以不传
        setCache(false);
        /*网络等待框*/
        setShowProgress(true);
        /*请求路径*/
        setMothed("personal/questionAndAnswer.html");

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // Order matters here: the question id precedes the user id, matching getQuesstionDetail.
        return apiService.getQuesstionDetail(getQuesstionId(),getUserId());
    }

    public String getQuesstionId() {
        return quesstionId;
    }

    public void setQuesstionId(String quesstionId) {
        this.quesstionId = quesstionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
