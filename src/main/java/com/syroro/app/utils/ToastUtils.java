/*
 * Shows a short toast through the application context from any thread.
 */
package com.syroro.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.syroro.app.AppContext;

/**
 * 吐司工具类；也可在子线程调用（转到主线程显示）
 */
public class ToastUtils {

    public static void show(final String msg) {
        // A Toast must be created on a thread that has a Looper, so off the main thread it is
        // posted to the main looper instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppContext.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
