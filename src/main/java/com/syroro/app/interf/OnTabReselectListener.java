package com.syroro.app.interf;

/**
 * 底部 tab 被再次点击时回调给当前页面
 */
public interface OnTabReselectListener {
    void onTabReselect();
}
