/*
 * Shows nearby results in a RecyclerView with two alternating row layouts and a header.
 * getItemType gives even and odd positions different view types. onCreateDefaultViewHolder
 * inflates one of two layouts for them, using the same holder class for both. Binding writes each
 * result's name and summary into that holder.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.retrofit.entity.resulte.NearbyResulte;

public class RecyclerViewTextAdapter extends BaseRecyclerAdapter<NearbyResulte> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    /**
     * The two view-type codes that getItemType returns and onCreateDefaultViewHolder tells apart.
     */
    public static final int Type_one = 0x111;
    public static final int Type_two = 0x222;

    public RecyclerViewTextAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected int getItemType(int position) {
        // Alternates by parity: positions 0 and 2 get Type_one, while positions 1 and 3 get
        // Type_two.
        if (position % 2 == 0) {
            return Type_one;
        } else {
            return Type_two;
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Any type other than Type_one gets the second layout. Both layouts must contain the three
        // ids the holder binds, because each one is a required view.
        if (viewType == Type_one) {
            return new TextViewHolder(mInflater.inflate(R.layout.activity_item_recycler_text, parent, false));
        } else {
            return new TextViewHolder(mInflater.inflate(R.layout.activity_item_recycler_text_two, parent, false));
        }
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, NearbyResulte info, final int position) {
        if (info != null) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.name.setText(info.getName());
            textViewHolder.summary.setText(info.getSummary());
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps mHeaderView as held by the base adapter; no header layout is inflated.
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    class TextViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.productId)
        TextView productId;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.summary)
        TextView summary;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
