/*
 * Changes the signed-in user's phone number in two steps tracked by mType. In step 0 only the hint
 * and password field show, and confirm logs in again with the stored user name and that password;
 * success switches to step 1. In step 1 the phone, code and code button show. The code button
 * requests a text code and starts a 60-second countdown thread that posts to handler. Confirm
 * submits phone, code and user id, saves the new number as the user name and closes the screen.
 */
package com.syroro.app.ui.settings;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

public class ChangPhoneActivity extends BaseActivity {


    @Bind(R.id.hint_tv)
    MyFrontTextView mHintTv;
    @Bind(R.id.phone_num_et)
    EditText mPhoneNumEt;
    @Bind(R.id.code_et)
    EditText mCodeEt;
    @Bind(R.id.get_code_bt)
    Button mGetCodeBt;
    @Bind(R.id.ture_bt)
    Button mTureBt;
    @Bind(R.id.num_ture_et)
    EditText mNumTureEt;

    /**
     * 0.验证密码
     * 1.输入手机号和验证码
     */
    private int mType;

    /**
     * Holds the countdown thread from the last code request so that onDestroy can interrupt it.
     */
    private Thread mCountThread;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chang_phone;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("修改手机号");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));

        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangPhoneActivity.this.finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mType = 0;
        // Starting at step 0 keeps the phone and code inputs hidden until the password check
        // passes.
        showView(mType);


    }

    /**
     * Only 0 is special here. Any other value shows the step-1 inputs and hides the hint and the
     * password field.
     */
    private void showView(int type) {
        if (type == 0) {
            mPhoneNumEt.setVisibility(View.GONE);
            mCodeEt.setVisibility(View.GONE);
            mGetCodeBt.setVisibility(View.GONE);
            //默认验证密码
            mHintTv.setVisibility(View.VISIBLE);
            mNumTureEt.setVisibility(View.VISIBLE);
        } else {
            mPhoneNumEt.setVisibility(View.VISIBLE);
            mCodeEt.setVisibility(View.VISIBLE);
            mGetCodeBt.setVisibility(View.VISIBLE);
            mHintTv.setVisibility(View.GONE);
            mNumTureEt.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.get_code_bt, R.id.ture_bt})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_bt:
                //发送验证码
                checkReg(1);
                break;
            case R.id.ture_bt:
                //验证密码或提交新手机号
                setPassword();
                break;
        }
    }

    private void setPassword() {
        if (mType == 0) {
            // An empty password does nothing: no request is sent and no message is shown.
            if (!StringUtils.isEmpty(mNumTureEt.getText().toString())) {
                //验证密码
                String pwd = mNumTureEt.getText().toString();
                String userName = AccountHelper.getUserName(this);
                // Checks the password by logging in with the saved user name. The returned user
                // info is not read; only a successful result moves the screen to step 1.
                AppLinkApi.LoginPost(this, new HttpOnNextListener<UserInfoBean>() {

                    @Override
                    public void onNext(UserInfoBean s) {
                        mType = 1;
                        showView(mType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("验证失败，请重试");
                    }
                }, userName, pwd, mType, null, null, 0, null);

            }
        } else {
            mType = 1;
            String telephone = mPhoneNumEt.getText().toString();
            String code = mCodeEt.getText().toString();
            int userId = AccountHelper.getUserId(this);
            // The phone is checked before the code, so when both are wrong only the phone message
            // shows.
            if (!StringUtils.isPhone(telephone)) {
                ToastUtils.show("请输入正确的手机号！");
            } else if (StringUtils.isEmpty(code)) {
                ToastUtils.show("验证码不能为空！");
            } else {
                AppLinkApi.changPhone(telephone, code, "" + userId, this, new HttpOnNextListener<String>() {

                    @Override
                    public void onNext(String s) {
                        // Saves the new number through AccountHelper.setUserName, the same helper
                        // whose getUserName supplies the login name in step 0.
                        AccountHelper.setUserName(ChangPhoneActivity.this, telephone);
                        ToastUtils.show("修改手机号码成功！");
                        ChangPhoneActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("修改手机号码失败！");
                    }
                });

            }
        }


    }


    /**
     * 发送验证码
     */
    private void checkReg(int flag) {

        String telephone = mPhoneNumEt.getText().toString();
        // An invalid number stops here, before any request or countdown starts.
        if (!StringUtils.isPhone(telephone)) {
            ToastUtils.show("请输入正确的手机号！");
        } else {

            AppLinkApi.getTelephoneCode(this, new HttpOnNextListener<String>() {

                @Override
                public void onNext(String s) {
                    ToastUtils.show("已发送验证码！");

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.show("获取验证码失败");
                }
            }, telephone);


            // The button is disabled right after the request is sent, not after it succeeds, so a
            // failed send still waits out the countdown.
            mGetCodeBt.setEnabled(false);
            mCountThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Posts 60, 59 and so on down to 1, one second apart, each as a -9 message
                    // carrying the seconds left. After the loop a -8 message re-enables the
                    // button. An interrupt during the sleep returns without posting -8.
                    for (int i = 60; i > 0; i--) {
                        Message msg = handler.obtainMessage();
                        msg.what = -9;
                        msg.obj = i;
                        msg.sendToTarget();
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
                    handler.sendEmptyMessage(-8);

                }
            });
            mCountThread.start();


        }

    }

    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs
     * there and may touch mGetCodeBt. A -9 message shows the seconds left, for example 42 inside
     * the resend label, and a -8 message restores the label and enables the button.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -9) {
                int i = (int) msg.obj;
                mGetCodeBt.setText("重新发送(" + i-- + ")");
            } else if (msg.what == -8) {
                mGetCodeBt.setText(R.string.code_button);
                mGetCodeBt.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (mCountThread != null) {
            mCountThread.interrupt();
        }
        // Drops any countdown message already queued, so none reaches the handler after destroy.
        // The interrupt above wakes a sleeping thread, which then returns without posting.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
