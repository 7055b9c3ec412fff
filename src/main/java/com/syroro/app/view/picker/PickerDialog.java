/*
 * Base for the bottom pickers: a full-width dialog pinned to the bottom of the screen. It holds a
 * bar, with cancel text on the left and confirm text on the right, above any picker view. Confirm
 * dismisses the dialog and then runs the sure action. The cancel text goes through cancel(), so it
 * shares the single cancel listener that runs the cancel action. createContent is also used on its
 * own by the address popup.
 */
package com.syroro.app.view.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroro.app.R;
import com.syroro.app.utils.DensityUtil;

/**
 * 底部弹出的选择框：顶部左边为取消（文字由调用方给），右边为确定，下面是选择器
 */
public class PickerDialog extends Dialog {

    /**
     * Package-private, so only subclasses in this package create it.
     */
    PickerDialog(Context context, String cancelText, View picker, final Runnable onCancel, final Runnable onSure) {
        super(context, R.style.dialog_bottom_full);
        setContentView(createContent(context, cancelText, picker, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel() rather than dismiss(), so this path also runs the cancel listener
                // set below.
                cancel();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not run the cancel listener, so confirming never triggers the
                // cancel action.
                dismiss();
                onSure.run();
            }
        }));
        // 点取消、返回键、点外部都算取消
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onCancel.run();
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window fills the screen width and wraps its content height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 选择框的内容：顶部“取消 …… 确定”一栏，下面是选择器（地址选择弹窗也用）
     */
    public static View createContent(Context context, String cancelText, View picker,
                                     View.OnClickListener onCancel, View.OnClickListener onSure) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        // Weight 1 makes the cancel text take all the leftover space, which pushes the confirm
        // text to the right end.
        bar.addView(newBarButton(context, cancelText, Color.GRAY, onCancel),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(newBarButton(context, "确定", ContextCompat.getColor(context, R.color.main_blue), onSure),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The picker must not already have a parent, because addView rejects a view attached
        // elsewhere.
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView newBarButton(Context context, String text, int color, View.OnClickListener listener) {
        int padding = DensityUtil.dip2px(context, 15);
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(color);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }
}
