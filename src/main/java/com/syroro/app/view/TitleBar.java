/*
 * FrameLayout title bar assembled in code: a centred single-line title, a right icon and a left
 * icon as 48dp squares, and a red circular badge over the left icon's top-right corner. The icons
 * and badge start GONE, and setIcon, setIconLeft and setDotIcon reveal them. The setters only
 * change these four child views.
 */
package com.syroro.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syroro.app.utils.DensityUtil;

/**
 * 标签页顶部标题栏：居中标题，右侧图标（搜索等），左侧图标及其未读角标
 */
public class TitleBar extends FrameLayout {

    private TextView mTitleView;
    private ImageView mIconView;
    private ImageView mIconLeftView;
    private TextView mDotView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int padding = DensityUtil.dip2px(context, 12);
        int iconSize = DensityUtil.dip2px(context, 48);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setSingleLine();
        // The title is centred in the whole bar, not between the icons, so its position does not
        // depend on which icons are shown.
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mIconView = new ImageView(context);
        mIconView.setPadding(padding, padding, padding, padding);
        mIconView.setVisibility(GONE);
        // The 12dp padding on every side shrinks the drawn image to 24dp while keeping a 48dp
        // touch area.
        addView(mIconView, new LayoutParams(iconSize, iconSize, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        mIconLeftView = new ImageView(context);
        mIconLeftView.setPadding(padding, padding, padding, padding);
        mIconLeftView.setVisibility(GONE);
        addView(mIconLeftView, new LayoutParams(iconSize, iconSize, Gravity.LEFT | Gravity.CENTER_VERTICAL));

        // 左侧图标右上角的红色圆点，显示未读数
        int dotSize = DensityUtil.dip2px(context, 16);
        mDotView = new TextView(context);
        mDotView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mDotView.setTextColor(Color.WHITE);
        mDotView.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        mDotView.setBackground(dot);
        mDotView.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // For example, with padding 36, iconSize 144 and dotSize 48 px, leftMargin is 144 - 48 -
        // 12 = 84, placing the dot from 84 to 132 inside the left icon's 0 to 144.
        dotParams.leftMargin = iconSize - dotSize - padding / 3;
        // With CENTER_VERTICAL, FrameLayout subtracts bottomMargin from the centred top, so 144 /
        // 2 - 36 / 2 = 54 px lifts the dot to the icon's upper edge.
        dotParams.bottomMargin = iconSize / 2 - padding / 2;
        addView(mDotView, dotParams);
    }

    public void setTitle(@StringRes int titleRes) {
        mTitleView.setText(titleRes);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    /**
     * 右侧图标：0 不显示，-1 显示系统搜索图标
     */
    public void setIcon(@DrawableRes int iconRes) {
        if (iconRes == 0) {
            mIconView.setVisibility(GONE);
            return;
        }
        mIconView.setImageResource(iconRes == -1 ? android.R.drawable.ic_menu_search : iconRes);
        mIconView.setVisibility(VISIBLE);
    }

    public void setIconOnClickListener(View.OnClickListener listener) {
        mIconView.setOnClickListener(listener);
    }

    /**
     * Any call shows the left icon; no method here returns it to GONE.
     */
    public void setIconLeft(@DrawableRes int iconRes) {
        mIconLeftView.setImageResource(iconRes);
        mIconLeftView.setVisibility(VISIBLE);
    }

    public void setIconLeftOnClickListener(View.OnClickListener listener) {
        mIconLeftView.setOnClickListener(listener);
    }

    /**
     * @param visibility 未读角标的显示状态（View.VISIBLE / View.GONE）
     */
    public void setDotIcon(int visibility) {
        mDotView.setVisibility(visibility);
    }

    public void setDotText(String text) {
        mDotView.setText(text);
    }
}
