/*
 * FrameLayout button built in code: a centred vertical stack of an icon and a title. The public
 * init supplies the icon, text and Fragment class, and the class name becomes the value getTag
 * returns. The Fragment itself is stored only through setFragment. Selection colours come from the
 * title's ColorStateList and the icon's drawable.
 */
package com.syroro.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroro.app.R;

/**
 * 底部导航按钮：图标 + 文字，选中状态传给子控件（图标用 selector）；
 * 记着它对应的 Fragment 类和已创建的 Fragment
 */
public class NavigationButton extends FrameLayout {

    private Fragment mFragment = null;
    private Class<?> mClx;
    private ImageView mIconView;
    private TextView mTitleView;
    private String mTag;

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called from the constructor so the views exist before the public init(resId, strId, clx)
     * sets them.
     */
    private void init() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        mIconView = new ImageView(getContext());
        mTitleView = new TextView(getContext());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // 选中为主题蓝，未选中为灰
        mTitleView.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(getContext(), R.color.main_blue),
                        ContextCompat.getColor(getContext(), R.color.main_gray)}));
        // setSelected on this button reaches these children because ViewGroup passes the selected
        // state down, which drives both selectors.
        layout.addView(mIconView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layout.addView(mTitleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param resId 图标（selector）
     * @param strId 文字
     * @param clx   选中时创建的 Fragment 类，类名也作为 Fragment 的 tag
     */
    public void init(@DrawableRes int resId, @StringRes int strId, Class<?> clx) {
        mIconView.setImageResource(resId);
        mTitleView.setText(strId);
        mClx = clx;
        // clx must be non-null; getName yields the fully qualified class name.
        mTag = clx.getName();
    }

    public Class<?> getClx() {
        return mClx;
    }

    /**
     * Null until setFragment is called; nothing here creates the Fragment.
     */
    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public String getTag() {
        // Replaces View's tag lookup: whatever setTag stores is no longer returned here, and the
        // result is null until init(resId, strId, clx) runs.
        return mTag;
    }
}
