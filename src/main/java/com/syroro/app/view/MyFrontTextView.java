/*
 * TextView that applies AppContext.TEXT_TYPE at construction.
 */
package com.syroro.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syroro.app.AppContext;

/**
 * 使用应用统一字体（AppContext.TEXT_TYPE）的 TextView
 */
public class MyFrontTextView extends TextView {

    public MyFrontTextView(Context context) {
        this(context, null);
    }

    public MyFrontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getTypeface is null when none was set, so style 0 (normal) is used; otherwise the bold
        // or italic style from XML carries over.
        setTypeface(AppContext.TEXT_TYPE, getTypeface() == null ? 0 : getTypeface().getStyle());
    }
}
