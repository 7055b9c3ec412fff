/*
 * Lays out a generic item list behind an optional header row and an optional status footer, the
 * mode deciding which exist. Public positions are adapter positions, so getItem, addItem(int, T)
 * and replaceItem subtract the header count before touching mItems, and click callbacks report
 * adapter positions too. Subclasses create and bind item rows, the header row comes from
 * OnLoadingHeaderCallBack, and the footer is built here with text chosen by mState.
 */
package com.syroro.app.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syroro.app.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用 adapter，可带头部和状态尾部
 * mode：0 无头无尾，1 只有头，2 只有尾，3 有头有尾
 * 对外的 position 都是 adapter 中的位置（含头部）
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative so they cannot collide with the default item type 0 from getItemType; subclass
     * types must avoid -1 and -2.
     */
    private static final int VIEW_TYPE_HEADER = -1;
    private static final int VIEW_TYPE_FOOTER = -2;
    // 尾部状态：1 没有更多，5 隐藏，7 加载失败，8 加载中
    private static final int STATE_NO_MORE = 1;
    private static final int STATE_LOAD_ERROR = 7;
    private static final int STATE_LOADING = 8;

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mItems;
    protected View mHeaderView;
    private int mMode;
    /**
     * Starts at 5, which matches no text branch in FooterViewHolder.bind, so the footer begins
     * with its text hidden.
     */
    private int mState = 5;
    private String mDefaultContent;
    private Drawable mDefaultDaw;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnLoadingHeaderCallBack mOnLoadingHeaderCallBack;

    public BaseRecyclerAdapter(Context context, int mode) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItems = new ArrayList<>();
        mMode = mode;
    }

    protected int getItemType(int position) {
        return 0;
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int type);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    private int headerCount() {
        // Modes 1 and 3 have one header row, so items start at adapter position 1; modes 0 and 2
        // start at 0.
        return (mMode == 1 || mMode == 3) ? 1 : 0;
    }

    private boolean hasFooter() {
        return mMode == 2 || mMode == 3;
    }

    @Override
    public int getItemCount() {
        // Example: mode 3 with 4 items gives 1 + 4 + 1 = 6 rows, header at 0, items at 1 to 4,
        // footer at 5.
        return headerCount() + mItems.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return VIEW_TYPE_HEADER;
        }
        if (hasFooter() && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        // 子类的 getItemType 拿到的是 mItems 的下标
        return getItemType(position - headerCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // Header rows come only from the callback, so modes 1 and 3 need
            // setOnLoadingHeaderCallBack called before the list lays out.
            return mOnLoadingHeaderCallBack.onCreateHeaderHolder(parent);
        }
        if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(mContext);
        }
        final RecyclerView.ViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at click time, so it follows later inserts and
                    // includes the header offset; itemId is RecyclerView.NO_ID unless stable ids
                    // are enabled.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), holder.getItemId());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener == null) {
                    // Returning false leaves the long press unconsumed when no listener is set.
                    return false;
                }
                mOnItemLongClickListener.onLongClick(holder.getAdapterPosition(), holder.getItemId());
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER:
                mOnLoadingHeaderCallBack.onBindHeaderHolder(holder, position);
                break;
            case VIEW_TYPE_FOOTER:
                ((FooterViewHolder) holder).bind();
                break;
            default:
                // getItem converts the adapter position to an mItems index, returning null if it
                // falls outside.
                onBindDefaultViewHolder(holder, getItem(position), position);
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnLoadingHeaderCallBack(OnLoadingHeaderCallBack callBack) {
        mOnLoadingHeaderCallBack = callBack;
    }

    public void setHeaderView(View view) {
        mHeaderView = view;
    }

    /**
     * 设置尾部状态
     *
     * @param isUpdate 是否马上刷新尾部
     */
    public void setState(int state, boolean isUpdate) {
        mState = state;
        // Without a footer only mState changes; with one, just the last row is rebound instead of
        // the whole list.
        if (isUpdate && hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /** 列表为空时尾部显示的文字 */
    public void setDefaultContent(String content) {
        mDefaultContent = content;
    }

    public void setEmptyContent(String content) {
        setDefaultContent(content);
    }

    /** 列表为空时尾部显示的图片 */
    public void setDefaultDaw(Drawable drawable) {
        mDefaultDaw = drawable;
    }

    public void addAll(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addItem(T item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        // position is an adapter position: in mode 1 or 3, addItem(1, x) puts x at index 0, the
        // first item row.
        mItems.add(position - headerCount(), item);
        notifyDataSetChanged();
    }

    public void replaceItem(int position, T item) {
        mItems.set(position - headerCount(), item);
        // Notifies the adapter position itself, which already includes the header, so only that
        // row rebinds.
        notifyItemChanged(position);
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        int index = position - headerCount();
        // Header, footer and out-of-range positions give null rather than throwing; e.g. mode 1,
        // position 0 gives index -1 and so null.
        return (index >= 0 && index < mItems.size()) ? mItems.get(index) : null;
    }

    public List<T> getItems() {
        // Returns the backing list itself; changing it directly sends no notification, so the view
        // updates only on a later notify call.
        return mItems;
    }

    /**
     * Counts items only, never the header or footer rows.
     */
    public int getCount() {
        return mItems.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position, long itemId);
    }

    public interface OnLoadingHeaderCallBack {
        RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 尾部：加载中 / 没有更多（列表为空时显示默认图文）/ 加载失败 / 隐藏
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar mProgressBar;
        private TextView mTextView;

        FooterViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            // Created in code rather than inflated, so it sets its own full-width, wrap-height
            // RecyclerView layout params.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mTextView = new TextView(context);
            int padding = DensityUtil.dip2px(context, 16);
            mTextView.setPadding(padding, padding, padding, padding);
            mTextView.setGravity(Gravity.CENTER);
            layout.addView(mProgressBar);
            layout.addView(mTextView);
        }

        void bind() {
            mProgressBar.setVisibility(mState == STATE_LOADING ? View.VISIBLE : View.GONE);
            mTextView.setVisibility(View.VISIBLE);
            // Footer holders are reused, so the top drawable from the empty state is cleared
            // before each bind.
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (mState == STATE_LOADING) {
                mTextView.setText("正在加载…");
            } else if (mState == STATE_LOAD_ERROR) {
                mTextView.setText("加载失败");
            } else if (mState == STATE_NO_MORE && mItems.isEmpty()) {
                // Checked before the plain no-more case: state 1 with an empty list shows the
                // default text (暂无内容 unless set) and image instead of 没有更多了.
                mTextView.setText(mDefaultContent != null ? mDefaultContent : "暂无内容");
                mTextView.setCompoundDrawablesWithIntrinsicBounds(null, mDefaultDaw, null, null);
            } else if (mState == STATE_NO_MORE) {
                mTextView.setText("没有更多了");
            } else {
                // State 5, and any value not listed above, hides the text as well as the progress
                // bar.
                mTextView.setVisibility(View.GONE);
            }
        }
    }
}
