/*
 * Shows a paged article list, and tapping an item opens its source URL in HtmlActivity. pageIndex
 * moves forward only in onLoadingSuccess. requestData resets it to 0, a successful load makes it
 * 1, and onLoadMore then fetches page 1, so a failed load leaves the next request on the same
 * page.
 */
package com.syroro.app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.syroro.app.R;
import com.syroro.app.adapter.HomePageArticleListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.ArticleBean;
import com.syroro.app.view.RecycleViewDivider;

/**
 * <文章列表
 */
public class ArticleListActivity extends BaseRecyclerViewActivity<ArticleBean> {


    private int pageIndex = 0;
    public static final int pageSize = 10;

    @Override
    public void initView() {
        super.initView();
        mBtn_topRight.setVisibility(View.INVISIBLE);
        TextView textView = new TextView(this);
        // Relies on super.initView having already created mAdapter. The empty TextView is only a
        // placeholder header.
        mAdapter.setHeaderView(textView);//预留
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.bg_itemline));
        setTitleText("文章列表");
    }

    @Override
    protected void requestData() {
        super.requestData();
        pageIndex = 0;
        // Runs after super.requestData, so whatever the base class does on refresh happens before
        // page 0 is requested.
        AppLinkApi.getArticleList(pageIndex, pageSize, mSimpleOnNextListener, this);
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new HomePageArticleListAdapter(this, 3);
    }

    @Override
    protected void onItemLongClick(ArticleBean bean, int i) {
        // A long press opens the same page as a tap but without setting a title first.
        HtmlActivity.startHtml(ArticleListActivity.this, bean.source_url);
    }

    @Override
    protected void onItemClick(ArticleBean bean, int i) {
        // The title is static state on HtmlActivity, so it is set before startHtml.
        HtmlActivity.setTitle("头条详情");
        HtmlActivity.startHtml(ArticleListActivity.this, bean.source_url);
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        // Advancing only after success means that with pageSize 10 the next onLoadMore asks for
        // the page after the 10 items just received.
        pageIndex++;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        AppLinkApi.getArticleList(pageIndex, pageSize, mSimpleOnNextListener, this);
    }
}
