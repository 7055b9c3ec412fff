/*
 * Links a phone number to an account and, if needed, sets a password, using the openid and
 * access_token passed in by the launching intent. The screen starts in phone mode (mType 1). There
 * the user requests an SMS code, which starts a 60-second countdown thread that drives the button
 * text through handler. Confirming sends the phone and code to LoginPost. If the returned user has
 * no password, mType becomes 0, the same layout shows two password fields, and the next confirm
 * sends the password through updateUser. onDestroy stops the countdown and clears queued messages.
 */
package com.syroro.app.ui.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

public class WxBindingActivity extends BaseActivity {
    @Bind(R.id.num_et)
    EditText mNumEt;
    @Bind(R.id.phone_num_et)
    EditText mPhoneNumEt;
    @Bind(R.id.num_ture_et)
    EditText mNumTureEt;
    @Bind(R.id.code_et)
    EditText mCodeEt;
    @Bind(R.id.get_code_bt)
    Button mGetCodeBt;
    @Bind(R.id.set_password_hint_tv)
    MyFrontTextView mSetPasswordHintTv;
    @Bind(R.id.ture_bt)
    Button mTureBt;

    /**
     * Screen mode: 1 shows the phone and code fields, and 0 shows the two password fields.
     * showView and setPassword both branch on it, and only the LoginPost success path switches it
     * to 0.
     */
    private int mType = 1;

    protected AppContext mAppContext;
    private int user_id;
    private String openid;
    private String access_token;
    /**
     * Countdown worker. handler ignores messages while this is null, which lets onDestroy silence
     * ticks that are already in flight.
     */
    private Thread mCountDownThread;
    public int area_type = 0;
    public String address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mAppContext = (AppContext) getApplication();
        openid = getIntent().getStringExtra("openid");
        access_token = getIntent().getStringExtra("access_token");
        // Location values stored in AppContext under address and cityCode. They are read once here
        // and sent with LoginPost, falling back to the given defaults when nothing was stored.
        address = mAppContext.get("address", "");
        area_type = mAppContext.get("cityCode", 0);
        setTitleText("完善信息");
        showView(mType);
    }

    /**
     * The parameter shadows the field, so callers pass the mode explicitly. The two modes show
     * disjoint sets of views, and every view is set in both branches, so switching back and forth
     * leaves no stale visibility.
     */
    private void showView(int mType) {
        if (mType == 0) {
            mPhoneNumEt.setVisibility(View.GONE);
            mCodeEt.setVisibility(View.GONE);
            mGetCodeBt.setVisibility(View.GONE);

            mNumEt.setVisibility(View.VISIBLE);
            mNumTureEt.setVisibility(View.VISIBLE);
            mSetPasswordHintTv.setVisibility(View.VISIBLE);
        } else {
            mPhoneNumEt.setVisibility(View.VISIBLE);
            mCodeEt.setVisibility(View.VISIBLE);
            mGetCodeBt.setVisibility(View.VISIBLE);

            mNumEt.setVisibility(View.GONE);
            mNumTureEt.setVisibility(View.GONE);
            mSetPasswordHintTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.get_code_bt, R.id.ture_bt})
    public void onClick(View v) {
        // Both ids arrive through the binder's click listeners. No other view reaches this method.
        switch (v.getId()) {
            case R.id.get_code_bt:
                checkReg(1);
                break;
            case R.id.ture_bt:
                setPassword();
                break;
        }
    }

    private void setPassword() {
        // In password mode the id is read from AccountHelper, where the LoginPost success path
        // saved the user info.
        if (mType == 0) {
            user_id = AccountHelper.getUserId(WxBindingActivity.this);
            // Both fields must be non-empty and equal, and any other case ends at the toast. For
            // example "abc" and "abc" passes, while "abc" and "abd", or two empty fields, show the
            // toast.
            if (!StringUtils.isEmpty(mNumEt.getText().toString()) && !StringUtils.isEmpty(mNumTureEt.getText()
                    .toString()) && mNumEt.getText().toString().equals(mNumTureEt.getText().toString())) {
                String mPassword = mNumEt.getText().toString();
                // Only the user id and new password are filled in; the remaining arguments are
                // null or 0. Success opens the main screen and closes this one.
                AppLinkApi.updateUser(this, new HttpOnNextListener<UserInfoBean>() {
                     @Override
                     public void onNext(UserInfoBean userInfoBean) {
                         UIHelper.openMainActivity(WxBindingActivity.this);
                         finish();
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                     }
                }, user_id + "", mPassword, null, null, null, null, 0, null);
            } else {
                ToastUtils.show("两次密码不一致！");
            }
        } else {
            mType = 1;
              String phone = mPhoneNumEt.getText().toString();
              String studioId = mCodeEt.getText().toString();
            if (!StringUtils.isPhone(phone)) {
                ToastUtils.show("请输入正确的手机号！");
            } else if (StringUtils.isEmpty(studioId)) {
                ToastUtils.show("验证码不能为空！");
            } else {
                // mType is 1 at this point, so it is sent as 1 together with the intent's openid
                // and access_token and the stored location.
                AppLinkApi.LoginPost(this, new HttpOnNextListener<UserInfoBean>() {
                     @Override
                     public void onNext(UserInfoBean userInfoBean) {
                         // The user info is saved before the branch, so both outcomes, main screen
                         // or password mode, work with the signed-in account.
                         AccountHelper.saveUserInfo(WxBindingActivity.this,userInfoBean);
                         // A getIsSetPwd of 1 finishes the flow. Any other value keeps the
                         // activity open and swaps the layout to password mode for a second
                         // confirm.
                         if (userInfoBean.getIsSetPwd() == 1) {
                             UIHelper.openMainActivity(WxBindingActivity.this);
                             finish();
                         } else {
                              mType = 0;
                             showView(mType);
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         ToastUtils.show(e.getMessage());
                     }
                }, phone, studioId,mType,access_token,openid,area_type, address);
            }
        }
    }

    /**
     * An invalid phone number only shows a toast and starts nothing. A valid one sends the code
     * request and, without waiting for the reply, disables the button and starts the countdown.
     */
    private void checkReg(int type) {
        String account = mPhoneNumEt.getText().toString();
        if (!StringUtils.isPhone(account)) {
            ToastUtils.show("请输入正确的手机号！");
        } else {
            AppLinkApi.getTelephoneCode(this, new HttpOnNextListener<String>() {
                @Override
                public void onNext(String s) {
                    ToastUtils.show("验证码已发送");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }, account);
            mGetCodeBt.setEnabled(false);
            // The thread posts one -9 message per second carrying the seconds left, from 60 down
            // to 1, then a single -8. An interrupt during sleep returns early, so no -8 is sent in
            // that case.
            mCountDownThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //  这里判断是添加时验证码按钮文字的变化
                    //开始倒计时，总共60s
                    for (int i = 60; i > 0; i--) {
                        Message msgss = handler.obtainMessage();
                        msgss.what = -9;
                        msgss.obj = i;
                        msgss.sendToTarget();
                        if (i <= 0) {
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    //发送可重新发送验证码
                    handler.sendEmptyMessage(-8);
                }
            });
            mCountDownThread.start();
        }
    }

    /**
     * The handler is created while the activity is constructed on the UI thread, so handleMessage
     * runs there and can safely change mGetCodeBt. The worker thread only sends messages.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (mCountDownThread == null) {
                return;
            }
            if (msg.what == -9) {
                int second = (Integer) msg.obj;
                // Shows the retry label with the seconds left, for example 60 on the first tick
                // and 1 on the last.
                mGetCodeBt.setText("重新发送(" + second-- + ")");
            } else if (msg.what == -8) {
                // -8 restores the default label and re-enables the button, so the user can request
                // another code.
                mGetCodeBt.setText(R.string.code_button);
                mGetCodeBt.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Interrupting wakes the worker from sleep so it returns without posting -8. Nulling the
        // field makes handler drop anything already queued.
        if (mCountDownThread != null) {
            mCountDownThread.interrupt();
            mCountDownThread = null;
        }
        // Removes every pending message and callback, so no tick reaches the button after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
