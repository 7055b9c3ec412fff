package com.syroro.app.utils;

import android.util.Log;

/**
 * 类名称：LogX
 *
 * @desc <p>描述： 日志输出</p>
 */
public class LogX {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
