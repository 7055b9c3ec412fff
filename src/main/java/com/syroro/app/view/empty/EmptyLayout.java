/*
 * A vertical, centered placeholder with a failure icon and a tip line, meant to be inflated from
 * XML. It stays hidden until setErrorType is called with NETWORK_ERROR, which fills in the tip
 * text and shows the view; HIDE_LAYOUT hides it again.
 */
package com.syroro.app.view.empty;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroro.app.R;
import com.syroro.app.utils.DensityUtil;

/**
 * 列表的空白/错误页，默认隐藏
 */
public class EmptyLayout extends LinearLayout {

    /** 加载失败（网络异常） */
    public static final int NETWORK_ERROR = 3;
    /** 隐藏 */
    public static final int HIDE_LAYOUT = 4;

    private TextView mTipView;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.ic_tip_fail);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTipView = new TextView(context);
        mTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTipView.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
        mTipView.setPadding(0, DensityUtil.dip2px(context, 10), 0, 0);
        addView(mTipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Hidden from the start, so the host screen shows nothing extra until an error is
        // reported.
        setVisibility(GONE);
    }

    /**
     * Only the two constants above have an effect; any other value leaves both the text and the
     * visibility as they were.
     */
    public void setErrorType(int type) {
        switch (type) {
            case NETWORK_ERROR:
                // Text is set only here, so the tip line stays empty until the first network
                // error.
                mTipView.setText("网络异常，请稍后重试");
                setVisibility(VISIBLE);
                break;
            case HIDE_LAYOUT:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }
}
