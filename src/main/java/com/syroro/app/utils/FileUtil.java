/*
 * Measures how much disk space a file or a directory tree takes, and formats a byte count as short
 * text with a unit. getDirSize recurses through subdirectories, and FormetFileSize picks the unit
 * by powers of 1024.
 */
package com.syroro.app.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 类名称：FileUtil
 *
 * @desc <p>描述： 文件大小统计与格式化</p>
 */
public class FileUtil {

    /**
     * 目录下所有文件的总字节数（含子目录）；传入文件时返回其大小
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        // listFiles returns null when the directory can't be read, and that case counts as 0 bytes
        // instead of failing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * 字节数转为可读大小，如 1536 → "1.50KB"
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        } else {
            return df.format((double) size / 1073741824) + "GB";
        }
    }
}
