/*
 * Subclass of the support library DividerItemDecoration that only forwards the context and
 * orientation constructor.
 */
package com.syroro.app.view;

import android.content.Context;

/**
 * 列表分割线（系统 listDivider），沿用 support 库的 DividerItemDecoration
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
