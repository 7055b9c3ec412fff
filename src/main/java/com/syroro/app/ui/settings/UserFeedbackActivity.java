/*
 * Collects feedback text and a phone number and submits them with the user id to upDataFeedback.
 * The top bar's mUpdata button, relabelled as submit, checks both fields before sending. A
 * successful reply shows a toast and closes the screen. A text watcher on the content field keeps
 * the counter label in step with the text length.
 */
package com.syroro.app.ui.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

public class UserFeedbackActivity extends BaseActivity {

    @Bind(R.id.feedback_context_et)
    EditText mFeedbackContextEt;
    @Bind(R.id.ask_count_tv)
    MyFrontTextView mAskCountTv;
    @Bind(R.id.feedback_phone_et)
    EditText mFeedbackPhoneEt;

    /**
     * Holds the user id as text; it is set in initData and sent with each submission.
     */
    String user_id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("用户反馈");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
        // The right button is removed, and mUpdata is shown in its place to act as the submit
        // action.
        mUpdata.setVisibility(View.VISIBLE);
        mUpdata.setText("提交");
        mUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String context = mFeedbackContextEt.getText().toString();
                String phone = mFeedbackPhoneEt.getText().toString();
                // The checks run in order: an empty content field stops submission with a prompt
                // before the phone is looked at.
                if (StringUtils.isEmpty(context)){
                    ToastUtils.show("请输入反馈内容！");
                    return;
                }

                // The phone must pass StringUtils.isPhone; the request is sent only when both
                // checks pass.
                if (!StringUtils.isPhone(phone)){
                    ToastUtils.show("请输入正确的手机号！");
                    return;
                }

                upData(context,phone);

            }
        });

    }

    private void upData(String context, String phone) {

        // Only the success callback is overridden here, and any reply string counts as success
        // without its content being inspected.
        AppLinkApi.upDataFeedback(this, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                ToastUtils.show("提交成功！");
                finish();
            }
        },context,phone,user_id);



    }


    @Override
    public void initData() {
        user_id = String.valueOf(AccountHelper.getUserId(this));
        mFeedbackContextEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // onTextChanged fires on every edit, so the counter updates as each character is typed
            // or deleted.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                doChanged();
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
    }

    private void doChanged() {
        // At 120 characters or more, a toast appears on each further change. The counter reads
        // length over 120, for example 37 characters shows 37/120.
        if (mFeedbackContextEt.getText().length() >=120){
            ToastUtils.show("输入框限制字数够了哦！");
        }
        mAskCountTv.setText(mFeedbackContextEt.getText().length()+"/"+"120");
    }
}
