/*
 * Lists OrderBean records as balance entries in a RecyclerView, each with a status label, a date
 * and an amount. The adapter also writes to a text view passed in by its caller. When position 0
 * is bound, that view shows the bean's total count, and the same value, parsed as an integer, is
 * stored through AccountHelper. Rows are inflated from item_law_bi into a TextViewHolder.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.MyFrontTextView;

public class MyLawBiAdapter extends BaseRecyclerAdapter<OrderBean> {
    /**
     * Balance view owned by the caller. It is written only when row 0 is bound.
     */
    MyFrontTextView mLawMoneyTv;
    int money = 0;
    public MyLawBiAdapter(Context context,int layoutResId,MyFrontTextView money) {
        super(context,layoutResId);
        this.mLawMoneyTv = money;
    }
    @Override
    protected int getItemType(int position) {
        // A single row type covers every position.
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_law_bi, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, OrderBean itemModel, int position) {
        if (itemModel != null) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // Statuses 0 through 4 each pick one label; any other value sets no title text.
            if(itemModel.getStatus() == 0) {
                textViewHolder.mTitleTv.setText("买入");
            }else if(itemModel.getStatus() == 1) {
                textViewHolder.mTitleTv.setText("平台赠送");
            }else if(itemModel.getStatus() == 2) {
                textViewHolder.mTitleTv.setText("他人转入");
            }else if(itemModel.getStatus() == 3) {
                textViewHolder.mTitleTv.setText("偷听付费");
            }else if(itemModel.getStatus() == 4) {
                textViewHolder.mTitleTv.setText("退款");
            }
            // The add time is shown through StringUtils.formatYearMonthDay. The amount becomes
            // text by concatenation with an empty string.
            textViewHolder.mTimeTv.setText(StringUtils.formatYearMonthDay(itemModel.getAddTime()));
            textViewHolder.mMoneyTv.setText("" + itemModel.getAmount());
            // The first item carries the current balance
            if (position == 0) {
                // Only position 0 shows the balance and stores it through AccountHelper. Later
                // rows do not touch it.
                mLawMoneyTv.setText(itemModel.getTotalCount());
                // getTotalCount is parsed with Integer.valueOf, so the stored balance is the same
                // number that was just shown as text.
                int currentMoney = Integer.valueOf(itemModel.getTotalCount());
                AccountHelper.setLbCount(AppContext.getInstance(),currentMoney);
            }

        }
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title_tv)
        MyFrontTextView mTitleTv;
        @Bind(R.id.time_tv)
        MyFrontTextView mTimeTv;
        @Bind(R.id.money_tv)
        MyFrontTextView mMoneyTv;
        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
