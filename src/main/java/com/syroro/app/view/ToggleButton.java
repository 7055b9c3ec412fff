/*
 * Switch view drawn entirely in onDraw: a rounded track, green when on and grey when off, with a
 * white knob at the matching end. toggle flips mToggleOn, redraws and notifies the listener, while
 * setToggleOn and setToggleOff change the state silently.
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
 * 开关按钮：点击切换并回调 OnToggleChanged。
 * 页面另设了点击监听时（会替换掉这里的），由页面调用 toggle()。
 */
public class ToggleButton extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mToggleOn = false;
    private OnToggleChanged mListener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * 切换开关并回调
     */
    public void toggle() {
        mToggleOn = !mToggleOn;
        invalidate();
        // The listener gets the state after the flip.
        if (mListener != null) {
            mListener.onToggle(mToggleOn);
        }
    }

    /** 设为开，不回调 */
    public void setToggleOn() {
        mToggleOn = true;
        invalidate();
    }

    /** 设为关，不回调 */
    public void setToggleOff() {
        mToggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize makes 50 by 30 dp the wrap_content size, capped by an AT_MOST limit, while
        // an EXACTLY spec overrides it.
        setMeasuredDimension(resolveSize(DensityUtil.dip2px(getContext(), 50), widthMeasureSpec),
                resolveSize(DensityUtil.dip2px(getContext(), 30), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();
        float radius = height / 2;
        // 底：开为绿色，关为灰色
        mPaint.setColor(mToggleOn ? Color.parseColor("#4EBB7F") : Color.parseColor("#DADBDA"));
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // 白色圆钮：开在右，关在左
        float border = height / 15;
        mPaint.setColor(Color.WHITE);
        // With height 90 and width 150 px, radius is 45 and border 6, so the knob has radius 39
        // and its centre x is 105 when on and 45 when off.
        float cx = mToggleOn ? width - radius : radius;
        canvas.drawCircle(cx, radius, radius - border, mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
