/*
 * Asks the system ConnectivityManager, through the application context, whether the active network
 * is connected.
 */
package com.syroro.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syroro.app.AppContext;

/**
 * 类名称：TDevice
 *
 * @desc <p>描述： 设备信息</p>
 */
public class TDevice {

    /**
     * 当前是否有可用网络
     */
    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, info is null and the device counts as offline.
        return info != null && info.isConnected();
    }
}
