/*
 * Builds a centered alert in code: a bold title, a message, a one-pixel divider and a row of
 * buttons, on a rounded white card four fifths of the screen wide. The button row depends on the
 * listener passed in. Without one there is a single button that closes the dialog. With one there
 * are two equal halves: cancel closes the dialog, and confirm only calls the listener.
 */
package com.syroro.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroro.app.R;
import com.syroro.app.utils.DensityUtil;

/**
 * 居中的提示框：标题、内容、按钮。
 * 有确定监听时为“取消 / 确定”两个按钮（确定后由调用方关闭）；没有时只有“我知道了”。
 */
public class MalertDialog extends Dialog {

    public MalertDialog(Context context, String title, String message, final View.OnClickListener okListener) {
        super(context);
        // Must come before setContentView, because a window rejects feature requests once content
        // has been added.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        int padding = DensityUtil.dip2px(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dip2px(context, 8));
        root.setBackground(background);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        // The title has no bottom padding so the message sits close beneath it.
        titleView.setPadding(padding, padding, padding, 0);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.DKGRAY);
        // Adds no extra pixels and multiplies the line height by 1.2.
        messageView.setLineSpacing(0, 1.2f);
        // A 10dp top gap under the title and a 20dp bottom gap above the divider.
        messageView.setPadding(padding, padding / 2, padding, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is exactly one pixel high at any screen density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Shared by the single button and the cancel button.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // No listener means one button; its weight of 1 gives it the whole row.
        if (okListener == null) {
            buttons.addView(newButton(context, "我知道了", dismissListener));
        } else {
            buttons.addView(newButton(context, "取消", dismissListener));
            // Confirm gets the caller's listener unchanged, so the dialog stays open until the
            // caller dismisses it.
            buttons.addView(newButton(context, "确定", okListener));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // A transparent window background lets the rounded corners of root show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Four fifths of the screen width; for example, 720 px gives 576 px.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView newButton(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
        button.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 13);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(listener);
        // Zero width with weight 1 makes the buttons share the row equally, so two buttons get
        // half each.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }
}
