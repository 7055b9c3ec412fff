/*
 * Lists the user's earnings records in a RecyclerView with a header row. The adapter registers
 * itself as the base adapter's header callback and wraps the base adapter's mHeaderView as the
 * header holder. Each EarningsBean row shows a title, a signed amount coloured by earnings type, a
 * time and an optional more marker. The earnings type drives both the sign and whether the marker
 * is visible.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.user.EarningsBean;
import com.syroro.app.utils.BigDecimalUtil;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.MyFrontTextView;

/**
 * 我的收益Adapter
 */
public class MyEarningsAdapter extends BaseRecyclerAdapter<EarningsBean> implements
        BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public MyEarningsAdapter(Context context, int width) {
        super(context, width);
        // This registration makes the base adapter call onCreateHeaderHolder and
        // onBindHeaderHolder.
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyEarningsViewHolder(mInflater.inflate(R.layout.item_myearnings, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, EarningsBean earningsBean, int position) {
        if (earningsBean != null) {
            MyEarningsViewHolder vh = (MyEarningsViewHolder) holder;
            //收益名称
            vh.mTitleTv.setText(earningsBean.getEarningsTitle());
            //收益金额
            double twoSize = BigDecimalUtil.getTwoSize(Double.valueOf(earningsBean.getPrice()));
            // Type 0 gets a "-" prefix and colour #24cf5f; every other type gets "+" and black.
            // For example, type 0 with a result of 12.5 shows "-12.5", and a result of 12.0 shows
            // "-12.0", because the double is concatenated as it is.
            if (earningsBean.getEarningsType() == 0) {
                //负数，前缀-号
                vh.mMoneyTv.setText("-" + twoSize);
                vh.mMoneyTv.setTextColor(Color.parseColor("#24cf5f"));
            } else {
               //其他（正数加前缀 +号）
                vh.mMoneyTv.setText("+" + twoSize);
                vh.mMoneyTv.setTextColor(Color.parseColor("#000000"));
            }
            //是否显示更多
            if (earningsBean.getEarningsType()==2||earningsBean.getEarningsType()==3||earningsBean.getEarningsType()==11){
                vh.mtv_more.setVisibility(View.VISIBLE);
            }else {
                vh.mtv_more.setVisibility(View.INVISIBLE);
            }
            //收益时间
            vh.mTimeTv.setText(StringUtils.formatYearMonthDay(earningsBean.getResTime()));

        }
    }


    class MyEarningsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title_tv)
        MyFrontTextView mTitleTv;
        @Bind(R.id.time_tv)
        MyFrontTextView mTimeTv;
        @Bind(R.id.money_tv)
        MyFrontTextView mMoneyTv;
        @Bind(R.id.tv_more)
        MyFrontTextView mtv_more;

        public MyEarningsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the base adapter's header view. The empty onBindHeaderHolder below leaves it
        // unchanged on each bind.
        return new HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

}
