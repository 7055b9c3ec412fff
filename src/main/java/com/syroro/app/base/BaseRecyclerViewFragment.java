/*
 * Base fragment for a pull-to-refresh list of Entity items: initView wires the subclass's adapter,
 * a layout manager and the refresh callbacks, and initData builds a shared network listener, then
 * posts the first refresh. A refresh sets mIsRefresh and calls requestData, while load more clears
 * it and calls loadmoreData. A request made with mSimpleOnNextListener reports back through onNext
 * into setListData, or through onError into onLoadingFailure. mIsRefresh decides whether an
 * incoming page replaces or extends the adapter's items.
 */
package com.syroro.app.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.bean.Entity;
import com.syroro.app.retrofit.entity.resulte.SubjectResulte;
import com.syroro.app.view.RecyclerRefreshLayout;
import com.syroro.app.view.empty.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Entity（泛型） recyclerview 基类
 */
public abstract class BaseRecyclerViewFragment<T extends Entity> extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private static final String TAG = "BaseRecyclerViewFragmen";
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
     * True while the latest request is a refresh. setListData reads it when the response arrives,
     * so it must be set before the request starts.
     */
    protected boolean mIsRefresh;
    /** adapter */
    protected BaseRecyclerAdapter<T> mAdapter;
    /**
     * Raw-typed listener shared by this fragment's requests; it stays null until initData runs.
     */
    protected HttpOnNextListener mSimpleOnNextListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(View view) {
        // An adapter that already exists is kept, so its items survive when the view is built
        // again; only the first call asks the subclass for one.
        mAdapter = (mAdapter == null) ? getRecyclerAdapter() : mAdapter;
        // The adapter starts in state 5, the same state onRefreshing sets before each request.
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

        // The order matters: the indicator stops, the success hook runs, then the list is filled,
        // so onDataBehindshow sees the updated adapter.
        mSimpleOnNextListener = new HttpOnNextListener<List<T>>() {
            @Override
            public void onNext(List<T> list) {
                setRefreshLayoutCpmplete();
                onLoadingSuccess();
                setListData(list);
                onDataBehindshow();
            }

            @Override
            public void onCacheNext(String string) {
                // Stops the indicator, then uses Gson to parse the cached JSON string into a
                // BaseResultEntity wrapping a list of SubjectResulte.
                setRefreshLayoutCpmplete();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResultEntity<List<SubjectResulte>>>() {
                }.getType();
                BaseResultEntity resultEntity = gson.fromJson(string, type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The indicator stops first, then onLoadingFailure picks the footer state from
                // whether the list already holds items.
                setRefreshLayoutCpmplete();
                // 设置加载错误
                onLoadingFailure();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // A cancelled request only stops the indicator; the items and the adapter state
                // stay as they were.
                setRefreshLayoutCpmplete();
            }
        };

        // 自动下拉刷新
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs on a later pass of the UI thread, after initView has returned; it shows the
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
            // On a refresh the items are replaced and load more is enabled again; on load more the
            // page is appended. Afterwards a page of 10 or more items sets state 8, and a shorter
            // page or null sets state 1, e.g. 12 items give 8 and 9 items give 1.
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
        // A vertical linear list by default; a subclass can override this for another layout.
        return new LinearLayoutManager(getActivity());
    }

    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();

    @Override
    public void onItemClick(int position, long itemId) {
        // Looks up the item at the clicked position and passes it to the typed onItemClick hook;
        // itemId is not passed on.
        onItemClick(mAdapter.getItem(position), position);
    }

    @Override
    public void onRefreshing() {
        // The flag is set before requestData so that the response replaces the list.
        mIsRefresh = true;
        mAdapter.setState(5, true);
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
    protected void onItemClick(T entity, int position){

    }

    /**
     * 刷新完成
     */
    protected void setRefreshLayoutCpmplete(){
        // All four listener callbacks call this, so the indicator ends on success, cache, error
        // and cancel.
        mRefreshLayout.onComplete();
    }

    /**
     * 加载更多数据
     */
    protected void loadmoreData(){

    }

    /**
     * 网络请求
     */
    protected void requestData(){

    }

    /**
     * 是否需要缓冲
     */
    protected boolean isNeedCache(){
        return true;
    }

    /**
     * 刷新或加载成功时显示
     */
    protected void onLoadingSuccess(){

    }

    /**
     * 可根据自己需求在请求列表数据后显示
     */
    protected void onDataBehindshow(){

    }

    /**
     * 刷新或加载错误时显示
     */
    protected void onLoadingFailure(){
        // With no items, state 7 is set, and error type 3 is shown on the empty layout when
        // isNeedEmptyView returns true. With items already shown, state 1 is set and the existing
        // rows stay.
        if(mAdapter.getItems().size() == 0){
            mAdapter.setState(7, true);
            if(isNeedEmptyView()){
                mErrorLayout.setErrorType(3);
            }
        } else {
            mAdapter.setState(1, true);
        }
    }

    /**
     * 是否需要网络异常空白页面，默认无
     */
    protected boolean isNeedEmptyView(){
        // Defaults to false, so a failure only changes the adapter state unless a subclass
        // overrides this.
        return false;
    }

    public void setIsRefresh(boolean isRefresh) {
        // Lets callers choose whether the next response replaces or appends without going through
        // onRefreshing or onLoadMore.
        this.mIsRefresh = isRefresh;
    }

}
