/*
 * Shows classroom search results as a paged vertical list with dividers. The key comes from the
 * "searchstr" argument and can later be replaced by a "messageSearch" event. requestData restarts
 * at page 0 and loadmoreData asks for the next page, both through AppLinkApi.getSearchClassList,
 * which hands results to the inherited mSimpleOnNextListener. Tapping a row opens that class's
 * detail screen.
 */
package com.syroro.app.fragment.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.adapter.SearchClassRoomListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.view.DividerItemDecoration;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 微课-搜索结果
 */

public class ClassSearchFragment extends BaseRecyclerViewFragment {
    /**
     * pageIndex is zero-based and goes to the API with pageSize as decimal strings, for example
     * "0" and "10" for the first page.
     */
    private int pageIndex = 0,pageSize = 10;
    private String searchKey;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registers with EventBus.getDefault(). onDestroyView makes the matching EventBus.getDefault().unregister(this) call, so the
        // two must stay paired.
        EventBus.getDefault().register(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if(bundle != null) {
            // Without arguments searchKey stays null and is sent to the API that way.
            searchKey = bundle.getString("searchstr");
        }
    }

    @Override
    protected void requestData() {
        pageIndex = 0;
        AppLinkApi.getSearchClassList(pageIndex + "",pageSize + "",searchKey,mSimpleOnNextListener,getActivity());
    }

    @Override
    protected void loadmoreData() {
        // The counter moves before the request is sent: after a refresh loads page 0, the first
        // load-more asks for page 1 and the next for page 2.
        pageIndex ++;
        AppLinkApi.getSearchClassList(pageIndex + "",pageSize + "",searchKey,mSimpleOnNextListener,getActivity());
    }

    @Override
    protected BaseRecyclerAdapter<ClassroomBean> getRecyclerAdapter() {
        // The second argument is 2 here, while the combined results fragment builds the same
        // adapter with 0.
        return new SearchClassRoomListAdapter(getActivity(),2);
    }

    @Override
    protected void onItemClick(Entity entity, int position) {
        // Items come from the ClassroomBean adapter above, so the cast matches. The numeric id is
        // passed on as a string.
        ClassroomBean bean = (ClassroomBean) entity;
        UIHelper.openClassDetailActivity(getActivity(),bean.getId() + "");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register in initView, so the bus stops delivering to a fragment whose views
        // are gone.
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
                    // searchKey changes only inside the delayed task, so a load-more in those 200
                    // ms still uses the old key. mIsRefresh is set before requestData resets
                    // pageIndex to 0 and sends the new query.
                    searchKey = messageEvent.getParams();
                    mIsRefresh=true;
                    requestData();
                }
            },200);
        }

    }
}
