/*
 * Opens the guide on the first launch and the welcome screen after that, then closes itself.
 */
package com.syroro.app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.syroro.app.AppContext;

/**
 * 启动时判断是否第一次打开
 */
public class InitActivity extends Activity {
    protected AppContext mAppContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppContext = (AppContext) getApplication();
        judgeFirst();
    }

    private void judgeFirst(){
        // The flag defaults to 1 and is cleared before the guide opens, so the guide appears only
        // once.
        if (AppContext.get("pref_first_open",1) == 1) {
            //是第一次打开，则打开新手指引界面
            AppContext.set("pref_first_open", 0);
            UIHelper.openGuide(this);
        } else {
            //不是第一次打开则打开欢迎界面
            UIHelper.openWelcomeActivity(this);
        }
        finish();

    }
}
