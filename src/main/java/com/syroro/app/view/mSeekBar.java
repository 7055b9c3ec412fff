/*
 * Wraps a SeekBar with a small gray text to its right in one horizontal row, where the bar takes
 * all the width the text leaves. Range, progress and the change listener pass straight through to
 * the inner bar. The text is set separately through SetValue, so callers must keep the text and
 * the progress in step themselves.
 */
package com.syroro.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syroro.app.utils.DensityUtil;

/**
 * 带数值文字（如 "01:05/10:00"）的进度条
 */
public class mSeekBar extends LinearLayout {

    private SeekBar mSeekBar;
    private TextView mValueView;

    public mSeekBar(Context context) {
        this(context, null);
    }

    public mSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mSeekBar = new SeekBar(context);
        // Zero width with weight 1 lets the bar fill whatever space remains after the text.
        addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mValueView = new TextView(context);
        mValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mValueView.setTextColor(Color.GRAY);
        // A 5dp left padding separates the text from the bar.
        mValueView.setPadding(DensityUtil.dip2px(context, 5), 0, 0, 0);
        addView(mValueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void SetValue(String value) {
        mValueView.setText(value);
    }

    public void setMax(int max) {
        mSeekBar.setMax(max);
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        mSeekBar.setOnSeekBarChangeListener(listener);
    }
}
