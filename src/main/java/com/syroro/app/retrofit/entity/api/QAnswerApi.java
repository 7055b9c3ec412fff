/*
 * Uploads an answer as a multipart request. The caller fills six RequestBody fields and one file
 * part, and getObservable passes them in a fixed order to HttpPostService.postQanswerData. Every
 * field is already a RequestBody, so callers must wrap plain text or numbers before setting them.
 * The constructor sets the method path, turns the progress display on, sets a connection time and
 * sets the retry count to 0.
 */
package com.syroro.app.retrofit.entity.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import retrofit2.Retrofit;

/**
 * addAnswer.html
 * userId 、          questionid+0、isFirst+1、 status（1、2、3）content 文字、   duration语音
 * 、截屏file【点击再来一条、就把文字内容传到截屏上】
 */


public class QAnswerApi extends BaseApi {

    /**
     * These are the text parts of the form. Each one must be built as a RequestBody by the caller,
     * and any part left unset is passed as null.
     */
    private RequestBody userId;
    private RequestBody quesstionId;
    private RequestBody isFirst;
    private RequestBody status;
    private RequestBody content;
    private RequestBody duration;

    public RequestBody getDuration() {
        return duration;
    }

    public void setDuration(RequestBody duration) {
        this.duration = duration;
    }

    public RequestBody getStatus() {
        return status;
    }

    public void setStatus(RequestBody status) {
        this.status = status;
    }

    /**
     * This is the single file part of the form, sent last in the argument list.
     */
    private MultipartBody.Part part;//截屏



    public QAnswerApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setMothed("personal/addAnswer.html");
        setShowProgress(true);
        // The connection time is set to 600 and the retry count just below to 0. None of the other
        // request classes here set either value.
        setConnectionTime(600);
        setRetryCount(0);

    }




    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // The argument order must match postQanswerData: user id, question id, isFirst, status,
        // content, duration, then the file part.
        return apiService.postQanswerData(getUserId(),getQuesstionId(),getIsFirst(),getStatus(),getContent(),getDuration(),getPart());
    }








    public RequestBody getUserId() {
        return userId;
    }

    public void setUserId(RequestBody userId) {
        this.userId = userId;
    }

    public RequestBody getQuesstionId() {
        return quesstionId;
    }

    public void setQuesstionId(RequestBody quesstionId) {
        this.quesstionId = quesstionId;
    }

    public RequestBody getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(RequestBody isFirst) {
        this.isFirst = isFirst;
    }



    public RequestBody getContent() {
        return content;
    }

    public void setContent(RequestBody content) {
        this.content = content;
    }

    public MultipartBody.Part getPart() {
        return part;
    }

    public void setPart(MultipartBody.Part part) {
        this.part = part;
    }
}
