/*
 * FrameLayout that stacks a full-size CircleImageView showing a default mipmap under a badge,
 * which is added after it so it is drawn on top. The badge is a 14dp orange circle with a white
 * 1dp ring and a bold white V at the bottom-right. setImageUrl only replaces the avatar's image,
 * and nothing here hides the badge.
 */
package com.syroro.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syroro.app.R;
import com.syroro.app.utils.DensityUtil;
import com.syroro.app.utils.ImageLoadUtils;

/**
 * 认证用户头像：圆形头像，右下角带“V”标
 */
public class UserBigVHeaderView extends FrameLayout {

    private CircleImageView mAvatarView;

    public UserBigVHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAvatarView = new CircleImageView(context);
        mAvatarView.setImageResource(R.mipmap.me_authentication_head_default);
        addView(mAvatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The badge is a fixed 14dp whatever the view's size, so on a small avatar it covers
        // proportionally more.
        int badgeSize = DensityUtil.dip2px(context, 14);
        TextView badge = new TextView(context);
        badge.setText("V");
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setTypeface(Typeface.DEFAULT_BOLD);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#F5A623"));
        background.setStroke(DensityUtil.dip2px(context, 1), Color.WHITE);
        badge.setBackground(background);
        addView(badge, new LayoutParams(badgeSize, badgeSize, Gravity.RIGHT | Gravity.BOTTOM));
    }

    public void setImageUrl(String url) {
        // Hands the avatar view, the URL and the same default mipmap the constructor set to
        // ImageLoadUtils, where the loading itself happens.
        ImageLoadUtils.getInstance().setImageFromNet(getContext(), mAvatarView, url, R.mipmap.me_authentication_head_default);
    }
}
