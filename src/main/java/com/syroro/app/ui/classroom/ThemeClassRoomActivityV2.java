/*
 * Shows a theme's classrooms in a collapsing-toolbar screen: the theme image fills the app bar,
 * the introduction sits in a list header, and classrooms load ten at a time with pull-to-refresh
 * and load-more. initData reads the ThemeBean, builds the header and adapter, then fires the first
 * request, and onRefreshing and onLoadMore reuse that same request. The response callback keeps
 * three pieces of shared state in step: it updates mClassroomLists, fills the adapter, and then
 * advances pageIndex. Item clicks rely on mClassroomLists matching the adapter rows that follow
 * the header.
 */
package com.syroro.app.ui.classroom;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.adapter.HomeClassRoomListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.classroom.ThemeBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.view.RecycleViewDivider;
import com.syroro.app.view.RecyclerRefreshLayout;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class ThemeClassRoomActivityV2 extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.room_iv)
    ImageView mRoomIv;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.coordinator_ly)
    CoordinatorLayout mCoordinatorLy;
    @Bind(R.id.refreshLayout)
    protected RecyclerRefreshLayout mRefreshLayout;


    /**
     * Set once in initData from the intent extra, and read by the title listener, the header and
     * every request.
     */
    ThemeBean mThemeBean;

    /**
     * Page to request next; 0 means the next response replaces the rows instead of appending to
     * them.
     */
    int pageIndex = 0;

    HomeClassRoomListAdapter homeClassRoomListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_themeclassroom_v2;
    }

    @Override
    public void initView() {
        // Must run first, so that the following getSupportActionBar call refers to mToolBar.
        setSupportActionBar(mToolBar);
        setTopbarIsShow(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolBar.setNavigationIcon(getResources().getDrawable(R.mipmap.nav_btn_return));

        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.bg_itemline));
        // Change animations finish instantly, so rows updated in place are redrawn without a
        // crossfade.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
    }

    @Override
    public void initData() {
        super.initData();
        mThemeBean = (ThemeBean) getIntent().getSerializableExtra("themeBean");
        mCollapsingToolbarLayout.setTitle(mThemeBean.getTitle());
        mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.white));
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.main_back));

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses. With a layout height of 600 the threshold is -300: at -350 the
                // title and the contrary back icon show, and at -100 the title is cleared and the
                // plain icon returns.
                if (verticalOffset <= -mCollapsingToolbarLayout.getHeight() / 2) {
                    mCollapsingToolbarLayout.setTitle(mThemeBean.getTitle());
                    mToolBar.setNavigationIcon(getResources().getDrawable(R.mipmap.nav_btn_return_contrary));
                } else {
                    mCollapsingToolbarLayout.setTitle("");
                    mToolBar.setNavigationIcon(getResources().getDrawable(R.mipmap.nav_btn_return));
                }
            }
        });

        String url = "http://cdn.example/" + mThemeBean.getImg_url();
        ImageLoadUtils.getInstance().setImageFromNet(this, mRoomIv, url);

        View headerView = View.inflate(this, R.layout.header_theme_classroom, null);
        initHeaderView(headerView);

        // Positions in this adapter count the header as row 0, and onItemClick accounts for that.
        homeClassRoomListAdapter = new HomeClassRoomListAdapter(this, 3);
        homeClassRoomListAdapter.setHeaderView(headerView);
        mRecyclerView.setAdapter(homeClassRoomListAdapter);
        homeClassRoomListAdapter.setOnItemClickListener(this);

        // Loads the first page, since pageIndex is still 0 here.
        getClassRoomListV2();
        setImmersionBar();
    }

    TextView mTvEarningsDesc;

    private void initHeaderView(View view) {
        mTvEarningsDesc = (TextView) view.findViewById(R.id.tv_earningsdesc);
        mTvEarningsDesc.setText(mThemeBean.getIntroduce());
    }

    private void setImmersionBar() {
        // reset clears any earlier settings, so only the ones below apply when init runs.
        mImmersionBar.reset();
        mImmersionBar.titleBar(mToolBar);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    public void addListener() {
        super.addListener();
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    List<ClassroomBean> mClassroomLists;

    /**
     * Rows shift by one for the header, so adapter row 1 maps to mClassroomLists index 0.
     */
    @Override
    public void onItemClick(int position, long itemId) {
        // position 0 is the header view
        ClassroomBean classroomBean = mClassroomLists.get(position - 1);
        UIHelper.openClassDetailV2Activity(this, classroomBean.getId() + "");
    }

    @Override
    public void onRefreshing() {
        // Resetting to 0 makes the response clear the adapter and replace mClassroomLists.
        pageIndex = 0;
        getClassRoomListV2();
    }

    @Override
    public void onLoadMore() {
        // Uses pageIndex as the last response left it, which is the page after those already
        // shown.
        getClassRoomListV2();
    }

    protected void setRefreshLayoutCpmplete() {
        mRefreshLayout.onComplete();
    }

    private void getClassRoomListV2() {
        // Asks for page pageIndex with 10 items for this theme. The 10 matches the full-page test
        // in setListData.
        AppLinkApi.getClassRoomListV2(pageIndex + "", "10", null, mThemeBean.getId() + "", null, null, new HttpOnNextListener<List<ClassroomBean>>() {
            @Override
            public void onNext(List<ClassroomBean> classroomBeans) {
                if (classroomBeans != null) {
                    // keep all loaded pages so click positions match the adapter
                    if (pageIndex == 0 || mClassroomLists == null) {
                        mClassroomLists = new ArrayList<>(classroomBeans);
                    } else {
                        mClassroomLists.addAll(classroomBeans);
                    }
                }
                // Stops the refresh or load-more indicator before the rows change.
                setRefreshLayoutCpmplete();
                setListData(classroomBeans);
                // Incremented only after setListData, which must still see 0 for the first page so
                // it clears the adapter. Moving it earlier would append the first page onto the
                // old rows.
                pageIndex++;
            }
        }, this);
    }

    /**
     * Replaces the adapter contents on page 0 and appends otherwise, then sets the adapter state
     * from the page size.
     */
    protected void setListData(List<ClassroomBean> classroomBeans) {
        if (pageIndex == 0) {//第一次加载或刷新
            homeClassRoomListAdapter.clear();
            homeClassRoomListAdapter.addAll(classroomBeans);
            // Load-more is switched on again with every first page.
            mRefreshLayout.setCanLoadMore(true);
        } else {
            homeClassRoomListAdapter.addAll(classroomBeans);
        }
        // A page of 10 or more items sets state 8, while a shorter page or a null page sets 1. For
        // example, 10 rows give 8 and 4 rows give 1.
        int state = (classroomBeans != null && classroomBeans.size() >= 10) ? 8 : 1;
        homeClassRoomListAdapter.setState(state, true);

    }
}
