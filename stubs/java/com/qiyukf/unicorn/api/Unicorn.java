package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for NetEase Qiyu customer service (com.qiyukf.unicorn.api.Unicorn), an outside service that no
 * registry serves: opening the service screen only tells the user it is not available here.
 */
public class Unicorn {

    public static boolean openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, title + "暂不可用", Toast.LENGTH_SHORT).show();
        return false;
    }
}
