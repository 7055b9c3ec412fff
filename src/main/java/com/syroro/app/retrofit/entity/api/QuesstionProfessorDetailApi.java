/*
 * Fetches a friend-question detail for a given answerer. The caller sets the question id, the user
 * id and answer_user_id, and these are passed in that order to
 * HttpPostService.getProfessorQuesstionDetail. The constructor only disables caching and sets the
 * method path, so progress and cookie settings stay at what BaseApi provides.
 */
package com.syroro.app.retrofit.entity.api;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * 5、好友问答我的详情(注：状态为finsh时,表示该问题完成，则无追问，状态为finsh时取last_question_id做为追问时的id)
 */


public class QuesstionProfessorDetailApi extends BaseApi {


    private String quesstionId;
    private String userId;
    /**
     * This is the answering user's id, sent as the third argument after the question id and the
     * user id.
     */
    private String answer_user_id;

    public QuesstionProfessorDetailApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        /*所有方法放到了父类初始化*/
        //手动创建、可以不传
        setCache(false);
        setMothed("question/askProfessorDetail.html");

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // All three ids are read at this moment. QuesstionProfessorDetailNewApi sends the same
        // three ids through a different path and service method.
        return apiService.getProfessorQuesstionDetail(getQuesstionId(),getUserId(),getAnswer_user_id());
    }

    public String getAnswer_user_id() {
        return answer_user_id;
    }

    public void setAnswer_user_id(String answer_user_id) {
        this.answer_user_id = answer_user_id;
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
