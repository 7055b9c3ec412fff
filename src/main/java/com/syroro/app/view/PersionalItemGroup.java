/*
 * Wraps a row layout holding a title, a content text and a right-side image in a FrameLayout,
 * fills it from the ItemGroup XML attributes and passes row taps on to a listener. Every
 * constructor runs initView, then initAttrs, then setData, so the child views and attribute values
 * both exist before setData writes to them. Callers can later replace the title or content text
 * and register an ItemOnClickListener.
 */
package com.syroro.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroro.app.R;

public class PersionalItemGroup extends FrameLayout {
    /**
     * Without an attribute set, init falls back to the default attribute values.
     */
    public PersionalItemGroup(Context context) {
        super(context);
        init(context, null);
    }

    public PersionalItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PersionalItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private View mView;
    private TextView tvTitle;
    private TextView tv_content;
    private ImageView ivRight;
    private RelativeLayout rlItemGroup;
    private View line;
    private String strTitle;
    private Drawable drawableLeft;
    private Drawable drawableright;
    private int lineHeight;
    private int lineColor;

    ItemOnClickListener itemOnClickListener;

    private void init(Context context, AttributeSet attrs) {
        initView(context);
        initAttrs(context, attrs);
        setData();

    }

    /**
     * Absent attributes fall back to getString's and getDrawable's null, a lineHeight of 1 and
     * Color.LTGRAY.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);
        // Attribute indices within R.styleable.ItemGroup
        strTitle = array.getString(0);
        drawableLeft = array.getDrawable(1);
        drawableright = array.getDrawable(2);
        lineHeight = array.getInt(4, 1);
        lineColor = array.getColor(3, Color.LTGRAY);
        // The TypedArray must not be read after recycle, so every value is copied into fields
        // first.
        array.recycle();
    }

    private void initView(Context context) {
        // With a null root, view_item's own root layout attributes are dropped, and addView then
        // gives it FrameLayout's default match-parent params.
        mView = LayoutInflater.from(context).inflate(R.layout.view_item, null);
        rlItemGroup = (RelativeLayout) mView.findViewById(R.id.rl_item_group);
        tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        ivRight = (ImageView) mView.findViewById(R.id.iv_right);
        tv_content = (TextView) mView.findViewById(R.id.tv_content);
        addView(mView);
        // The listener field is read when the tap happens, so a listener registered after
        // construction still receives it.
        rlItemGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onItmeClick(v);
                }
            }
        });
    }

    private void setData() {
        tvTitle.setText(strTitle);
        if (drawableLeft != null) {
            // setCompoundDrawables draws nothing without bounds, so a 48x48 intrinsic icon gets
            // bounds (0,0,48,48).
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            tvTitle.setCompoundDrawables(drawableLeft, null, null, null);
        }
        if (drawableright != null)
            ivRight.setImageDrawable(drawableright);
        // This replaces any background set in view_item with the item selector.
        rlItemGroup.setBackgroundResource(R.drawable.selector_bg_item);

    }

    /**
     * Null or empty content is ignored, so passing "" cannot clear text that was already shown.
     */
    public void setItemContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
    }

    public void setTitleContent(String title) {   //设置修改标题
        // As with content, null or empty input keeps the title that came from XML.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }


    /**
     * The view passed to onItmeClick is the clicked rlItemGroup row, not this group.
     */
    public interface ItemOnClickListener {
        public void onItmeClick(View v);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
