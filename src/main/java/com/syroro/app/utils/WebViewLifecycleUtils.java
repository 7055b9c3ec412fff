/*
 * Forwards Activity lifecycle events to a WebView: pause and resume switch both the view and the
 * timers, and destroy detaches the view before stopping and destroying it.
 */
package com.syroro.app.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 类名称：WebViewLifecycleUtils
 *
 * @desc <p>描述： WebView 跟随 Activity 的生命周期</p>
 */
public class WebViewLifecycleUtils {

    public static void onResume(WebView webView) {
        webView.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
        webView.resumeTimers();
    }

    public static void onPause(WebView webView) {
        webView.onPause();
        webView.pauseTimers();
    }

    /**
     * 先从父布局移除再销毁，避免销毁后仍被窗口引用
     */
    public static void onDestroy(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
