package com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api;

/**
 * 替身 (stand-in): replaces BaseResultEntity of the unpublished RxRetrofit helper library.
 * 回复信封 {"ret": int, "msg": string, "data": T}；ret == 1 为成功。
 */
public class BaseResultEntity<T> {
    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
