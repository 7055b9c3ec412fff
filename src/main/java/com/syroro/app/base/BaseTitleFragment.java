/*
 * Base fragment that puts a title bar above a content area. Before views are bound, it inflates
 * the subclass's content layout into a stub; initView then sets the bar's title, icon and icon
 * listener from getters that subclasses can override. Subclasses must supply the content layout
 * and the title resource.
 */
package com.syroro.app.base;

import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewStub;

import com.syroro.app.R;
import com.syroro.app.view.TitleBar;

@SuppressWarnings("unchecked")
public abstract class BaseTitleFragment extends BaseFragment {

    protected TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_title;
    }

    @Override
    protected void onBindViewBefore(View root) {
        super.onBindViewBefore(root);
        // The stub is replaced by the subclass's content layout; a ViewStub can be inflated only
        // once.
        ViewStub stub = (ViewStub) root.findViewById(R.id.lay_content);
        stub.setLayoutResource(getContentLayoutId());
        stub.inflate();
    }

    @Override
    public void initView(View view) {
        mTitleBar = (TitleBar) mRootView.findViewById(R.id.nav_title_bar);
        mTitleBar.setTitle(getTitleRes());
        mTitleBar.setIcon(getIconRes());
        mTitleBar.setIconOnClickListener(getIconClickListener());
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListener() {

    }

    protected @DrawableRes
    int getIconRes() {
        // Defaults to 0 here and to a null listener below; subclasses override both to give the
        // bar an icon with a click action.
        return 0;
    }

    protected View.OnClickListener getIconClickListener() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    protected abstract @LayoutRes
    int getContentLayoutId();

    protected abstract @StringRes
    int getTitleRes();
}
