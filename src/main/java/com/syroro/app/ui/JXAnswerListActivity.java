/*
 * Lists answers for the current user in a paged recycler view and reloads the list when a payment
 * event arrives. requestData restarts at page 0, each successful load advances pageIndex, and
 * loadmoreData requests the page it holds. So a refresh fetches page 0, the next load-more fetches
 * page 1, and so on. Tapping an item opens its question detail.
 */
package com.syroro.app.ui;

import android.os.Handler;
import android.view.View;

import com.syroro.app.adapter.AnawerCommonListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.account.AccountHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JXAnswerListActivity extends BaseRecyclerViewActivity<AnswerBean> {

    /**
     * Next page to request; it moves forward only in onLoadingSuccess.
     */
    int pageIndex = 0;
    AnawerCommonListAdapter anawerCommonListAdapter;
    //用户id
    String mUserId;

    @Override
    public void initView() {
        super.initView();
        mBtn_topRight.setVisibility(View.INVISIBLE);
        setTitleText("精彩回答");
        // Appended to an empty string because the API takes string arguments.
        mUserId = AccountHelper.getUserId(this) + "";
         EventBus.getDefault().register(this);

    }


    @Override
    protected void requestData() {
        super.requestData();
        pageIndex = 0;
        AppLinkApi.getAnswerList(mUserId, "1", pageIndex + "", "10", false, mSimpleOnNextListener, this);

    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        pageIndex++;
    }

    @Override
    protected void loadmoreData() {
        super.loadmoreData();
        AppLinkApi.getAnswerList(mUserId, "1", pageIndex + "", "10", false, mSimpleOnNextListener, this);
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        anawerCommonListAdapter = new AnawerCommonListAdapter(this, 2);
        anawerCommonListAdapter.setFromType(6);
        return anawerCommonListAdapter;

    }

    @Override
    protected void onItemLongClick(AnswerBean data, int postion) {
    }

    @Override
    protected void onItemClick(AnswerBean data, int postion) {
        super.onItemClick(data, postion);
        UIHelper.openQuestionDetailActivityV2(JXAnswerListActivity.this, data.getQuestion_id()+"", 8);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
         EventBus.getDefault().unregister(this);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent event) {
        // On type_pay_tt_5 the list waits 200 ms, marks itself as refreshing, shows the spinner
        // and reloads from page 0.
        if (event.getMessage().equals("type_pay_tt_5")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsRefresh = true;
                    mRefreshLayout.setRefreshing(true);
                    requestData();
                }
            },200);
        }
    }

}
