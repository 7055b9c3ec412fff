package com.syroro.app.utils;

import android.text.TextUtils;

/**
 * 类名称：HTMLUtil
 *
 * @desc <p>描述： 网页地址工具</p>
 */
public class HTMLUtil {

    /**
     * 是否以 http:// 或 https:// 开头（https 也以 http 开头）
     */
    public static boolean isStartWithHttp(String url) {
        return !TextUtils.isEmpty(url) && url.toLowerCase().startsWith("http");
    }
}
