/*
 * VideoView whose measured size comes only from the parent's constraints.
 */
package com.syroro.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 铺满布局给定区域的 VideoView（系统 VideoView 会按视频比例缩小）
 */
public class CustomerVideoView extends VideoView {

    public CustomerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a zero default, getDefaultSize takes the spec size under AT_MOST or EXACTLY and 0
        // under UNSPECIFIED, ignoring the video's aspect ratio.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
