/*
 * Encodes a Bitmap as PNG bytes in memory, optionally recycling the bitmap afterwards.
 */
package com.syroro.app.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 类名称：Util
 *
 * @desc <p>描述： 微信分享用的图片转换</p>
 */
public class Util {

    /**
     * 位图转为 PNG 字节（微信消息缩略图）
     *
     * @param needRecycle 转换后是否回收位图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The PNG bytes are already in the stream, so recycling here does not change the
            // returned array.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
