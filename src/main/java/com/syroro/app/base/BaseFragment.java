/*
 * Inflates the subclass layout, binds ButterKnife fields and runs setup hooks for each fragment,
 * optionally keeping the root view to reuse when the view is recreated. initBundle and init run in
 * onCreate, before any view exists, and the view hooks follow in onCreateView. mContext is set in
 * onAttach, so it is available to all of them.
 */
package com.syroro.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Fragment 基类
 * initBundle → onBindViewBefore → bind → initView → initData → addListener
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View mRootView;
    protected Context mContext;
    protected LayoutInflater mInflater;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before init, so init can use whatever initBundle stored.
        initBundle(getArguments());
        init(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        // With state saving on, the root view kept from the previous onCreateView is returned as
        // is, skipping binding and every view hook; it survives onDestroyView and is dropped only
        // in onDestroy.
        if (mRootView != null && isSaveFragementState()) {
            // 保留的布局再次使用时先从旧的父布局移除
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                // A View can have only one parent, so returning it while still attached to the old
                // container would make the new one throw on adding it.
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        onBindViewBefore(mRootView);
        ButterKnife.bind(this, mRootView);
        initView(mRootView);
        initData();
        addListener();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        mRootView = null;
    }

    protected abstract int getLayoutId();

    /**
     * 切换回来时是否沿用上次的布局（不重新加载）
     */
    protected boolean isSaveFragementState() {
        return false;
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected void initBundle(Bundle bundle) {
    }

    protected void onBindViewBefore(View root) {
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void addListener() {
    }

    @Override
    public void onClick(View v) {
    }

    public AppContext getApplication() {
        return AppContext.getInstance();
    }

    /**
     * 设置状态栏颜色
     */
    protected void setThMyTheme(int color) {
        // color goes to statusBarColor, which takes a colour resource id, as BaseActivity's
        // R.color values show, not an ARGB value.
        ImmersionBar immersionBar = ImmersionBar.with(getActivity());
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(color);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }
}
