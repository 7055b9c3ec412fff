/*
 * Adds nothing to HomeClassRoomAdapter; the context and mode pass straight to its constructor.
 */
package com.syroro.app.adapter;

import android.content.Context;

/**
 * 全部专题列表：与首页专题相同的图文条目
 */
public class ThemeListAdapter extends HomeClassRoomAdapter {
    public ThemeListAdapter(Context context, int mode) {
        super(context, mode);
    }
}
