/*
 * Stores and reads simple values in one private preferences file, choosing int or String storage
 * by the runtime type of the value.
 */
package com.syroro.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类（文件 share_data），值为 String 或 int
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            // Anything that is not an Integer is stored as text, so a Boolean becomes "true" and
            // null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /** 按默认值的类型读取 */
    public static Object get(Context context, String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sp(context).getInt(key, (Integer) defaultObject);
        }
        // A default that is not an Integer is cast to String, so a Long default throws
        // ClassCastException.
        return sp(context).getString(key, (String) defaultObject);
    }
}
