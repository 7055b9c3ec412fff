/*
 * Keeps the running Application in a static field, feeds AppManager's activity stack through
 * lifecycle callbacks, and wraps the default SharedPreferences in static get/set helpers. Every
 * static helper reads the instance set in onCreate, so they work only after the framework has
 * created the application. clearAppCache empties one app-specific external directory.
 */
package com.syroro.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syroro.app.ui.account.AccountHelper;

import java.io.File;

/**
 * 全局应用程序类：单例、偏好设置读写、清理缓存
 */
public class AppContext extends Application {

    private static AppContext instance;

    /** 输入框等使用的字体 */
    public static Typeface TEXT_TYPE = Typeface.DEFAULT;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before AccountHelper.init and before any Activity exists, so code reached from
        // either can already call getInstance or the preference helpers.
        instance = this;
        AccountHelper.init(this);
        // 登记 Activity，供 AppManager.AppExit 关闭
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each created Activity is pushed here and popped on destroy, so AppExit sees
                // every registered activity not yet destroyed.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static AppContext getInstance() {
        return instance;
    }

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    public static int get(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void set(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after set already sees the new value.
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void set(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * 清除 app 缓存：设置页显示大小的 "vedio" 私有目录里的文件
     */
    public void clearAppCache() {
        File dir = getExternalFilesDir("vedio");
        // getExternalFilesDir returns null when external storage is unavailable; then there is
        // nothing to clear.
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null if the path is not a readable directory; only direct entries are
        // deleted, and delete's result is not checked.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
