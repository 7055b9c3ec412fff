/*
 * SwipeRefreshLayout that is its own refresh listener and adds load-more. On layout it finds the
 * first RecyclerView child and watches its scrolling. mIsOnLoading and isRefreshing keep refresh
 * and load-more mutually exclusive, and onComplete clears both.
 */
package com.syroro.app.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新 + 上拉加载更多：列表（直接子控件 RecyclerView）滑到底部时回调 onLoadMore，
 * 数据回来后调用 onComplete 结束刷新/加载状态
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecycleView;
    private SuperRefreshLayoutListener listener;
    /** 正在加载更多 */
    private boolean mIsOnLoading = false;
    private boolean mCanLoadMore = true;

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The child is looked up at layout rather than in the constructor because XML children are
        // added after construction. If no direct child is a RecyclerView, the search repeats on
        // each layout and load-more never fires.
        if (mRecycleView == null) {
            findRecyclerView();
        }
    }

    private void findRecyclerView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                mRecycleView = (RecyclerView) child;
                mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // 向上滑且已到底部
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            onLoad();
                        }
                    }
                });
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        // 加载更多时不再刷新
        if (listener != null && !mIsOnLoading) {
            listener.onRefreshing();
        } else {
            // Stops the spinner the swipe just showed when no listener is set or a load-more is
            // running.
            setRefreshing(false);
        }
    }

    private void onLoad() {
        // mIsOnLoading stays true until onComplete, so later scroll events at the bottom do not
        // start a second load.
        if (mCanLoadMore && listener != null && !mIsOnLoading && !isRefreshing()) {
            mIsOnLoading = true;
            listener.onLoadMore();
        }
    }

    /**
     * 刷新或加载更多结束
     */
    public void onComplete() {
        // Must follow every refresh and every load-more; otherwise mIsOnLoading stays true and
        // blocks both.
        mIsOnLoading = false;
        setRefreshing(false);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.mCanLoadMore = canLoadMore;
    }

    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener listener) {
        this.listener = listener;
    }

    public interface SuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();
    }
}
