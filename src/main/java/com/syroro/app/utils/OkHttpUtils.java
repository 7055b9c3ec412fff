/*
 * Sends two kinds of requests through one shared OkHttpClient and reports the outcome to a Handler
 * that the caller supplies. Each call is enqueued, so the callbacks run on an OkHttp worker
 * thread, and sendMessage carries the result over to the Handler's thread. HandlerCallback
 * supplies the failure path shared by both requests, and each request overrides only onResponse.
 */
package com.syroro.app.utils;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.syroro.app.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 不经 Retrofit 的请求：带图片的表单上传、微信授权码换 access_token。
 * 结果发给 Handler：what == 1 为成功（obj 为结果），what == 0 为失败（obj 为异常）。
 */
public class OkHttpUtils {

    private static OkHttpUtils instance;
    private OkHttpClient client = new OkHttpClient();

    private OkHttpUtils() {
    }

    /**
     * Checks the field once without the lock and again inside it, so the instance is built only on
     * the first call.
     */
    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 多部分表单 POST 到 AppConfig.BASE_URL + url：params 为文本字段，每个图片为一个名为 "file" 的文件部分；
     * 回复按 mClass 解析后作为 obj 发出
     */
    public void uploadImg(List<File> files, Map<String, String> params, String url, final Handler handler, final Class mClass) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value goes out as an empty field instead of being dropped.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (File file : files) {
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        Request request = new Request.Builder().url(AppConfig.BASE_URL + url).post(builder.build()).build();
        client.newCall(request).enqueue(new HandlerCallback(handler) {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Gson parse failures are RuntimeExceptions, so a malformed body, or one that
                    // doesn't fit mClass, is reported as what == 0 instead of escaping the
                    // callback.
                    sendMessage(handler, 1, new Gson().fromJson(response.body().string(), mClass));
                } catch (RuntimeException e) {
                    sendMessage(handler, 0, e);
                }
            }
        });
    }

    /**
     * 微信授权码换 access_token / openid（本机的桩服务器代替微信的接口）；obj 为回复的 JSON 文本
     */
    public void getWXmsg(String code, final Handler handler) {
        Request request = new Request.Builder()
                .url(AppConfig.BASE_URL + "sns/oauth2/access_token?grant_type=authorization_code&code=" + code)
                .build();
        client.newCall(request).enqueue(new HandlerCallback(handler) {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is passed on as raw text, and parsing it is left to the Handler.
                sendMessage(handler, 1, response.body().string());
            }
        });
    }

    /** 失败时发 what == 0 */
    private abstract static class HandlerCallback implements Callback {
        private final Handler handler;

        HandlerCallback(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            sendMessage(handler, 0, e);
        }
    }

    private static void sendMessage(Handler handler, int what, Object obj) {
        // obtainMessage takes a pooled Message and sets this handler as its target.
        Message msg = handler.obtainMessage(what, obj);
        handler.sendMessage(msg);
    }
}
