/*
 * Collects bar settings through chained setters on a new instance for each with() call, and
 * applies them to the activity's window only when init() runs. reset() clears the chained settings
 * but not the record of which title bar was already padded. After destroy() drops the activity, a
 * later init() does nothing.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for ImmersionBar (com.gyf.barlibrary), which no registry serves: the status/navigation bar
 * settings the app chains are kept and applied to the activity's window by init(). Colours are colour
 * resource ids. titleBar(View) lays the content under a transparent status bar and pads that view by the
 * status bar's height.
 */
public class ImmersionBar {

    private static final int NOT_SET = 0;

    private Activity activity;
    private int statusBarColor;
    private int navigationBarColor;
    private boolean darkFont;
    private View titleBar;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private View paddedTitleBar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar reset() {
        statusBarColor = NOT_SET;
        navigationBarColor = NOT_SET;
        darkFont = false;
        titleBar = null;
        fitsSystemWindows = false;
        keyboardEnable = false;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = colorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** alpha darkens the bar where dark icons are not supported; here the icons follow dark alone */
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public void init() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (titleBar != null) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(statusBarColor == NOT_SET ? 0 : ContextCompat.getColor(activity, statusBarColor));
            padTitleBar();
        } else if (statusBarColor != NOT_SET) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        }
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(ui);
        if (navigationBarColor != NOT_SET) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColor));
        }
        if (fitsSystemWindows) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void destroy() {
        activity = null;
        titleBar = null;
        paddedTitleBar = null;
    }

    /** once per view: the title bar grows by the status bar's height, its content moves below it */
    private void padTitleBar() {
        if (titleBar == paddedTitleBar) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            titleBar.setLayoutParams(lp);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        paddedTitleBar = titleBar;
    }
}
