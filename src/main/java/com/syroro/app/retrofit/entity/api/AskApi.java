/*
 * Submits a question as a multipart POST to question/askQuestion.html. The caller fills nine text
 * fields and a list of file parts through the setters. When getObservable runs, it wraps each text
 * field in a text/plain RequestBody and hands them, together with the file list, to
 * HttpPostService.Ask. The constructor shows the progress dialog but, unlike several sibling
 * request classes, never calls setCache or setCancel, so those stay as BaseApi set them.
 */
package com.syroro.app.retrofit.entity.api;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import com.syroro.app.retrofit.HttpPostService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

public class AskApi extends BaseApi{
    private String user_id;
    private String content;
    /**
     * Sent as the third text part, between content and isAnonymity.
     */
    private String privce;
    private String lawType;
    /**
     * The flags isAnonymity and isPublic are Strings, not booleans, so the exact text the caller
     * stores is what goes out as a text/plain part.
     */
    private String isAnonymity;
    private String type;
    private String isPublic;
    /**
     * Already-built multipart parts, handed to Ask untouched as the last argument; this class does
     * not create or name them, so each part's form field name comes from whoever built it.
     */
    private List<MultipartBody.Part> file_map;
    private String answer_user_id;
    private String first_question_id;

    public AskApi(HttpOnNextListener onNextListener, RxAppCompatActivity rxAppCompatActivity) {
        super(onNextListener, rxAppCompatActivity);
        /*设置是否显示对话框,默认false*/
        setShowProgress(true);
        /*方法-如果需要缓存必须设置这个参数; 非必须*/
        setMothed("question/askQuestion.html");
        /**设置 用来判断缓存是否过期 默认60秒*/
        setCookieNetWorkTime(60);
        /**设置 用来判断缓存是否过期 默认1天*/
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    public String getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(String isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public List<MultipartBody.Part> getFile_map() {
        return file_map;
    }

    public void setFile_map(List<MultipartBody.Part> file_map) {
        this.file_map = file_map;
    }

    public String getAnswer_user_id() {
        return answer_user_id;
    }

    public void setAnswer_user_id(String answer_user_id) {
        this.answer_user_id = answer_user_id;
    }

    public String getFirst_question_id() {
        return first_question_id;
    }

    public void setFirst_question_id(String first_question_id) {
        this.first_question_id = first_question_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrivce() {
        return privce;
    }

    public void setPrivce(String privce) {
        this.privce = privce;
    }

    public String getLawType() {
        return lawType;
    }

    public void setLawType(String lawType) {
        this.lawType = lawType;
    }

    /*
    获取请求Observable*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService  httpPostService  = retrofit.create(HttpPostService.class);
        // Each RequestBody.create call turns one field into a text/plain body. The nine bodies
        // must appear in the same order as Ask's parameters, and since they all share one type, a
        // misplaced field compiles silently. The order here is user_id, content, privce,
        // isAnonymity, type, isPublic, lawType, answer_user_id, first_question_id, then the files.
        return httpPostService.Ask(RequestBody.create(MediaType.parse("text/plain"), getUser_id()),
                RequestBody
                        .create(MediaType
                                .parse("text/plain"), getContent()),
                RequestBody
                        .create(MediaType
                                .parse("text/plain"), getPrivce()),
                RequestBody
                        .create(MediaType
                                .parse("text/plain"), getIsAnonymity()),
                RequestBody
                        .create(MediaType
                                .parse("text/plain"), getType()),
                RequestBody
                        .create(MediaType
                                .parse("text/plain"), getIsPublic()),
                RequestBody
                        .create(MediaType
                                .parse("text/plain"), getLawType()),
                RequestBody
                        .create(MediaType
                                .parse("text/plain"), getAnswer_user_id()),
                RequestBody
                        .create(MediaType
                                .parse("text/plain"), getFirst_question_id()),
                getFile_map());
    }
}
