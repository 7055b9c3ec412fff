/*
 * Sets a new login password, either directly (type 0) or after a login by phone verification code
 * (any other type). The intent's "type" picks the title, and showView shows either the two
 * password fields or the phone, code and get-code controls. In the code path, checkReg requests an
 * SMS code and starts a 60-second countdown thread that posts ticks to handler. Confirming then
 * logs in with phone and code, saves the user and switches mType to 0, so the same screen shows
 * the password fields. The password update's success path depends on outType, the type the screen
 * was opened with: it either logs out to the login screen or goes on to the WeChat check in
 * getWxUserInfo.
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
import com.syroro.app.AppManager;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

public class SetPasswordActivity extends BaseActivity {
    @Bind(R.id.num_et)
    EditText mNumEt;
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
     * initData also handles 2. setPassword changes this field during the flow: to 1 before the
     * code login and to 0 once that login succeeds.
     */
    private int mType = 0;// 0;设置密码  1忘记密码
    /**
     * Keeps the type the screen was opened with, because mType is reset to 0 partway through. The
     * updateUser callback reads this field to choose where to go next.
     */
    private int outType;
    @Bind(R.id.phone_num_et)
    EditText mPhoneNumEt;
    private int user_id;
    /**
     * Set when a countdown starts and cleared in onDestroy; handler drops every message while it
     * is null.
     */
    private Thread mCountDownThread;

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
        user_id = AccountHelper.getUserId(this);
        // A missing extra gives 0, the direct password-setting mode.
        mType = getIntent().getIntExtra("type", 0);
        outType = mType;
        if (mType == 0) {
            setTitleText("设置登录密码");
        } else if (mType == 1) {
            setTitleText("忘记密码");
        }else if (mType == 2){
            setTitleText("修改密码");
        }
        // Any other type value leaves the title unchanged, but because it is not 0 it still shows
        // the code fields.
        showView(mType);
    }

    /**
     * The parameter shadows the field, so callers choose the layout explicitly.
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

    @Override
    @OnClick({R.id.get_code_bt, R.id.ture_bt})
    public void onClick(View view) {
        // The get-code button sends a code and starts the countdown; the confirm button runs
        // whichever step mType currently selects.
        switch (view.getId()) {
            case R.id.get_code_bt:
                checkReg(1);
                break;
            case R.id.ture_bt://确认按钮
                setPassword();
                break;
            default:
                break;
        }
    }

    //更新修改密码
    private void setPassword() {
        // The branch follows the current mType rather than outType, so after a successful code
        // login the same button moves on to the password step.
        if (mType == 0) {
            user_id = AccountHelper.getUserId(this);
            // Both fields must be non-empty and equal. Empty fields and mismatched fields end in
            // the same toast.
            if (!StringUtils.isEmpty(mNumEt.getText().toString()) && !StringUtils.isEmpty(mNumTureEt.getText().toString())
                    && mNumEt.getText().toString().equals(mNumTureEt.getText().toString())) {
                String newPwd = mNumEt.getText().toString();
                AppLinkApi.updateUser(this, new HttpOnNextListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean result) {
                        // For example, a screen opened with type 1 reaches here after the code
                        // login and password update. The saved user info is deleted, the app exits
                        // through AppManager and the login screen opens.
                        if (outType != 0) {//  非第一次登录退出后从忘记密码状态
                            AccountHelper.deleteUserInfo(SetPasswordActivity.this);
                            AppManager.getAppManager().AppExit(AppContext.getInstance());
                            UIHelper.openLogin(SetPasswordActivity.this);
                        } else { //登陆
                            // First-time setup continues with the id from the updated user record.
                            getWxUserInfo(result.getId());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }
                }, user_id + "", newPwd, null, null, null, null, 0, null);
            } else {
                ToastUtils.show("两次密码不一致！");
            }
        } else {//忘记密码，登陆后修改密码  用验证码登陆获取userId
            // Forcing 1 here means LoginPost is sent with type 1 whether the screen was opened
            // with 1 or 2.
            mType = 1;
            String phone = mPhoneNumEt.getText().toString();
            String codde = mCodeEt.getText().toString();
            if (!StringUtils.isPhone(phone)) {//验证手机号码
                ToastUtils.show("请输入正确的手机号！");
            } else if (StringUtils.isEmpty(codde)) {//验证验证码
                ToastUtils.show("验证码不能为空！");
            } else {//参数准备无误，进行数据请求
                AppLinkApi.LoginPost(this, new HttpOnNextListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean result) {
                        // The user is saved before mType becomes 0, because the type-0 path reads
                        // the id again through AccountHelper.getUserId.
                        AccountHelper.saveUserInfo(SetPasswordActivity.this, result);
                        setTitleText("设置新密码");
                        // From now on, confirm runs the password branch. outType keeps its
                        // non-zero value, so that step's success ends in the logout path.
                        mType = 0;
                        showView(mType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }
                }, phone, codde, mType, null, null, 0, null);

            }
        }
    }

    /**
     * 获取用户信息是否是微信登录
     */
    private void getWxUserInfo(int userId) {
        AppLinkApi.getWeiXinUserByID(userId, this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean result) {
                // A null result or an error shows a message and leaves the user on this screen.
                if (result != null) {
                    int isWx = result.getIsWeixinUser();
                    AccountHelper.setIsWxUser(SetPasswordActivity.this, isWx);
                    // Any value other than -1, including 0, goes to the main screen.
                    if (isWx == -1) {// -1绑定微信 0 不绑定微信
                        UIHelper.openWxBindingV2(SetPasswordActivity.this);
                        finish();
                    } else {
                        UIHelper.openMainActivity(SetPasswordActivity.this);
                        finish();
                    }
                } else {
                    ToastUtils.show("账号信息错误！");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }


    /**
     * 倒计时数字
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after onDestroy has cleared the thread are ignored, so the
            // button is not touched once the screen is destroyed.
            if (mCountDownThread == null) {
                return;
            }
            if (msg.what == -9) {
                // obj holds the boxed int from the countdown loop; for example, 60 shows
                // "重新发送(60)".
                int count = (int) msg.obj;
                mGetCodeBt.setText("重新发送(" + count + ")");
            } else if (msg.what == -8) {   //倒计时结束
                // Restores the original label and re-enables the button so a new code can be
                // requested.
                mGetCodeBt.setText(R.string.code_button);
                mGetCodeBt.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Interrupting wakes the thread from sleep, and run returns without sending -8.
        if (mCountDownThread != null) {
            mCountDownThread.interrupt();
            mCountDownThread = null;
        }
        // A null token removes every pending message and callback for this handler, including
        // ticks that are already queued.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 校验手机号后发送验证码并开始倒计时
     *
     * @param flag 标识码
     */
    private void checkReg(int flag) {
        //获取手机
        final String phone = mPhoneNumEt.getText().toString();
        // An invalid number sends no request and starts no countdown.
        if (!StringUtils.isPhone(phone)) {//验证手机号码
            ToastUtils.show("请输入正确的手机号！");
        } else {
            // The request is only issued here; the countdown below starts right away rather than
            // waiting for the response.
            AppLinkApi.getTelephoneCode(this, new HttpOnNextListener<String>() {
                @Override
                public void onNext(String result) {
                    ToastUtils.show("验证码已发送");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }, phone);

            // Stays disabled until the -8 message re-enables it, which blocks repeat requests
            // during the countdown.
            mGetCodeBt.setEnabled(false);
            mCountDownThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Sends 60, 59, …, 1 with a one-second sleep after each, so -8 arrives about
                    // 60 seconds after the start.
                    int count = 60;
                    for (int i = count; i > 0; i--) {
                        Message message = handler.obtainMessage();  //获得消息对象
                        message.what = -9;
                        message.obj = i;
                        message.sendToTarget();  //发送消息给UI主线程
                        if (i <= 0){
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // Returning here skips the -8 message, so the button stays disabled.
                            return;
                        }
                    }
                    // Sent after the last one-second sleep, so the label resets after the final
                    // "1" has been shown.
                    handler.sendEmptyMessage(-8);
                }
            });
            mCountDownThread.start();
        }
    }

}
