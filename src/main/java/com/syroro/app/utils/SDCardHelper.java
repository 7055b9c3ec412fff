/*
 * Resolves the app-private external files directory through Context.getExternalFilesDir and
 * returns its absolute path.
 */
package com.syroro.app.utils;

import android.content.Context;

import java.io.File;

/**
 * 类名称：SDCardHelper
 *
 * @desc <p>描述： SD卡私有目录</p>
 */
public class SDCardHelper {

    /**
     * SD卡上本应用的私有文件目录（Android/data/包名/files/type），SD卡不可用时返回 null
     */
    public static String getSDCardPrivateFilesDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        return dir == null ? null : dir.getAbsolutePath();
    }
}
