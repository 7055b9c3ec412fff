/*
 * Shows hot search words as single-type rows on top of BaseRecyclerAdapter.
 * onCreateDefaultViewHolder inflates a row, and onBindDefaultViewHolder sets its title. It also
 * gives the first four positions a numbered rank badge on a colored background. Rows further down
 * hide the badge.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.SearchHotBean;
import com.syroro.app.view.MyFrontTextView;

public class EverySearchAdapter extends BaseRecyclerAdapter<SearchHotBean> {
    /**
     * Badge background colors indexed by row position: position 0 takes the first color and
     * position 3 takes the fourth, so only four rows can get a badge.
     */
    int[] dawId = new int[]{R.color.search_hot_red, R.color.search_hot_yellow, R.color.search_hot_blue, R.color.search_hot_gray};
    /**
     * Overwritten on every bind, so it holds the word of whichever row was bound most recently.
     */
    private String lastSearchContent = "";

    public EverySearchAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        super.setOnItemClickListener(mOnItemClickListener);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(mInflater.inflate(R.layout.item_every_search, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SearchHotBean item, int position) {
        // A null item leaves the holder showing what it last displayed.
        if (item != null) {
            TextViewHolder titleHolder = (TextViewHolder) holder;
            lastSearchContent = item.getSearch_word();
            titleHolder.mTitleTv.setText(lastSearchContent);
            // Each position from 0 to 3 matches exactly one loop index. For example, position 2
            // shows "3" on the third color. VISIBLE is set again because a recycled holder may
            // have been hidden by the else branch.
            if (position <= 3) {
                for (int i = 0; i < dawId.length; i++) {
                    if (i == position) {
                        String s = String.valueOf(position + 1);
                        titleHolder.mIconIv.setVisibility(View.VISIBLE);
                        titleHolder.mIconIv.setText(s);
                        titleHolder.mIconIv.setBackgroundColor(mContext.getResources().getColor(dawId[i]));
                    }
                }
            } else {
                // INVISIBLE, unlike GONE, keeps the badge's layout space.
                titleHolder.mIconIv.setVisibility(View.INVISIBLE);
            }
        }

    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon_iv)
        MyFrontTextView mIconIv;
        @Bind(R.id.title_tv)
        MyFrontTextView mTitleTv;

        public TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
