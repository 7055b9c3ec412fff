/*
 * Drives a paged list screen: initView wires the adapter from getRecyclerAdapter into the
 * RecyclerView and the refresh layout, and initData builds one response listener and triggers a
 * first refresh. Pull-to-refresh sets mIsRefresh and calls requestData, load-more clears it and
 * calls loadmoreData; both are empty here for subclasses to fill. The listener in
 * mSimpleOnNextListener hands results to setListData, which replaces or appends items and sets the
 * footer from the page size, while failures pick an error or no-more footer.
 */
package com.syroro.app.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
 * Entity（泛型） recyclerview Activity 基类，与 BaseRecyclerViewFragment 相同的分页规则
 */
public abstract class BaseRecyclerViewActivity<T extends Entity> extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /** 下拉刷新与加载更多 */
    @Bind(R.id.refreshLayout)
    protected RecyclerRefreshLayout mRefreshLayout;
    /** 列表 */
    @Bind(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    /** LOADING过程显示 */
    @Bind(R.id.emptyView)
    protected EmptyLayout mEmptyLayout;

    /**
     * True for a pull-to-refresh and false for load-more; setListData reads it to choose between
     * replacing and appending.
     */
    protected boolean mIsRefresh;
    /** adapter */
    protected BaseRecyclerAdapter<T> mAdapter;
    protected HttpOnNextListener mSimpleOnNextListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void initView() {
        mAdapter = getRecyclerAdapter();
        // State 5 hides the footer text until the first page arrives.
        mAdapter.setState(5, false);
        /** 设置LayoutManager */
        mRecyclerView.setLayoutManager(getLayoutManager());
        /** 设置Adapter */
        mRecyclerView.setAdapter(mAdapter);
        // 设置Item点击监听
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(int position, long itemId) {
                // position is the adapter position; getItem turns it into an item, or null for
                // header or footer rows.
                onItemLongClick(mAdapter.getItem(position), position);
            }
        });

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
                // Each of the four callbacks calls setRefreshLayoutCpmplete first, whatever the
                // outcome.
                setRefreshLayoutCpmplete();
                onLoadingSuccess();
                setListData(list);
                onDataBehindshow();
            }

            @Override
            public void onCacheNext(String string) {
                setRefreshLayoutCpmplete();
                Gson gson = new Gson();
                // Cached JSON is parsed with getDataType(), by default a BaseResultEntity holding
                // a SubjectResulte list, and its data is then cast to List<T>; a subclass with
                // another T needs getDataType overridden to match.
                BaseResultEntity resultEntity = gson.fromJson(string, getDataType());
                onLoadingSuccess();
                setListData((List<T>) resultEntity.getData());
                onDataBehindshow();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setRefreshLayoutCpmplete();
                // 设置加载错误
                onLoadingFailure();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                setRefreshLayoutCpmplete();
            }
        };

        // 自动下拉刷新
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs once the layout is attached; setRefreshing(true) shows the
                // spinner and onRefreshing starts the first request as if the user had pulled.
                mRefreshLayout.setRefreshing(true);
                onRefreshing();
            }
        });
    }

    /**
     * 设置列表ListView类型数据
     *
     * @param list list数据
     */
    protected void setListData(List<T> list) {
        /* ----- 设置数据 ----- */
        if (mIsRefresh) {
            // A refresh replaces the list; in both branches the footer then becomes loading (8)
            // when the page has 10 or more items, else no-more (1), e.g. 7 items or a null list
            // gives 1, which shows the empty-list text if nothing is loaded.
            mAdapter.clear();
            mAdapter.addAll(list);
            // A refresh re-enables load-more on the refresh layout.
            mRefreshLayout.setCanLoadMore(true); // 设置可以加载更多
        } else {
            // Load-more appends the new page below the current items.
            mAdapter.addAll(list);
        }
        /* ----- 标志 ----- */
        mAdapter.setState((list != null && list.size() >= 10) ? 8 : 1, true);
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();

    /**
     * 缓存数据的类型
     */
    public Type getDataType() {
        return new TypeToken<BaseResultEntity<List<SubjectResulte>>>() {
        }.getType();
    }

    @Override
    public void onItemClick(int position, long itemId) {
        onItemClick(mAdapter.getItem(position), position);
    }

    @Override
    public void onRefreshing() {
        mIsRefresh = true;
        // Footer text is hidden (5) while the refresh runs.
        mAdapter.setState(5, true);
        requestData();
    }

    @Override
    public void onLoadMore() {
        mIsRefresh = false;
        loadmoreData();
    }

    /**
     * 列表item点击事件
     */
    protected void onItemClick(T entity, int position) {

    }

    /**
     * 列表item长按事件
     */
    protected void onItemLongClick(T entity, int position) {

    }

    /**
     * 刷新完成
     */
    protected void setRefreshLayoutCpmplete() {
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
        // Nothing loaded yet gives the load-failed footer (7); otherwise the loaded items stay and
        // the footer says no more (1).
        if (mAdapter.getItems().size() == 0) {
            mAdapter.setState(7, true);
        } else {
            mAdapter.setState(1, true);
        }
    }

    public void setIsRefresh(boolean isRefresh) {
        // Lets a subclass set the refresh flag itself, e.g. when starting a request outside
        // onRefreshing and onLoadMore.
        this.mIsRefresh = isRefresh;
    }

}
