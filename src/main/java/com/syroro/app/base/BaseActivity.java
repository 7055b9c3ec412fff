/*
 * Builds every screen from a shared frame: activity_base supplies the top bar, title, buttons and
 * divider, and the subclass layout from getLayoutId is inflated into lay_content beneath them.
 * onCreate then optionally sets a white immersive status bar, binds ButterKnife fields and calls
 * the init, initView, initData and addListener hooks in that order. It also owns one reusable
 * progress dialog and a login check, and releases the dialog, status bar and bindings in
 * onDestroy.
 */
package com.syroro.app.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Activity 基类：顶部标题栏 + getLayoutId() 内容
 * init → initView → initData → addListener
 */
public abstract class BaseActivity extends RxAppCompatActivity implements View.OnClickListener {

    /** 顶部标题栏 */
    protected View mTopbarLayout;
    private ImageView mBtn_topLeft;
    private TextView mTv_title;
    protected ImageView mBtn_topRight;
    /** 标题栏右侧文字按钮（保存、提交等），默认隐藏 */
    protected TextView mUpdata;
    /** 标题栏下的分割线 */
    protected View mLine;
    protected LayoutInflater mInflater;
    protected ImmersionBar mImmersionBar;
    private ProgressDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mInflater = getLayoutInflater();
        mTopbarLayout = findViewById(R.id.topbar_layout);
        mBtn_topLeft = (ImageView) findViewById(R.id.btn_topLeft);
        mTv_title = (TextView) findViewById(R.id.tv_topTitle);
        mBtn_topRight = (ImageView) findViewById(R.id.btn_topRight);
        mUpdata = (TextView) findViewById(R.id.tv_topRight);
        mLine = findViewById(R.id.top_line);
        // 内容放在标题栏下面，子类的 @Bind 在这之后绑定
        mInflater.inflate(getLayoutId(), (ViewGroup) findViewById(R.id.lay_content), true);
        // When skipped, mImmersionBar stays null, which onDestroy checks before destroying it.
        if (isShowTheme()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.fitsSystemWindows(true);
            mImmersionBar.statusBarColor(R.color.white);
            mImmersionBar.statusBarDarkFont(true, 0.2f);
            mImmersionBar.navigationBarColor(R.color.white);
            mImmersionBar.init();
        }
        ButterKnife.bind(this);
        // Hooks run after binding, so the views, bound fields and top bar are ready in each of
        // them.
        init(savedInstanceState);
        initView();
        initData();
        addListener();
    }

    protected abstract int getLayoutId();

    protected void init(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void addListener() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 是否由基类设置沉浸式状态栏，自己处理的页面返回 false
     */
    public boolean isShowTheme() {
        return true;
    }

    protected void setTitleText(String title) {
        mTv_title.setText(title);
    }

    protected void setTopbarIsShow(boolean isShow) {
        // Hides the divider together with the bar, so no line remains at the top.
        mTopbarLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the icon and listener and forces the button visible; the right button follows the
     * same pattern.
     */
    protected void setTopLeftButtOn(int resId, View.OnClickListener listener) {
        mBtn_topLeft.setImageResource(resId);
        mBtn_topLeft.setOnClickListener(listener);
        mBtn_topLeft.setVisibility(View.VISIBLE);
    }

    protected void setTopRightButtOn(int resId, View.OnClickListener listener) {
        mBtn_topRight.setImageResource(resId);
        mBtn_topRight.setOnClickListener(listener);
        mBtn_topRight.setVisibility(View.VISIBLE);
    }

    protected void showWaitDialog() {
        showWaitDialog("加载中...");
    }

    protected void showWaitDialog(int resId) {
        showWaitDialog(getString(resId));
    }

    protected void showWaitDialog(String message) {
        // One dialog per activity is created lazily and reused; each call only swaps the message,
        // so repeated calls never stack dialogs.
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(this);
            mWaitDialog.setCanceledOnTouchOutside(false);
        }
        mWaitDialog.setMessage(message);
        mWaitDialog.show();
    }

    protected void hideWaitDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * 未登录时打开登录页
     *
     * @return true 表示未登录（已去登录）
     */
    protected boolean checkLogin() {
        if (!AccountHelper.isLogin()) {
            // Opens the login screen and returns true, so callers can write if (checkLogin())
            // return;.
            UIHelper.openLogin(this);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed, since a dialog still showing on a destroyed
        // activity leaks its window.
        hideWaitDialog();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
