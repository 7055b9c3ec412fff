/*
 * Holds the activities reported created and not yet destroyed in a static stack fed by
 * AppContext's lifecycle callbacks; AppExit finishes them all and empties the stack.
 */
package com.syroro.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：AppContext 登记每个创建/销毁的 Activity，AppExit 关闭全部。
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 退出应用：关闭所有 Activity（调用方随后可再打开登录页或首页）
     */
    public void AppExit(Context context) {
        // Iterates a copy so changes to the stack during the loop cannot break iteration;
        // activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once; a later removeActivity from onActivityDestroyed finds nothing and does
        // nothing.
        activityStack.clear();
    }
}
