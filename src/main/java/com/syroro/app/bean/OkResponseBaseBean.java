package com.syroro.app.bean;

/**
 * OkHttpUtils 上传接口的回复：ret 为 1 成功、0 失败，msg 为提示
 */
public class OkResponseBaseBean {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
