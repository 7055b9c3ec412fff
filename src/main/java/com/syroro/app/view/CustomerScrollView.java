/*
 * ScrollView subclass with only the XML constructor, which passes through; all scrolling behaviour
 * is the parent's.
 */
package com.syroro.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 问题详情页的滚动容器
 */
public class CustomerScrollView extends ScrollView {

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
