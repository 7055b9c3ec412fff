/*
 * Vertical LinearLayout holding a text view and a toggle label, both built in code. setText and
 * clicks on the label only record state, set mRelayout and request layout. The next onMeasure
 * measures the full text; when it runs past three lines, it caps it if collapsed, labels and shows
 * the toggle, then measures again. The listener hears the new state after each click.
 */
package com.syroro.app.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroro.app.R;

/**
 * 可折叠的长文本：超过 3 行时显示“全文/收起”，点击切换
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView mTv;
    private TextView mButton;
    /** 文字或折叠状态变了，下次测量时重新计算是否需要折叠 */
    private boolean mRelayout;
    private boolean mCollapsed = true;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTv = new TextView(context);
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTv.setTextColor(Color.parseColor("#333333"));
        mTv.setLineSpacing(0, 1.2f);
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mButton = new TextView(context);
        mButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mButton.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
        mButton.setVisibility(GONE);
        mButton.setOnClickListener(this);
        addView(mButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param collapsed 是否折叠显示（列表中由条目记住）
     */
    public void setText(String text, boolean collapsed) {
        mCollapsed = collapsed;
        mRelayout = true;
        mTv.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Only the label has this click listener, and the label is visible only when the text
        // overflows.
        mCollapsed = !mCollapsed;
        mRelayout = true;
        requestLayout();
        if (mListener != null) {
            mListener.onExpandStateChanged(mCollapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no pending change, the maxLines and label visibility set by the last recompute stay
        // in force.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // 先按全文测量，得到行数
        mButton.setVisibility(GONE);
        // Unlimited lines are needed so getLineCount reports the full text, not the previously
        // capped three.
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Three or fewer lines keep the label GONE and the first measurement. For example, five
        // lines collapsed give maxLines 3 and 全文, while five lines expanded give unlimited lines
        // and 收起.
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            mTv.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mButton.setText(mCollapsed ? "全文" : "收起");
        mButton.setVisibility(VISIBLE);
        // Measure again because maxLines and the label's visibility changed after the first pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public interface OnExpandStateChangeListener {
        /**
         * @param collapsed 点击后是否为折叠状态
         */
        void onExpandStateChanged(boolean collapsed);
    }
}
