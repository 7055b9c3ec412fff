/*
 * A view group that turns a list of strings into rounded, outlined tags and lays them out left to
 * right, starting a new row when the next tag would pass the right padding edge. setAdapter
 * rebuilds the children. onMeasure and onLayout walk the children with the same wrapping rule: the
 * first sizes the group, the second places each tag. The two must stay in step. Tag taps report
 * their index through the listener set on the group.
 */
package com.syroro.app.view.laybeLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroro.app.utils.DensityUtil;

import java.util.List;

/**
 * 标签流式布局：标签从左到右排列，一行放不下时换行；点击标签回调其位置
 */
public class LaybelLayout extends ViewGroup {

    /**
     * Gap in pixels between tags in a row and between rows, from 10dp.
     */
    private final int mSpacing;
    private OnItemClickListener mOnItemClickListener;

    public LaybelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = DensityUtil.dip2px(context, 10);
    }

    public void setAdapter(Adapter adapter) {
        // Old tags are removed first, so each call shows exactly the adapter's list.
        removeAllViews();
        int padH = DensityUtil.dip2px(getContext(), 12);
        int padV = DensityUtil.dip2px(getContext(), 5);
        for (int i = 0; i < adapter.mData.size(); i++) {
            TextView tag = new TextView(getContext());
            tag.setText(adapter.mData.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(Color.parseColor("#666666"));
            tag.setPadding(padH, padV, padH, padV);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(DensityUtil.dip2px(getContext(), 15));
            // The stroke is one pixel wide and is not scaled by density.
            background.setStroke(1, Color.parseColor("#CCCCCC"));
            tag.setBackground(background);
            // Copied into a final local so each click handler keeps its own index.
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the listener can be set before or after setAdapter.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 清空标签
     */
    public void clearData() {
        removeAllViews();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the width spec carries no size, this is zero or less, so every tag after the first
        // starts its own row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wraps only when the row already holds a tag, so a tag wider than the row is still
            // placed, alone on its row. Example with maxWidth 300 and spacing 10: widths 120, 120
            // and 100 give x of 130, then 260; 260 + 100 > 300, so the third tag starts row two at
            // y = first row height + 10.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            x += w + mSpacing;
            // Removes the trailing spacing; in the example, usedWidth ends at 250, the widest row.
            usedWidth = Math.max(usedWidth, x - mSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row's height is added here because the loop adds heights only when it wraps;
        // with no children this is just the padding.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size within an AT_MOST limit and takes the spec size when
        // the spec is EXACTLY.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Row breaks use the width the group was actually given.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            // Children keep their measured size; their offsets start inside the padding.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * 标签文字
     */
    public static class Adapter {

        /**
         * Read directly by setAdapter. The list is stored, not copied, and tags are built from it
         * only when setAdapter runs.
         */
        private final List<String> mData;

        public Adapter(List<String> data) {
            mData = data;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
