/*
 * Runs the same pull-to-refresh list flow as the untitled base list fragment, plus a TitleBar
 * found in the root view and a bound top_line view. initView sets up the title bar from
 * getTitleRes, getIconRes and getIconClickListener, then the adapter, layout manager and refresh
 * listener. initData builds the shared network listener and posts the first refresh. mIsRefresh,
 * set by onRefreshing or onLoadMore before each request, decides in setListData whether a response
 * replaces or extends the list.
 */
package com.syroro.app.base;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.bean.Entity;
import com.syroro.app.retrofit.entity.resulte.SubjectResulte;
import com.syroro.app.view.RecyclerRefreshLayout;
import com.syroro.app.view.TitleBar;
import com.syroro.app.view.empty.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.lang.reflect.Type;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseTitleRecyclerViewFragment<T extends Entity> extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    /**
     * Found by id in initView instead of being bound, so it stays null until initView runs;
     * setTopbarIsShow checks for that.
     */
    protected TitleBar mTitleBar;
    @Bind(R.id.top_line)
    protected View mTopLine;

    /** 下拉刷新与加载更多 */
    @Bind(R.id.refreshLayout)
    protected RecyclerRefreshLayout mRefreshLayout;
    /** 列表 */
    @Bind(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    /** LOADING过程显示 */
    @Bind(R.id.emptyView)
    protected EmptyLayout mErrorLayout;

    /**
     * True for a refresh and false for load more. It is read when the response arrives, so it must
     * be set before the request goes out.
     */
    protected boolean mIsRefresh;
    /** adapter */
    protected BaseRecyclerAdapter<T> mAdapter;
    /**
     * Shared listener, null until initData runs; requests made with it report through the
     * callbacks below.
     */
    protected HttpOnNextListener mSimpleOnNextListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baserecyclerview_title;
    }

    @Override
    public void initView(View view) {

        // The title bar is set up first, from getTitleRes, getIconRes and getIconClickListener; by
        // default the icon is 0 and the listener null.
        mTitleBar = (TitleBar) mRootView.findViewById(R.id.nav_title_bar);
        mTitleBar.setTitle(getTitleRes());
        mTitleBar.setIcon(getIconRes());
        mTitleBar.setIconOnClickListener(getIconClickListener());

        // An existing adapter is kept so its items survive when the view is built again; otherwise
        // the subclass supplies a new one.
        mAdapter = (mAdapter == null) ? getRecyclerAdapter() : mAdapter;
        mAdapter.setState(5, false);
        /** 设置LayoutManager */
        mRecyclerView.setLayoutManager(getLayoutManager());
        /** 设置Adapter */
        mRecyclerView.setAdapter(mAdapter);
        // 设置Item点击监听
        mAdapter.setOnItemClickListener(this);

        // 去掉 notifyDataSetChanged() 之后列表局部取消了闪烁
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        // 设置上拉下拉监听
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        // 设置刷新颜色
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
    }

    @Override
    public void initData() {

        mSimpleOnNextListener = new HttpOnNextListener<List<T>>() {
            @Override
            public void onNext(List<T> list) {
                // The indicator stops, then the success hook runs, then the list is updated, so
                // onDataBehindshow sees the new items.
                setRefreshLayoutCpmplete();
                onLoadingSuccess();
                setListData(list);
                onDataBehindshow();
            }

            @Override
            public void onCacheNext(String string) {
                // Stops the indicator and uses Gson to parse the cached string into a
                // BaseResultEntity holding a list of SubjectResulte.
                setRefreshLayoutCpmplete();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResultEntity<List<SubjectResulte>>>() {
                }.getType();
                BaseResultEntity resultEntity = gson.fromJson(string, type);
            }

            @Override
            public void onError(Throwable e) {
                // After the superclass handles the error, the indicator stops and onLoadingFailure
                // picks a state from how many items are shown.
                super.onError(e);
                setRefreshLayoutCpmplete();
                // 设置加载错误
                onLoadingFailure();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // A cancellation only stops the indicator; the items and the adapter state stay
                // unchanged.
                setRefreshLayoutCpmplete();
            }
        };

        // 自动下拉刷新
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the layout's queue after initView has returned; it shows the
                // indicator, then onRefreshing starts the request.
                mRefreshLayout.setRefreshing(true);
                onRefreshing();
            }
        });
    }

    @Override
    public void addListener() {
    }

    /**
     * 设置列表ListView类型数据
     *
     * @param list list数据
     */
    protected void setListData(List<T> list) {
        /* ----- 设置数据 ----- */
        if (mIsRefresh) {
            // On a refresh the list is cleared and refilled and load more is allowed again; on
            // load more the page is appended. Then a page of at least 10 items sets state 8 and
            // anything else sets state 1, e.g. 12 items give 8, and 3 items or null give 1.
            mAdapter.clear();
            mAdapter.addAll(list);
            mRefreshLayout.setCanLoadMore(true); // 设置可以加载更多
        } else {
            mAdapter.addAll(list);
        }
        /* ----- 标志 ----- */
        mAdapter.setState((list != null && list.size() >= 10) ? 8 : 1, true);
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        // A vertical linear layout unless a subclass overrides this.
        return new LinearLayoutManager(getActivity());
    }

    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();

    @Override
    public void onItemClick(int position, long itemId) {
        // Maps the clicked position to its item and passes both to the typed hook.
        onItemClick(mAdapter.getItem(position), position);
    }

    @Override
    public void onRefreshing() {
        // The flag is set before requestData so that the coming response replaces the list.
        mIsRefresh = true;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Clearing the flag makes the next response append to the list.
        mIsRefresh = false;
        loadmoreData();
    }

    /**
     * 列表item点击事件
     */
    protected void onItemClick(T entity, int position) {

    }

    /**
     * 刷新完成
     */
    protected void setRefreshLayoutCpmplete() {
        // Every listener callback calls this, so the indicator ends on success, cache, error and
        // cancel.
        mRefreshLayout.onComplete();
    }

    /**
     * 加载更多数据
     */
    protected void loadmoreData() {

    }

    /**
     * 网络请求
     */
    protected void requestData() {

    }

    /**
     * 是否需要缓冲
     */
    protected boolean isNeedCache() {
        return true;
    }

    /**
     * 刷新或加载成功时显示
     */
    protected void onLoadingSuccess() {

    }

    /**
     * 可根据自己需求在请求列表数据后显示
     */
    protected void onDataBehindshow() {

    }

    /**
     * 刷新或加载错误时显示
     */
    protected void onLoadingFailure() {
        // With no items, state 7 is set, plus error type 3 on the empty layout when
        // isNeedEmptyView is true. With items, state 1 is set and the rows already shown stay.
        if (mAdapter.getItems().size() == 0) {
            mAdapter.setState(7, true);
            if (isNeedEmptyView()) {
                mErrorLayout.setErrorType(3);
            }
        } else {
            mAdapter.setState(1, true);
        }
    }

    /**
     * 是否需要网络异常空白页面，默认无
     */
    protected boolean isNeedEmptyView() {
        // Defaults to false, so only the adapter state shows a failure.
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 头部Title textId
     *
     * @return TextId
     */
    protected abstract
    @StringRes
    int getTitleRes();

    /**
     * 头部右icon
     */
    protected
    @DrawableRes
    int getIconRes() {
        return 0;
    }

    /**
     * 右icon事件
     */
    protected View.OnClickListener getIconClickListener() {
        return null;
    }

    protected void setTopbarIsShow(boolean isShow) {
        // The null check covers calls made before initView has found the bar; GONE also removes
        // the space the bar takes in the layout.
        if (mTitleBar != null) mTitleBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setIsRefresh(boolean isRefresh) {
        // Sets the flag directly, so the next response replaces the list (true) or appends to it
        // (false).
        this.mIsRefresh = isRefresh;
    }
}
