package com.baidu.android.voicedemo.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.syroro.app.base.BaseActivity;

/**
 * Stand-in for the app's copy of Baidu speech's demo screen (com.baidu.android.voicedemo.activity.ActivityUiDialog),
 * never published: the base of HtmlActivity and ContractDetailActivity. start() stands in for speech
 * recognition with a plain text prompt; the typed text goes to processVoiceMessage(String).
 */
public abstract class ActivityUiDialog extends BaseActivity {

    /** may be called from any thread (e.g. a JavaScript bridge) */
    public void start() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final EditText input = new EditText(ActivityUiDialog.this);
                input.setHint("请说话");
                new AlertDialog.Builder(ActivityUiDialog.this)
                        .setTitle("语音输入")
                        .setView(input)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                processVoiceMessage(input.getText().toString());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    /** the recognised text; subclasses take it further */
    public void processVoiceMessage(String message) {
    }
}
