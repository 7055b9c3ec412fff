/*
 * Lists the signed-in user's questions in one of two modes picked by the "type" argument: 0 loads
 * answered questions through getMyAnswerList, 1 loads unanswered ones through getMyUnAnswerList,
 * and any other value sends no request. newInstance stores the mode and initData reads it back.
 * requestData and loadmoreData share pageIndex, which requestData resets and onLoadingSuccess
 * advances. Tapping a row opens the answer detail screen for that question.
 */
package com.syroro.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.MyAnawerAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

/**
 * 我的回答Fragment
 */

public class MyAnswerFragment extends BaseRecyclerViewFragment {

    /**
     * Mode read from the arguments in initData; it is 0 when the argument is absent.
     */
    private int type;
    private int pageIndex = 0;
    private int pageSize = 10;
    private int user_id;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Set after super.initView; the same id is sent as both the first and the last argument of
        // getMyAnswerList, and it is passed on to the detail screen.
        user_id = AccountHelper.getUserId(getActivity());
        mAdapter.setDefaultContent("您还没有回答哦！");
        mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_ask_xhdpi));
    }

    @Override
    public void initData() {
        super.initData();
        type = getArguments().getInt("type", 0);
    }

    /**
     * Use this factory so that initData finds the "type" argument; a fragment built with the bare
     * constructor has no arguments, and getArguments() returns null there.
     */
    public static Fragment newInstance(int type) {
        MyAnswerFragment fragment = new MyAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void requestData() {
        // Starts from page 0 with its own listener. On success it calls onLoadingSuccess, so
        // pageIndex goes from 0 to 1 before the next loadmoreData. On error it clears the list.
        mIsRefresh = true;
        pageIndex = 0;
        if (type == 0)
            AppLinkApi.getMyAnswerList(getActivity(), new HttpOnNextListener<List<QuestionBean>>() {
                @Override
                public void onNext(List<QuestionBean> list) {
                    setRefreshLayoutCpmplete();
                    onLoadingSuccess();
                    setListData(list);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    setRefreshLayoutCpmplete();
                    onLoadingFailure();
                    mAdapter.clear();
                }
            }, user_id + "", pageIndex + "", pageSize + "", user_id + "");

        if (type == 1)
            AppLinkApi.getMyUnAnswerList(getActivity(), new HttpOnNextListener<List<QuestionBean>>() {
                @Override
                public void onNext(List<QuestionBean> list) {
                    setRefreshLayoutCpmplete();
                    onLoadingSuccess();
                    setListData(list);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    setRefreshLayoutCpmplete();
                    onLoadingFailure();
                    mAdapter.clear();
                }
            }, user_id + "", pageIndex + "", pageSize + "");
    }

    @Override
    protected void loadmoreData() {
        // Requests the page at the current pageIndex, for example 1 after the first refresh, using
        // the base class's shared listener.
        if (type == 0)
            AppLinkApi.getMyAnswerList(getActivity(), mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize + "", user_id + "");


        if (type == 1)
            AppLinkApi.getMyUnAnswerList(getActivity(), mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize + "");
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<QuestionBean> getRecyclerAdapter() {
        return new MyAnawerAdapter(getActivity(), 2);
    }


    @Override
    protected void onItemClick(Entity data, int position) {
        super.onItemClick(data, position);
        QuestionBean bean = (QuestionBean) data;
        UIHelper.openMyAnswerDetailActivity(getActivity(), bean.getId() + "", bean.getType(), user_id);
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }
}
