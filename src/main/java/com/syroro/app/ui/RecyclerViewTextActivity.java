/*
 * A list screen built on BaseRecyclerViewActivity with NearbyResulte items, with a header view
 * added to the adapter in initView. The first load and load-more both call simpleDo with the same
 * fixed string and 4000, so neither passes a page position. Taps and long presses on items do
 * nothing.
 */
package com.syroro.app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.RecyclerViewTextAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.retrofit.entity.resulte.NearbyResulte;

public class RecyclerViewTextActivity extends BaseRecyclerViewActivity<NearbyResulte> {

    @Override
    public void initView() {
        super.initView();

        // The header is inflated without a parent and placed as the adapter's header.
        View header = mInflater.inflate(R.layout.header_view_layout, null);


        mAdapter.setHeaderView(header);
    }


    @Override
    protected void requestData() {

        AppLinkApi.simpleDo(this, mSimpleOnNextListener, "116.378166,39.99394", 4000);

    }

    @Override
    protected void loadmoreData() {

        // Uses exactly the arguments of requestData, so loading more repeats the same request.
        AppLinkApi.simpleDo(this, mSimpleOnNextListener, "116.378166,39.99394", 4000);
    }


    @Override
    protected BaseRecyclerAdapter<NearbyResulte> getRecyclerAdapter() {
        return new RecyclerViewTextAdapter(this, 3);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Item clicks and long clicks are left empty, so tapping a row has no effect.
     */
    @Override
    protected void onItemClick(NearbyResulte nearbyResulte, int position) {

    }

    @Override
    protected void onItemLongClick(NearbyResulte nearbyResulte, int position) {

    }


}
