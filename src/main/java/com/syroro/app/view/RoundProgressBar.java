/*
 * Custom view that draws a full grey ring and, over it, a clockwise arc for progress out of max,
 * coloured by the playing flag. Each setter stores its value and invalidates.
 */
package com.syroro.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.syroro.app.utils.DensityUtil;

/**
 * 录音控件的圆环进度：灰色底环上画进度弧；录音时为蓝色，回放时为橙色
 */
public class RoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mRingWidth;
    private int mMax = 100;
    private int mProgress;
    private boolean mPlaying;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingWidth = DensityUtil.dip2px(context, 3);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    /**
     * 停在上次结束的位置（录音或回放结束时）
     */
    public void setLastProgress(int lastProgress) {
        setProgress(lastProgress);
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 居中的正方形内画圆环
        float radius = (Math.min(getWidth(), getHeight()) - mRingWidth) / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        if (mMax > 0 && mProgress > 0) {
            mPaint.setColor(Color.parseColor(mPlaying ? "#F5A623" : "#3F8EF5"));
            // The arc starts at -90 degrees, the top of the ring. For example, progress 30 of 120
            // sweeps 90 degrees, progress above max is capped at a full circle, and max 0 draws no
            // arc.
            canvas.drawArc(mOval, -90, 360f * Math.min(mProgress, mMax) / mMax, false, mPaint);
        }
    }
}
