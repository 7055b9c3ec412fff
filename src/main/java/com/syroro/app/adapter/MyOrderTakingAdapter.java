/*
 * Shows a list of OrderBean rows, one layout per row, each with a title, price, order number, time
 * and status label. onCreateDefaultViewHolder inflates each row, and its holder fills its view
 * fields through ButterKnife. onBindDefaultViewHolder then writes one bean's values into those
 * fields.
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

/**
 * 我的订单适配器
 */
public class MyOrderTakingAdapter extends BaseRecyclerAdapter<OrderBean>
{



    public MyOrderTakingAdapter(Context context,int from_where)
    {
        super(context,from_where);
    }

    /**
     * Every position reports type 0, so all rows share one kind of holder.
     */
    @Override
    protected int getItemType(int position)
    {
        return 0;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        super.setOnItemClickListener(onItemClickListener);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)
    {
        return new TextViewHolder(mInflater.inflate(R.layout.item_my_order_list, parent, false));
    }


    //绑定数据  订单列表
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, OrderBean orderBean, int position)
    {
        // A null bean leaves the recycled row as it was.
        if(orderBean!=null){
            final TextViewHolder testHolder = (TextViewHolder) holder;
            // The price gets the yuan sign in front, so a price of 35 shows as ￥35.
            testHolder.mOrderMoneyTv.setText("￥" + orderBean.getPrice());
            testHolder.mOrderNumTv.setText("订单编号：" + orderBean.getOrder_num());
            testHolder.mOrderTimeTv.setText("订单时间：" + orderBean.getAddTime());
            testHolder.mOrderTitleTv.setText(orderBean.getProduct());
            // Status codes map to labels as follows: 0, 1 and 4 each get their own label, 2 and 6
            // share the lawyer-upload label, 3 and 7 share the user-download label, and 8 means
            // done. Any other code leaves the status text as it was.
            int state=orderBean.getStatus();
            if(state==0||
                    state==1||
                    state==4){
                if(state==0){
                    testHolder.mOrderStatusTv.setText("提交订单");
                }
                if(state==1){
                    testHolder.mOrderStatusTv.setText("律师接单");
                }
                if(state==4){
                    testHolder.mOrderStatusTv.setText("用户上传合同");
                }
            }
            if(state==2||
                    state==6){
                testHolder.mOrderStatusTv.setText("律师上传文件");
            }

            if(state==3||
                    state==7){
                testHolder.mOrderStatusTv.setText("用户下载合同");
            }

           if(state==8){
               testHolder.mOrderStatusTv.setText("完成");
           }

        }

    }


    class TextViewHolder extends RecyclerView.ViewHolder{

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
        public TextViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



}
