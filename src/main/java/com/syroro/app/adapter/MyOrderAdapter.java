/*
 * Lists OrderBean purchase orders in a RecyclerView, one row per order, with title, price, order
 * number, time and status. onCreateDefaultViewHolder inflates item_my_order_list into a
 * TextViewHolder. onBindDefaultViewHolder fills its five text views. Price, number and time are
 * copied with fixed prefixes, the title is chosen by order type, and the status label by status
 * code.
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
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.view.MyFrontTextView;

public class MyOrderAdapter extends BaseRecyclerAdapter<OrderBean> {
    public MyOrderAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected int getItemType(int position) {
        // Every position uses row type 0.
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Passes the listener unchanged to BaseRecyclerAdapter.
        super.setOnItemClickListener(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_order_list, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, OrderBean itemModel, int position) {
        // A null bean skips binding, and the row keeps what it showed before.
        if (itemModel != null) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // The price gets a '￥' prefix, and the order number and time get the '订单编号：' and
            // '订单时间：' labels. The add time is shown as it comes, with no formatting.
            textViewHolder.mOrderMoneyTv.setText("￥" + itemModel.getPrice());
            textViewHolder.mOrderNumTv.setText("订单编号：" + itemModel.getOrder_num());
            textViewHolder.mOrderTimeTv.setText("订单时间：" + itemModel.getAddTime());
            // Type 4 titles depend on whether a question is attached. Type 6 uses the attached
            // file's title and shows an empty title when there is none. Every other type
            // shows the product name.
            switch (itemModel.getType()) {
                case 4:
                    if (itemModel.getQuestion() != null) {
                        textViewHolder.mOrderTitleTv.setText(itemModel.getProduct() + "-问律师");
                    } else {
                        textViewHolder.mOrderTitleTv.setText(itemModel.getProduct() + "-速问");
                    }
                    break;
                case 6:
                    if (itemModel.getSpiderfile() != null) {
                        textViewHolder.mOrderTitleTv.setText(itemModel.getSpiderfile().getTitle());
                    } else {
                        textViewHolder.mOrderTitleTv.setText("");
                    }
                    break;
                default:
                    textViewHolder.mOrderTitleTv.setText(itemModel.getProduct());
                    break;
            }
            // Each listed code maps to exactly one label. 11 and -11 are separate cases, and so
            // are 22 and -22. A code such as 3 or 12 matches no case.
            switch (itemModel.getStatus()) {
                case 0:
                    textViewHolder.mOrderStatusTv.setText("待支付");
                    break;
                case 1:
                    textViewHolder.mOrderStatusTv.setText("未支付");
                    break;
                case 2:
                    textViewHolder.mOrderStatusTv.setText("已提交退款");
                    break;
                case 11:
                    textViewHolder.mOrderStatusTv.setText("支付成功");
                    break;
                case 22:
                    textViewHolder.mOrderStatusTv.setText("退款成功");
                    break;
                case -11:
                    textViewHolder.mOrderStatusTv.setText("支付失败");
                    break;
                case -22:
                    textViewHolder.mOrderStatusTv.setText("退款失败");
                    break;
                // Unknown status codes set nothing, so the status view keeps whatever text it
                // already had.
                default:
                    break;
            }
        }
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_title_tv)
        MyFrontTextView mOrderTitleTv;
        @Bind(R.id.order_money_tv)
        MyFrontTextView mOrderMoneyTv;
        @Bind(R.id.order_num_tv)
        MyFrontTextView mOrderNumTv;
        @Bind(R.id.order_time_tv)
        MyFrontTextView mOrderTimeTv;
        @Bind(R.id.order_status_tv)
        MyFrontTextView mOrderStatusTv;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
