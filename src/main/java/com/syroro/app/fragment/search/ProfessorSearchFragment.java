/*
 * Lists professor search results in the activity_professor_asklist layout with its top bar hidden.
 * The key comes from the "searchstr" argument or a later "messageSearch" event. requestData and
 * loadmoreData both go through getDate, which asks AppLinkApi.getSearchPersonList for page
 * pageIndex and hands results to the inherited mSimpleOnNextListener. Unlike the other search
 * lists, the page counter moves in onLoadingSuccess and not when a request is sent. Tapping a row
 * opens the personal screen for that user id.
 */
package com.syroro.app.fragment.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.adapter.SearchProfessorListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.question.ProfessorAskBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.view.DividerItemDecoration;
import com.syroro.app.view.MyFrontTextView;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索结果-专家
 */

public class ProfessorSearchFragment extends BaseRecyclerViewFragment {
    /**
     * All four views are bound by ProfessorSearchFragment$$ViewBinder, but only mRlTopbar is used
     * in this class.
     */
    @Bind(R.id.all_type_tv)
    MyFrontTextView mAllTypeTv;
    @Bind(R.id.adress_tv)
    MyFrontTextView mAdressTv;
    @Bind(R.id.heat_tv)
    MyFrontTextView mHeatTv;
    @Bind(R.id.rl_topbar)
    LinearLayout mRlTopbar;


    private String searchKey;
    private int pageIndex = 0,pageSize = 10;

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professor_asklist;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        EventBus.getDefault().register(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }

    @Override
    public void initData() {
        super.initData();
        // The layout's top bar row stays hidden on this search results list.
        mRlTopbar.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if(bundle != null) {
            searchKey = bundle.getString("searchstr");
        }
    }

    @Override
    protected void requestData() {
        // This only resets the counter; getDate then requests page 0.
        pageIndex = 0;
        getDate();
    }

    @Override
    protected void loadmoreData() {
        // There is no increment here. This requests whatever pageIndex already holds.
        getDate();
    }

    private void getDate() {
        AppLinkApi.getSearchPersonList(pageIndex+"",pageSize+"",searchKey,mSimpleOnNextListener,getActivity());
    }

    @Override
    protected void onLoadingSuccess() {
            // For example, requestData sets 0 and fetches page 0; after this hook runs once
            // pageIndex is 1, so the next loadmoreData asks for page 1. If the hook does not run,
            // the next load-more asks for the same page again.
            pageIndex ++;
    }

    @Override
    protected BaseRecyclerAdapter<ProfessorAskBean> getRecyclerAdapter() {
        return new SearchProfessorListAdapter(getActivity(),2);
    }

    @Override
    protected void onItemClick(Entity entity, int position) {
        ProfessorAskBean bean=(ProfessorAskBean)entity;
        Bundle bundle=new Bundle();
        // The id goes in a Bundle under "userId" as an int, while the class and question screens
        // take the id as a string.
        bundle.putInt("userId",bean.getId());
        UIHelper.openPersonalActivity(getActivity(),bundle);

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 消息收发
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(final MessageEvent messageEvent) {
        if(messageEvent.getMessage().equals("messageSearch")){
            //接收页面的消息后的操作
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This is the same delayed reload as the other search lists: the key is
                    // replaced after 200 ms, then requestData restarts from page 0.
                    searchKey = messageEvent.getParams();
                    mIsRefresh=true;
                    requestData();
                }
            },200);
        }

    }
}
