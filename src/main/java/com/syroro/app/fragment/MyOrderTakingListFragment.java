/*
 * Shows the signed-in user's taken orders as a paged list, filtered by an optional order type, and
 * opens the taken-order detail screen on tap. Paging works as in the other list fragments:
 * requestData sends page 0, loadmoreData sends the current pageIndex, and each successful load
 * raises pageIndex by one.
 */
package com.syroro.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.MyOrderTakingAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;

public class MyOrderTakingListFragment extends BaseRecyclerViewFragment {

    private int user_id;

    /**
     * Type filter string sent to getMyOrderTakingList; an empty string means no filter was given.
     */
    private String order_type;

    private int pageIndex = 0;

    private int pageSize = 10;

    /**
     * Raw type argument, with -1 standing for none.
     */
    private int type;

    @Override
    public void initView(View view) {
        super.initView(view);
        user_id = AccountHelper.getUserId(getActivity());
        mAdapter.setDefaultContent("您暂时没有新的接单。");
        mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_order_xhdpi));
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() is used directly, so the fragment must come from newInstance or
        // setArguments. newInstance(-1) and a missing key both yield an empty filter.
        type = getArguments().getInt("order_type", -1);
        if (type == -1) {
            order_type = "";
        } else {
            order_type = type + "";
        }
    }

    /**
     * Stores the type under the "order_type" key that initData reads back.
     */
    public static Fragment newInstance(int type) {
        MyOrderTakingListFragment mMyOrderFragment = new MyOrderTakingListFragment();
        Bundle args = new Bundle();
        args.putInt("order_type", type);
        mMyOrderFragment.setArguments(args);
        return mMyOrderFragment;
    }

    @Override
    protected void requestData() {
        pageIndex = 0;
        AppLinkApi.getMyOrderTakingList(getActivity(), mSimpleOnNextListener, user_id + "", pageIndex + "",
                pageSize + "", order_type);
    }

    @Override
    protected void loadmoreData() {
        AppLinkApi.getMyOrderTakingList(getActivity(), mSimpleOnNextListener, user_id + "", pageIndex + "",
                pageSize + "", order_type);
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        // With pageSize 10, once pages 0 and 1 have succeeded pageIndex is 2, and the next
        // load-more asks for page 2.
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<OrderBean> getRecyclerAdapter() {
        return new MyOrderTakingAdapter(getActivity(), 2);
    }

    @Override
    protected void onItemClick(Entity data, int position) {
        super.onItemClick(data, position);
        OrderBean mOrderBean = (OrderBean) data;
        UIHelper.openMyOrderTakingDetailActivity(getActivity(), data.getId());
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }
}
