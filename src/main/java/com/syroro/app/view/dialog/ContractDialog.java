/*
 * Builds a centered, rounded dialog in code with a title, an email field and a send button, and
 * sends the documents of the given order to the typed address. The constructor lays out the views
 * and sizes the window. Tapping send runs send(), which checks the address against a pattern and
 * then calls AppLinkApi.professorExportContract with the order number, the email and the current
 * user id. The dialog closes only when that call reports success; on error it stays open and shows
 * a toast, so the user can try again.
 */
package com.syroro.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.DensityUtil;
import com.syroro.app.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

/**
 * 已购文书的下载：填写邮箱，把订单的文件发送到邮箱
 */
public class ContractDialog extends Dialog {

    /**
     * Kept for the API call and for reading the current user id when send runs.
     */
    private final Activity mActivity;
    private final String mOrderNum;
    private EditText mEmailView;

    /**
     * @param orderNum 订单号
     * @param type     订单类型（发送邮件的接口只需订单号）
     */
    public ContractDialog(Activity activity, String orderNum, int type) {
        super(activity);
        mActivity = activity;
        mOrderNum = orderNum;
        // Must run before setContentView, because a window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DensityUtil.dip2px(activity, 20);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is half (10dp of 20dp) because the send button below adds its own
        // 10dp above and below.
        root.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dip2px(activity, 8));
        root.setBackground(background);

        TextView titleView = new TextView(activity);
        titleView.setText("发送到邮箱");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEmailView = new EditText(activity);
        mEmailView.setHint("请输入您的邮箱");
        mEmailView.setSingleLine();
        mEmailView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        root.addView(mEmailView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView sendView = new TextView(activity);
        sendView.setText("发送");
        sendView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sendView.setTextColor(ContextCompat.getColor(activity, R.color.main_blue));
        sendView.setGravity(Gravity.CENTER);
        sendView.setPadding(0, padding / 2, 0, padding / 2);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        root.addView(sendView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // Clearing the window's own background lets the white fill and 8dp rounded corners of root
        // show through.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is four fifths of the screen width; for example, 1080 px gives 864 px. Height
        // wraps the content.
        getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void send() {
        // Surrounding spaces are removed before both the check and the request.
        String email = mEmailView.getText().toString().trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            ToastUtils.show("请输入正确的邮箱");
            return;
        }
        // String concatenation turns the numeric user id into the text form the API takes.
        AppLinkApi.professorExportContract(mOrderNum, email, AccountHelper.getUserId(mActivity) + "", mActivity,
                new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // Only this success path closes the dialog.
                        ToastUtils.show("已发送到您的邮箱");
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first; the dialog then stays open so the
                        // address can be corrected and sent again.
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }
                });
    }
}
