/*
 * Shows the explore tab: a list of classrooms under a header that holds a vertical list of
 * recommended classrooms and a horizontal strip of themes with a link to the full theme list. A
 * refresh loads all three at once through getHomePageClassRoomData, from the network or from a
 * cached JSON string, and processData fills both header adapters and the main list. Load-more then
 * fetches further classroom pages with getClassRoomListV2. PageIndex is the page counter the two
 * paths share.
 */
package com.syroro.app.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroro.app.R;
import com.syroro.app.adapter.HomeClassRoomAdapter;
import com.syroro.app.adapter.HomeClassRoomListAdapter;
import com.syroro.app.adapter.TJClassRoomAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseTitleRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.classroom.ThemeBean;
import com.syroro.app.retrofit.entity.resulte.HomeClassListResult;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.view.RecycleViewDivider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.lang.reflect.Type;
import java.util.List;

public class HomeClassRoomListFragment extends BaseTitleRecyclerViewFragment {

    /**
     * Next page for load-more; reset to 0 on refresh and advanced by processData and
     * onLoadingSuccess.
     */
    int PageIndex;
    View headerLayout;
    RecyclerView mTJRecyclerView;
    RecyclerView mClassRoomRecyclerView;
    RelativeLayout mRl_lookmore;
    HomeClassRoomAdapter homeClassRoomAdapter;
    TJClassRoomAdapter tjClassRoomAdapter;

    @Override
    public void initView(View view) {
        super.initView(view);
        headerLayout = View.inflate(mContext, R.layout.headerview_classroomlist, null);
        initHeaderView(headerLayout);
        // initHeaderView must run before processData, which writes into the two adapters it
        // creates.
        mAdapter.setHeaderView(headerLayout);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.bg_itemline));
    }
    private void initHeaderView(View view) {
        mTJRecyclerView = (RecyclerView) view.findViewById(R.id.tj_recyclerview);
        mTJRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ((DefaultItemAnimator)mTJRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        tjClassRoomAdapter=new TJClassRoomAdapter(mContext,0);
        mTJRecyclerView.setAdapter(tjClassRoomAdapter);

        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_type.setText("专题");
        mRl_lookmore = (RelativeLayout) view.findViewById(R.id.rl_lookmore);
        mClassRoomRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ((DefaultItemAnimator)mClassRoomRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Themes scroll sideways, while the recommended list above is vertical.
        mClassRoomRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        homeClassRoomAdapter = new HomeClassRoomAdapter(getActivity(),0);
        mClassRoomRecyclerView.setAdapter(homeClassRoomAdapter);
        mRl_lookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openThemeListActivity(mContext);
            }
        });
    }
    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new HomeClassRoomListAdapter(mContext,3);
    }

    @Override
    protected boolean isSaveFragementState() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_tab_name_explore;
    }

    @Override
    protected void requestData() {
        super.requestData();
        PageIndex = 0;
        // Both onNext and onCacheNext stop the refresh indicator before using the data, so it
        // stops even if processing throws.
        AppLinkApi.getHomePageClassRoomData(getActivity(), new HttpOnNextListener<HomeClassListResult>() {
            @Override
            public void onNext(HomeClassListResult result) {
                setRefreshLayoutCpmplete();
                processData(result);
            }
            @Override
            public void onCacheNext(String string) {
                setRefreshLayoutCpmplete();
                Gson gson=new Gson();
                // The TypeToken keeps the generic argument that erasure would drop, so Gson can
                // build HomeClassListResult inside the wrapper. Any parse or processing failure is
                // only printed, leaving the lists as they were.
                Type baseResultType = new TypeToken<BaseResultEntity<HomeClassListResult>>() {
                }.getType();
                try {
                    BaseResultEntity<HomeClassListResult> entity = gson.fromJson(string, baseResultType);
                    HomeClassListResult result = entity.getData();
                    processData(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setRefreshLayoutCpmplete();
                // A failure is reported through onLoadingFailure, while a cancel only stops the
                // indicator.
                onLoadingFailure();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                setRefreshLayoutCpmplete();
            }
        });
    }
    private void processData(HomeClassListResult result) {
        // Example: after a refresh PageIndex goes from 0 to 1, so the first load-more asks
        // getClassRoomListV2 for page "1" with size "10".
        PageIndex++;
        processTJData(result.goodclassroomList);
        showThemeList(result.themeList);
        setListData(result.classroomList);
    }
    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        PageIndex++;
    }
    private void processTJData(List<ClassroomBean> list) {
        // Each header list is cleared before addAll, so a refresh replaces its items rather than
        // appending; showThemeList does the same.
        tjClassRoomAdapter.clear();
        tjClassRoomAdapter.addAll(list);
    }
    @Override
    protected void loadmoreData() {
        super.loadmoreData();
        // The four filter arguments are passed as null, so only the page and the fixed size of 10
        // vary.
        AppLinkApi.getClassRoomListV2(PageIndex + "", "10", null, null, null, null, mSimpleOnNextListener, getActivity());
    }
    public void showThemeList(List<ThemeBean> list) {
        homeClassRoomAdapter.clear();
        homeClassRoomAdapter.addAll(list);
    }
    @Override
    protected void onItemClick(Entity entity, int position) {
        super.onItemClick(entity, position);
        // The cast relies on the main list holding ClassroomBean items; the id is passed on as a
        // string.
        int classroomId=((ClassroomBean)entity).getId();
        UIHelper.openClassDetailV2Activity(getActivity(),classroomId+"");
    }
}
