/*
 * Shows the answer list of the user whose id arrives in the host activity's "userId" intent extra,
 * and requests it page by page on behalf of the signed-in user. requestData restarts at page 0,
 * loadmoreData asks for the current pageIndex, and onLoadingSuccess advances it. The fragment
 * stays subscribed to EventBus from initView until onDestroy, and a "type_pay_tt_5" message
 * triggers a full reload.
 */
package com.syroro.app.fragment;

import android.os.Handler;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.PersonalListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAnswerListFragment extends BaseRecyclerViewFragment {

    public static final int pageSize = 10;
    private int pageIndex = 0;
    int user_id;
    int mUserId;

    @Override
    public void initView(View view) {
        super.initView(view);
        // The check avoids registering twice, which EventBus rejects with an exception, if
        // initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        user_id = getActivity().getIntent().getIntExtra("userId", 0);
        mUserId = AccountHelper.getUserId(getActivity());
        mAdapter.setDefaultContent("该律师暂未回答问题！");
        mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_news_xhdpi));
    }

    @Override
    protected void requestData() {
        pageIndex = 0;
        // The host activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException.
        AppLinkApi.getMasterAnswerList((RxAppCompatActivity) getActivity(), mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize + "", mUserId + "");
    }

    @Override
    protected void loadmoreData() {
        AppLinkApi.getMasterAnswerList((RxAppCompatActivity) getActivity(), mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize + "", mUserId + "");
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<QuestionBean> getRecyclerAdapter() {
        return new PersonalListAdapter(getActivity(), 2);
    }

    @Override
    protected void onItemClick(Entity data, int position) {
        super.onItemClick(data, position);
        QuestionBean bean = (QuestionBean) data;
        // Opens the question detail screen with the tapped item's id as a decimal string.
        UIHelper.openQuesstionDetailActivity(getActivity(), data.getId() + "");
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent event) {

        if (event.getMessage().equals("type_pay_tt_5")) {
            // Handled on the main thread. The reload waits 200 ms, then sets mIsRefresh before
            // calling requestData, which resets pageIndex to 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    mIsRefresh = true;
                    requestData();
                }
            }, 200);
        }
    }
}
