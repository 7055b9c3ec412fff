/*
 * Shows search results for a query passed in the launching intent as four tabbed fragment pages,
 * with a search box in the top bar for new queries. initBundle reads the query into searchText,
 * which getTopBarLayout puts in the edit box and getPagers hands to every page. A new non-empty
 * query from the search button is saved to history once and broadcast over EventBus, so open pages
 * learn of it from the event, not from their arguments. The status-bar styling set up in initData
 * is released in onDestroy.
 */
package com.syroro.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.syroro.app.R;
import com.syroro.app.base.BaseViewPagerActivity;
import com.syroro.app.base.BaseViewPagerAdapter.PagerInfo;
import com.syroro.app.bean.user.SearchHistoryBean;
import com.syroro.app.db.DbSearchUtil;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.fragment.search.ClassSearchFragment;
import com.syroro.app.fragment.search.ProfessorSearchFragment;
import com.syroro.app.fragment.search.QuestionSearchFragment;
import com.syroro.app.fragment.search.SynthesizeSearchFragment;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class SearchResultV2 extends BaseViewPagerActivity implements View.OnClickListener {
    EditText mEt_search;
    ImageButton mBtBack;
    MyFrontTextView mSearchBt;
    /**
     * Current query; null until initBundle runs, then replaced on each accepted search from the
     * button.
     */
    String searchText;

    @Override
    protected PagerInfo[] getPagers() {
        // All four pages share this one Bundle under the key "searchstr", so each starts from the
        // same query; the value is captured when the pagers are built, and later searches are not
        // written back into it.
        Bundle arguments = new Bundle();
        arguments.putString("searchstr", searchText);
        return new PagerInfo[]{
                new PagerInfo("综合", SynthesizeSearchFragment.class, arguments),
                new PagerInfo("微课", ClassSearchFragment.class, arguments),
                new PagerInfo("律师", ProfessorSearchFragment.class, arguments),
                new PagerInfo("问答", QuestionSearchFragment.class, arguments),
        };
    }

    @Override
    protected void initData() {
        setThMyTheme();
    }

    @Override
    protected void addListener() {
        mBtBack.setOnClickListener(this);
        mSearchBt.setOnClickListener(this);
    }

    @Override
    protected View getTopBarLayout() {
        View view = View.inflate(this, R.layout.search_titlebar, null);
        mEt_search = (EditText) view.findViewById(R.id.et_search);
        mBtBack = (ImageButton) view.findViewById(R.id.bt_back);
        mSearchBt = (MyFrontTextView) view.findViewById(R.id.search_bt);
        // Prefills the edit box with the incoming query so the user can refine it; a null
        // searchText leaves the box empty.
        mEt_search.setText(searchText);
        return view;
    }

    @Override
    protected void initBundle() {
        searchText = getIntent().getStringExtra("search_content");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.search_bt:
                // Empty input only shows a prompt toast; otherwise the key is stored in history
                // before searchText changes, and the "messageSearch" event carries the new query
                // to subscribers.
                String searchKey = mEt_search.getText().toString();
                if (!StringUtils.isEmpty(searchKey)) {
                    saveHistory(searchKey);
                    searchText = searchKey;
                    EventBus.getDefault().post(new MessageEvent("messageSearch", searchText));
                } else {
                    ToastUtils.show("请输入搜索内容");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mImmersionBar is set only by setThMyTheme, so the null check covers the case where
        // initData never ran.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    private void saveHistory(String searchKey) {
        // Looks up an existing record by key first, so repeating the same query does not add a
        // second history row.
        SearchHistoryBean searchHistoryBean = DbSearchUtil.getInstance().queryDownBy(searchKey);
        if (searchHistoryBean == null) {
            searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setSearchKey(searchKey);
            DbSearchUtil.getInstance().save(searchHistoryBean);
        }
    }

    /**
     * 更换布局的主题
     */
    protected ImmersionBar mImmersionBar;

    public void setThMyTheme() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.keyboardEnable(true);
        // The builder settings above are applied only when init() runs.
        mImmersionBar.init();
    }
}
