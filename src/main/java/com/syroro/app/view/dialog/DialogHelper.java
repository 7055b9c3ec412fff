/*
 * Returns a preconfigured AlertDialog.Builder for a yes/no question, with the confirm and cancel
 * buttons wired to the caller's listeners. Nothing appears until the caller calls show() on the
 * builder or on the dialog it creates, so the caller can still change the builder before then.
 */
package com.syroro.app.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 常用系统对话框
 */
public class DialogHelper {

    /**
     * 确认框（确定 / 取消），调用方 show()
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkClickListener,
                                                       DialogInterface.OnClickListener onCancelClickListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onOkClickListener)
                .setNegativeButton("取消", onCancelClickListener);
    }
}
