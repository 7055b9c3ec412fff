/*
 * Declares one multipart upload endpoint: the caller wraps uid and auth_key as RequestBody parts,
 * supplies a prebuilt named image part, and gets an Observable of BaseResultEntity wrapping
 * UploadResulte.
 */
package com.syroro.app.retrofit;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import rx.Observable;

import com.syroro.app.retrofit.entity.resulte.UploadResulte;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface HttpUploadService {
    @Multipart
    @POST("AppYuFaKu/uploadHeadImg")
    Observable<BaseResultEntity<UploadResulte>> uploadImage(
            @Part("uid") RequestBody uid,
            @Part("auth_key") RequestBody auth_key,
            @Part MultipartBody.Part image);
}
