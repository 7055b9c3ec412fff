/*
 * Shows the user's earnings: three amounts in a collapsing header, a tips text in the list header,
 * and a paged list of earning records. initData requests page pageIndex with a page size of 10.
 * Each non-null reply stops the refresh indicator, fills the amounts and list through processData
 * and setListData, and then advances pageIndex. Pull-to-refresh resets pageIndex to 0 before
 * requesting, while load-more requests the current pageIndex. An empty first page hides the app
 * bar and list and shows the default layout under the plain top bar.
 */
package com.syroro.app.ui.account;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.adapter.MyEarningsAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.user.EarningsBean;
import com.syroro.app.retrofit.entity.resulte.MyEarningsResult;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.BigDecimalUtil;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.RecycleViewDivider;
import com.syroro.app.view.RecyclerRefreshLayout;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益
 */

public class MyEarningsActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @Bind(R.id.tv_myearnings)
    TextView mTvEarnings;
    TextView mTvEarningsDesc;
    @Bind(R.id.tv_tprice)
    TextView mTvTPrice;
    @Bind(R.id.tv_yprice)
    TextView mTvYPrice;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ll_earnings)
    LinearLayout mLLEearnigsLayout;
    @Bind(R.id.refreshLayout)
    protected RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.ly_default)
    LinearLayout mLyDefault;
    MyEarningsAdapter myEarningsAdapter;
    /**
     * Read once in init from AccountHelper, before initData issues the first request.
     */
    int userId;
    /**
     * Index of the next page to request. It starts at 0, is reset by onRefreshing and rises by one
     * only after a non-null reply.
     */
    int pageIndex;

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(mToolbar);
        setTopbarIsShow(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.nav_btn_return));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.bg_itemline));
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBtn_topRight.setVisibility(View.INVISIBLE);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The header row is added to the adapter, so each adapter position is one more than its
        // item index.
        View v = mInflater.inflate(R.layout.header_myearnings, null);
        initHeaderView(v);
        myEarningsAdapter = new MyEarningsAdapter(this, 3);
        myEarningsAdapter.setHeaderView(v);
        myEarningsAdapter.setDefaultContent("您还没有收益哦~");
        myEarningsAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_ask_xhdpi));
        mRecyclerView.setAdapter(myEarningsAdapter);
        myEarningsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void addListener() {
        super.addListener();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myearnings;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        userId = AccountHelper.getUserId(this);
    }

    @Override
    public void initData() {
        super.initData();
        getDataFromServer();
        setImmersionBar(R.color.earn_bj);
    }
    /**
     * Switches the status bar between the earnings background colour and white, matching whether
     * the records or the empty view is shown.
     */
    private void  setImmersionBar(int bgColor){
        mImmersionBar.statusBarColor(bgColor);
        mImmersionBar.init();
    }
    private void processData(MyEarningsResult myEarningsResult) {
        String priceStr;
        double totalEarnings = myEarningsResult.getSyje();
        // Nonzero amounts are formatted by BigDecimalUtil.getTwoSize; zero keeps the double's own
        // text, so it shows as ¥0.0.
        priceStr = totalEarnings != 0 ? BigDecimalUtil.getTwoSize(totalEarnings) + "" : totalEarnings
                + "";
        priceStr = "¥" + priceStr;
        mTvEarnings.setText(priceStr);
        totalEarnings = myEarningsResult.getTxje();
        priceStr = totalEarnings != 0 ? BigDecimalUtil.getTwoSize(totalEarnings) + "" : totalEarnings
                + "";
        priceStr = "¥" + priceStr;
        mTvTPrice.setText(priceStr);
        totalEarnings = myEarningsResult.getYe();
        priceStr = totalEarnings != 0 ? BigDecimalUtil.getTwoSize(totalEarnings) + "" : totalEarnings
                + "";
        priceStr = "¥" + priceStr;
        mTvYPrice.setText(priceStr);
        String tips = myEarningsResult.getTips();
        // The tips text holds a literal backslash followed by n; each such pair becomes a real
        // line break.
        tips = tips.replace("\\n", "\n");
        mTvEarningsDesc.setText(tips);
        setListData(myEarningsResult.getProfitRecordList());
    }

    protected void setListData(List<EarningsBean> list) {
        if (list == null) {
            list = new ArrayList<EarningsBean>();
        }
        // Only an empty first page switches to the empty view; an empty later page leaves the list
        // visible and only updates the adapter state.
        if (list.size() == 0 && pageIndex == 0) {
            setTopbarIsShow(true);
            setImmersionBar(R.color.white);
            setTitleText("我的收益");
            mAppBarLayout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
            mLyDefault.setVisibility(View.VISIBLE);
        } else {
            setTopbarIsShow(false);
            setImmersionBar(R.color.earn_bj);
            mAppBarLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLyDefault.setVisibility(View.GONE);
            // Page 0 replaces the adapter's items and re-enables loading more; later pages append
            // to the existing items.
            if (pageIndex == 0) {
                myEarningsAdapter.clear();
                myEarningsAdapter.addAll(list);
                mRefreshLayout.setCanLoadMore(true);
            } else {
                myEarningsAdapter.addAll(list);
            }
        }
        //设置状态
        myEarningsAdapter.setState(list == null || list.size() < 10 ? 1 : 8, true);
    }
    private void initHeaderView(View headerView) {
        mTvEarningsDesc = (TextView) headerView.findViewById(R.id.tv_earningsdesc);
    }
    @Override
    public void onRefreshing() {
        pageIndex = 0;
        getDataFromServer();
    }
    public void getDataFromServer() {
        // userId, pageIndex and the page size of 10 are sent as strings.
        AppLinkApi.getMyEarningsDataV2(userId +
                "", pageIndex + "", "10", new HttpOnNextListener<MyEarningsResult>() {
            @Override
            public void onNext(MyEarningsResult result) {
                if (result != null) {
                    setRefreshLayoutCpmplete();
                    processData(result);
                    // The index moves on only after a usable result, so a null reply leaves the
                    // same page to be requested again.
                    pageIndex++;
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Also stops the refresh indicator when the call completes without onNext having
                // done so, such as after a null result.
                mRefreshLayout.onComplete();
            }
        }, this);
    }

    protected void setRefreshLayoutCpmplete() {
        mRefreshLayout.onComplete();
    }

    @Override
    public void onLoadMore() {
        getDataFromServer();

    }

    @Override
    public void onItemClick(int position, long id) {
        // Position 0 is the header, so adapter position 3 maps to the record at index 2.
        EarningsBean bean = (EarningsBean) myEarningsAdapter.getItems().get(position - 1);
        // Types 2 and 3 open the question detail screen and type 11 opens the order detail screen;
        // any other type does nothing. An empty project id shows a toast instead of opening a
        // screen.
        if (bean.getEarningsType() == 2
                || bean.getEarningsType() == 3) {
            if (TextUtils.isEmpty(bean.getProject_id())) {
                ToastUtils.show("暂无详情数据");
                return;
            }
            UIHelper.openQuestionDetailActivityV2(MyEarningsActivity.this, bean.getProject_id(), 3);
        } else if (bean.getEarningsType() == 11) {
            if (TextUtils.isEmpty(bean.getProject_id())) {
                ToastUtils.show("暂无详情数据");
                return;
            }
            // The order screen takes the project id as an int, so the id is parsed here with
            // Integer.parseInt.
            UIHelper.openMyOrderDetailActivityity(this, Integer.parseInt(bean.getProject_id()));
        }

    }
}
