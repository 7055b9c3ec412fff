package com.syroro.app.retrofit;

import a.aa;
import a.v;

import c.d_2;

import com.syroro.app.retrofit.entity.resulte.UploadResulte;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Separate interface for the upload call. Its path resolves against whatever base URL its own
 * Retrofit instance uses.
 */
public interface HttpUploadService {
    /**
     * uid and auth_key are named parts, and a null one is dropped. image has no part name and must
     * carry its own part headers.
     */
    @Multipart
    @POST("AppYuFaKu/uploadHeadImg")
    d_2<BaseResultEntity<UploadResulte>> uploadImage(
            @Part("uid") aa uid,
            @Part("auth_key") aa auth_key,
            @Part v.b_2 image);
}
