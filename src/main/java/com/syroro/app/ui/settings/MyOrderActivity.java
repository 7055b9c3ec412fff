/*
 * Order list built on BaseRecyclerViewActivity. It styles the top bar and list, records the user
 * id, tracks a page index for refresh and load-more, and opens an order's detail screen when a row
 * is tapped.
 */
package com.syroro.app.ui.settings;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.MyOrderAdapter;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;

public class MyOrderActivity extends BaseRecyclerViewActivity<OrderBean> {
    private int pageIndex = 0;
    /**
     * Page size is 10; requestData and loadmoreData here change only pageIndex.
     */
    private int pageSize = 10;
    private int user_id;

    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(true);
        setTitleText("我的订单");
        // Light gray list behind a white top bar.
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray_light));
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        user_id = AccountHelper.getUserId(this);
    }

    @Override
    protected void requestData() {
        // Refresh resets to the first page, index 0, and each load-more adds one.
        pageIndex = 0;
    }

    @Override
    protected void loadmoreData() {
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<OrderBean> getRecyclerAdapter() {
        return new MyOrderAdapter(this, 2);
    }

    @Override
    protected void onItemClick(OrderBean orderBean, int position) {
        // Only the order's id is passed on to the detail screen.
        UIHelper.openMyOrderDetailActivityity(this,orderBean.getId());
    }

    @Override
    protected void onItemLongClick(OrderBean orderBean, int position) {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }
}
