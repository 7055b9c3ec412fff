/*
 * Converts between density-independent units and pixels using the density from the context's
 * display metrics, and logs an activity's default display size, dpi and density. No state is kept;
 * each call reads the metrics afresh.
 */
package com.syroro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * 类名称：DensityUtil
 *
 * @desc <p>描述： DensityUtil</p>
 */
public class DensityUtil {

    private static final String TAG ="DensityUtil";

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dipValue 依赖屏幕密度的值
     * @param context  上下文
     */
    public static int dip2px(Context context, float dipValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        Log.i("NMGBST","======getDisplayMetric.density="+density);
        float scale = dm.density;
        // Adding 0.5 before the int cast truncates makes non-negative results round to nearest: 10
        // dp at density 2.0 gives 20.5, stored as 20.
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param pxValue 依赖于像素转换的值
     * @param context 上下文
     */
    public static int px2dip(Context context, float pxValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        Log.i("NMGBST","======getDisplayMetric.density="+density);
        float scale = dm.density;
        // Inverse of dip2px with the same rounding: 45 px at density 3.0 gives 15.5, truncated to
        // 15.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void printScreenInfo(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        LogX.e(TAG,"----widthpixels = " + dm.widthPixels +
                "\n------heightpixels=" + dm.heightPixels +
                "\n------xdpi=" + dm.xdpi +
                "\n------ydpi=" + dm.ydpi+
                "\n------density=" + (float) dm.densityDpi +
                "\n------fdensity=" + dm.density +
                "\n");


    }

}
