/*
 * Bottom sheet dialog built in code: a one-row layout with an input box and a send label. send
 * trims the input, rejects empty text with a toast, passes the text to the listener, clears the
 * box and dismisses. The window is pinned to the bottom at full width.
 */
package com.syroro.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroro.app.R;
import com.syroro.app.utils.DensityUtil;
import com.syroro.app.utils.ToastUtils;

/**
 * 底部评论输入框：输入内容点“发送”，交给 OnSendListener 后清空并关闭
 */
public class CommentDialog extends Dialog {

    private EditText mEditText;
    private OnSendListener mOnSendListener;

    public CommentDialog(Context context) {
        super(context, R.style.dialog_bottom_full);
        int padding = DensityUtil.dip2px(context, 10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        mEditText = new EditText(context);
        mEditText.setHint("说点什么吧");
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The box grows to four lines, then scrolls within itself.
        mEditText.setMaxLines(4);
        // Zero width with weight 1 gives the input all the width the send label leaves.
        root.addView(mEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView sendView = new TextView(context);
        sendView.setText("发送");
        sendView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sendView.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
        sendView.setPadding(padding, padding, 0, padding);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        root.addView(sendView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Set after setContentView so the window spans the screen width and wraps the content
        // height, whatever width the dialog style would otherwise give.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 弹出时打开软键盘，输入框随键盘上移
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void send() {
        // Trimming makes whitespace-only input count as empty: "   " becomes "" and shows the
        // toast with the dialog still open.
        String content = mEditText.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.show("请输入内容");
            return;
        }
        if (mOnSendListener != null) {
            // The listener gets the trimmed text; with no listener the text is still cleared and
            // the dialog closed.
            mOnSendListener.sendComment(content);
        }
        // Clearing before dismiss means showing the same instance again starts with an empty box.
        mEditText.setText("");
        dismiss();
    }

    public void setOnSendListener(OnSendListener listener) {
        mOnSendListener = listener;
    }

    public interface OnSendListener {
        void sendComment(String content);
    }
}
