/*
 * Divider decoration that replaces the default listDivider drawable with the one named by
 * drawableId, keeping the given orientation.
 */
package com.syroro.app.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 列表分割线，使用指定的 drawable（如 R.drawable.bg_itemline）
 */
public class RecycleViewDivider extends DividerItemDecoration {

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        super(context, orientation);
        setDrawable(ContextCompat.getDrawable(context, drawableId));
    }
}
