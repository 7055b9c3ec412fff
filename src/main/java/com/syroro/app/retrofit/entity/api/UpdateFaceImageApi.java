/*
 * Uploads an image as a multipart request to user/updateUser.html. The caller supplies the file as
 * a prebuilt MultipartBody.Part plus a user id. getObservable wraps the id in a text/plain
 * RequestBody and passes both to updateFaceImage. This is one of the two Api classes here that
 * turn the progress display on.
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

import retrofit2.Retrofit;

public class UpdateFaceImageApi extends BaseApi {


    private MultipartBody.Part part;

    public UpdateFaceImageApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
        setCancel(true);
        setCache(false);
        setMothed("user/updateUser.html");
        setCookieNetWorkTime(60);
        setCookieNoNetWorkTime(24 * 60 * 60);
    }

    public MultipartBody.Part getPart() {
        return part;
    }

    public void setPart(MultipartBody.Part part) {
        this.part = part;
    }

    String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService service=retrofit.create(HttpPostService.class);
        // user_id must be set before this runs: RequestBody.create reads the string's bytes, so a
        // null id fails here and never reaches the server.
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"),getUser_id());
        Observable result= service.updateFaceImage(getPart(),id);
        return result;
    }
}
