/*
 * Runs the login screen: phone plus SMS code or phone plus password, and a WeChat login handoff. A
 * one-shot AMap location fix sets area_type and address, which are stored in AppContext and sent
 * with the login request. After a successful login, the user info is saved and the push alias is
 * set. Then the flow goes to password setup, WeChat binding or toNext, which picks the next screen
 * from the static mCurLoginType, bundle and message. onDestroy clears those statics, stops
 * location and stops the code countdown.
 */
package com.syroro.app.ui.account;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.classroom.ClassRoomDetailActivity;
import com.syroro.app.ui.question.QuestionDetailActivity;
import com.syroro.app.utils.MD5Util;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the location and permission callbacks itself, so setLocationDate and checkLocation
 * register this instance directly.
 */
public class LoginActivity extends BaseActivity implements AMapLocationListener, EasyPermissions.PermissionCallbacks {
    private static final int LOCATION = 0x101;
    /**
     * Static routing state read by toNext and copied into WXEntryActivity. It outlives the
     * instance until onDestroy nulls it.
     */
    public static Bundle bundle;
    public static Class<?> mCurLoginType;
    public static String message;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.imageView4)
    ImageView imageView4;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.textView)
    MyFrontTextView textView;
    @Bind(R.id.textView2)
    MyFrontTextView textView2;
    @Bind(R.id.checkBox)
    CheckBox mCheckBox;
    @Bind(R.id.rule_tv)
    MyFrontTextView mRuleTv;
    @Bind(R.id.forget_tv)
    MyFrontTextView mForgetTv;
    @Bind(R.id.tv_phone_login)
    TextView mTvPhoneLogin;
    @Bind(R.id.tv_number_login)
    TextView mTvNumberLogin;
    @Bind(R.id.et_num)
    EditText mEtPhone;
    @Bind(R.id.bt_code)
    Button mBtCode;
    @Bind(R.id.et_number)
    EditText mEtNumber;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.bt_login)
    Button mBtLogin;
    @Bind(R.id.iv_weicha_login)
    ImageView mIvWeichaLogin;
    @Bind(R.id.top_li)
    FrameLayout mTopLi;
    @Bind(R.id.back_iv)
    ImageView mBackIv;
    /**
     * 1 means SMS-code mode (password read from mEtCode), 0 means password mode (read from
     * mEtNumber). It starts at 1 and is changed only by setLoginWay.
     */
    private int mType = 1;
    private String mUserName;
    private String mPassWord;
    private IWXAPI api;  // 微信登录集成
    protected AppContext mAppContext;
    private boolean mIsExit;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Stays 0 if no rule in onLocationChanged matches, and becomes -1 when the fix reports an
     * error.
     */
    public int area_type = 0;
    public String address = "";
    /**
     * Non-null while a countdown may be running; handler ignores messages once onDestroy nulls it.
     */
    private Thread mCountDownThread;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;

    }

    @Override
    public void initView() {
        setTopbarIsShow(false);
        setTitleText("登录");
        // The WeChat API object is created and registered here, before any click, because the
        // WeChat branch of onClick sends its request through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // 设置下划线
        mRuleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initData() {
        mAppContext = (AppContext) getApplication();
        // Both watchers restyle the login button from only the field that just changed. The other
        // field is not checked, so the style follows the last edit.
        mEtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doChanged(mEtNumber);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doChanged(mEtCode);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Location setup starts here, so the permission prompt or first fix comes right after the
        // views are bound.
        setLocationDate();
        setImmersionBar();
    }

    private void setImmersionBar() {
        mImmersionBar.reset();
        mImmersionBar.titleBar(mTopLi);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.init();
    }

    private void setLocationDate() {
        // The client and option are built before checkLocation runs, because that method (and its
        // re-run after a grant) calls startLocation on mlocationClient.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //该方法默认为false，true 表示只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        checkLocation();
    }

    /**
     * A non-empty field gives the active background and white text; an empty one gives the
     * inactive style.
     */
    private void doChanged(EditText view) {
        if (view.getText().length() > 0) {
            mBtLogin.setBackground(getResources().getDrawable(R.drawable.btn_rol));
            mBtLogin.setTextColor(getResources().getColor(R.color.white));

        } else {
            mBtLogin.setBackground(getResources().getDrawable(R.drawable.bg_login_unselect));
            mBtLogin.setTextColor(getResources().getColor(R.color.main_bt_black));
        }
    }

    @Override
    @OnClick({R.id.tv_phone_login, R.id.tv_number_login, R.id.bt_code
            , R.id.bt_login, R.id.forget_tv, R.id.rule_tv, R.id.iv_weicha_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_login:
                setLoginWay(true);
                break;
            case R.id.tv_number_login:
                setLoginWay(false);
                break;
            case R.id.bt_code:
                checkReg(0);
                break;
            case R.id.bt_login:
                login();
                break;
            case R.id.forget_tv:
                UIHelper.openSettingPassWord(this, 1);
                break;
            case R.id.iv_weicha_login:
                // The stored flag is reset and the static routing state is copied to
                // WXEntryActivity before finish(), because onDestroy nulls these statics.
                AppContext.set("pref_wx_binding", 0);
                WXEntryActivity.bundle = bundle;
                WXEntryActivity.mCurLoginType = mCurLoginType;
                WXEntryActivity.message = message;

                // The "snsapi_userinfo" scope asks WeChat for user-profile access; the result
                // arrives in WXEntryActivity, not here, which is why this screen can close at
                // once.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";
                api.sendReq(req);
                this.finish();
                break;
            case R.id.rule_tv:
                UIHelper.openUserRuleActivity(this, 1);
                break;
            default:
                break;

        }
    }

    private void login() {
        mUserName = mEtPhone.getText().toString();
        // Picks the second credential from whichever field setLoginWay made visible.
        if (mType == 1) {
            mPassWord = mEtCode.getText().toString();
        } else {
            mPassWord = mEtNumber.getText().toString();
        }
        // Checks run in order, so only the first failing one is shown: phone format, then empty
        // credential, then agreement checkbox.
        if (!StringUtils.isPhone(mUserName)) {
            ToastUtils.show("请输入正确的手机号！");
        } else if (StringUtils.isEmpty(mPassWord)) {
            ToastUtils.show("密码或者验证码不能为空！");

        } else if (!mCheckBox.isChecked()) {
            ToastUtils.show("请阅读用户协议并同意!");
        } else {
            // mType is sent along, so the server reads mPassWord as an SMS code (1) or a password
            // (0). area_type and address hold whatever the location fix produced so far, or 0 and
            // "" if none arrived yet.
            AppLinkApi.LoginPost(this, new HttpOnNextListener<UserInfoBean>() {
                @Override
                public void onNext(UserInfoBean result) {
                    if (result != null) {
                        AccountHelper.saveUserInfo(LoginActivity.this, result);
                        int isFirstQuickQuestion = result.getIsFirstQuickQuestion();
                        AppContext.set("isFirstQuickQuestion", isFirstQuickQuestion);

                        // The push alias is set right after the password check starts, without
                        // waiting for the WeChat lookup it may launch.
                        checkPassWord(result.getIsSetPwd(), result.getId());
                        setJpushAlias();
                    } else {
                        ToastUtils.show("账号信息错误！");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.show(e.getMessage());
                }
            }, mUserName, mPassWord, mType, null, null, area_type, address);
        }
    }

    /**
     * Does nothing unless AccountHelper reports a login, so it must run after saveUserInfo. It is
     * static so other login paths can call it too.
     */
    public static void setJpushAlias() {

        if (AccountHelper.isLogin()) {
            // The alias is the MD5 of the user id written as a decimal string. For example, id 42
            // gives md5("42"). The callback ignores the result, so failures go unnoticed.
            String md5UserId = MD5Util.md5(AccountHelper.getUserId(AppContext.getInstance()) + "");
            JPushInterface.setAliasAndTags(AppContext.getInstance(), md5UserId, null, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                }
            });
        }
    }

    private void checkPassWord(int isSetPwd, final int id) {
        // A value of 0 opens password setup and leaves this screen open. Any other value continues
        // to the WeChat-binding check.
        if (isSetPwd == 0) {
            UIHelper.openSettingPassWord(LoginActivity.this, 0);
        } else {
            getWxUserInfo(id);
        }

    }

    private void getWxUserInfo(int id) {
        AppLinkApi.getWeiXinUserByID(id, this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean result) {
                if (result != null) {
                    int isbinding = result.getIsWeixinUser();
                    AccountHelper.setIsWxUser(LoginActivity.this, isbinding);
                    // A value of -1 sends the user to WeChat binding and closes this screen. Any
                    // other value goes on to toNext with the current static routing state.
                    if (isbinding == -1) {
                        UIHelper.openWxBindingV2(LoginActivity.this);
                        LoginActivity.this.finish();
                    } else {
                        toNext(LoginActivity.this, mCurLoginType, bundle, message);
                    }
                } else {
                    ToastUtils.show("账号信息错误！");
                }
            }

            // On failure the error is shown and the screen stays open.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });

    }

    /**
     * 登录后的去向，WXEntryActivity 微信登录后也走这里
     */
    public static void toNext(Activity activity, Class<?> mCurLoginType, Bundle bundle, String message) {
        // A non-empty message wins over everything else: an event is posted and the screen closes
        // without opening anything.
        if (!StringUtils.isEmpty(message)) {
            EventBus.getDefault().post(new MessageEvent("message_persional"));
            activity.finish();
            return;
        }
        // A null target, or LoginActivity itself, falls through to the main screen.
        if (mCurLoginType != null && mCurLoginType != LoginActivity.class ) {
            if(mCurLoginType == HtmlActivity.class){
                HtmlActivity.setTitle("企业服务");
                HtmlActivity.startHtml(activity, "http://app.example/weixin_service/jsp/fajiaIndex.jsp?type=1");
                activity.finish();
            }else if (mCurLoginType == PersonalActivityV2.class|| mCurLoginType == ClassRoomDetailActivity.class || mCurLoginType == QuestionDetailActivity.class ) {
                activity.finish();

            } else {
                // Any other target class is started fresh, with the saved bundle as extras when
                // present.
                Intent intent = new Intent(activity, mCurLoginType);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            UIHelper.openMainActivity(activity);
            activity.finish();
        }
    }

    /**
     * Only the phone format is checked; isReg is not read.
     */
    private void checkReg(int isReg) {
        final String number = mEtPhone.getText().toString();
        if (!StringUtils.isPhone(number)) {
            ToastUtils.show("请输入正确的手机号");
        } else {
            AppLinkApi.getTelephoneCode(this, new HttpOnNextListener<String>() {
                @Override
                public void onNext(String result) {
                    ToastUtils.show("验证码已发送");

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.show("获取验证码失败");
                }
            }, number);

            // The button is disabled as soon as the request is sent, without waiting for its
            // result, so it stays locked for the full countdown even when sending fails.
            mBtCode.setEnabled(false);
            // 60 秒倒计时，每秒通知一次按钮刷新
            mCountDownThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Posts i = 60 down to 1, one second apart, each as what -9. The button
                    // therefore reads "(60)" first and "(1)" about 59 seconds later.
                    for (int i = 60; i > 0; i--) {
                        Message message = handler.obtainMessage();
                        message.what = -9;
                        message.obj = i;
                        message.sendToTarget();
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
                    // Reached only when the loop finishes. An interrupt returns early and skips
                    // this re-enable, which is fine because interrupt is only sent from onDestroy.
                    handler.sendEmptyMessage(-8);

                }
            });
            mCountDownThread.start();
        }
    }

    /**
     * Built on the main thread, so it updates mBtCode on the UI thread for the background
     * countdown thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that were still queued when onDestroy ran are ignored, because onDestroy
            // nulls the thread before removing the messages.
            if (mCountDownThread == null) {
                return;
            }
            if (msg.what == -9) {
                int time = ((Integer) msg.obj).intValue();
                // The post-decrement happens after the value is put into the label, so the number
                // shown is the one received.
                mBtCode.setText("重新发送(" + time-- + ")");
            } else if (msg.what == -8) {
                mBtCode.setText(R.string.code_button);
                mBtCode.setEnabled(true);
            }

        }
    };

    /**
     * true selects SMS-code mode; false selects password mode. Each branch swaps the tab
     * backgrounds and which input fields are visible.
     */
    private void setLoginWay(boolean type) {
        if (type) {
            mType = 1;
            mTvPhoneLogin.setBackground(getResources().getDrawable(R.drawable.background_shape));
            mTvNumberLogin.setBackground(getResources().getDrawable(R.drawable.background_topright_shape));
            mBtCode.setVisibility(View.VISIBLE);
            mEtCode.setVisibility(View.VISIBLE);
            mEtNumber.setVisibility(View.GONE);
        } else {
            mType = 0;
            mTvPhoneLogin.setBackground(getResources().getDrawable(R.drawable.background_shape_gay));
            mTvNumberLogin.setBackground(getResources().getDrawable(R.drawable.background_topright_shape_whit));
            mBtCode.setVisibility(View.GONE);
            mEtCode.setVisibility(View.GONE);
            mEtNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix changes nothing. An error code other than 0 stores -1 along with the last
        // known address.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                address = amapLocation.getAddress();
                // The checks run in order with no else, so a later match overrides an earlier one.
                // For example, a city matching the second check with a district matching its "鲁山"
                // test ends at 2. A city matching none of them keeps the previous area_type.
                if (amapLocation.getCity().contains("汝州")) {
                    area_type = 1;
                }
                if (amapLocation.getCity().contains("平顶山")) {
                    if (amapLocation.getDistrict().contains("汝州")) {
                        area_type = 1;
                    }
                    if (amapLocation.getDistrict().contains("鲁山")) {
                        area_type = 2;
                    }
                }
                if (amapLocation.getCity().contains("鄂尔多斯")) {
                    area_type = 3;
                }
                if (amapLocation.getCity().contains("北京市")) {
                    area_type = 100000;
                }
            } else {
                area_type = -1;
            }
            Log.i("TAG", "area_type=" + area_type);
            // Both values are saved to AppContext on every non-null fix, whether it succeeded or
            // failed.
            AppContext.set("cityCode", area_type);
            AppContext.set("address", address);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped and released so no callback can reach a destroyed
        // activity.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        if (mCountDownThread != null) {
            mCountDownThread.interrupt();
            mCountDownThread = null;
        }
        // Clears any countdown messages still queued. Together with the null check in
        // handleMessage, this keeps mBtCode from being touched after destroy.
        handler.removeCallbacksAndMessages(null);
        // Clearing the statics here is why the WeChat branch must copy them first. Any later
        // LoginActivity starts with no routing target unless a caller sets one again.
        if (mCurLoginType != null) {
            mCurLoginType = null;
        }
        if (bundle != null) {
            bundle = null;
        }
        if (!StringUtils.isEmpty(message)) {
            message = null;
        }

    }

    /**
     * The annotation makes EasyPermissions call this method again once both permissions are
     * granted, and that second call starts location.
     */
    @AfterPermissionGranted(LOCATION)
    @SuppressLint("InlinedApi")
    private void checkLocation() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // If either permission is missing, the user is prompted. If both are held, the one-shot
        // fix starts at once.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请求获取系统定位权限",
                    LOCATION, perms);
        } else {
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
