/*
 * Shows the user's contracts in a RecyclerView, one ContractBean per row, giving each row its
 * name, price and contract type. There is a single view type. BaseRecyclerAdapter creates holders
 * through onCreateDefaultViewHolder and fills them through onBindDefaultViewHolder.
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
import com.syroro.app.bean.user.ContractBean;
import com.syroro.app.view.MyFrontTextView;

/**
 * 我的合同Adapter
 */
public class MyContractAdapter extends BaseRecyclerAdapter<ContractBean> {

    public MyContractAdapter(Context context, int width) {
        super(context, width);
    }

    @Override
    protected int getItemType(int position) {
        // Returning 0 for every position gives all rows the same layout and holder.
        return 0;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(mInflater.inflate(R.layout.item_my_contract_list, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ContractBean contractBean, int position) {
        // A null bean skips binding, so the holder keeps whatever it showed before.
        if (contractBean != null) {
            TextViewHolder vh=(TextViewHolder) holder;
            //合同名称
            vh.mContractNameTv.setText(contractBean.getTitle());
            //合同价钱
            vh.mPriceTv.setText("¥"+contractBean.getPrice());
            //合同类型
            if (contractBean.getContractType()!=null){
                // The type title is set only when a contract type exists. A null type clears
                // the text.
                vh.mContractTypeTv.setText(contractBean.getContractType().getContract_title());
            } else {
                // Clearing is needed because holders are reused, and a row with no contract type
                // would otherwise show an earlier row's type.
                vh.mContractTypeTv.setText("");
            }
        }
    }


    /**
     * Holds the three row views, which ButterKnife binds in the constructor through the companion
     * view binder.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.contract_name_tv)
        MyFrontTextView mContractNameTv;
        @Bind(R.id.contract_type_tv)
        MyFrontTextView mContractTypeTv;
        @Bind(R.id.price_tv)
        MyFrontTextView mPriceTv;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
