package com.syroro.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syroro.app.AppContext;

/**
 * 使用应用统一字体（AppContext.TEXT_TYPE）的 TextView，未设置字体时用系统字体
 */
public class MyFrontTextView extends TextView {

    public MyFrontTextView(Context context) {
        this(context, null);
    }

    public MyFrontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyFrontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (AppContext.TEXT_TYPE != null) {
            setTypeface(AppContext.TEXT_TYPE, getTypeface() == null ? 0 : getTypeface().getStyle());
        }
    }
}
