/*
 * Loads a list of questions for a list screen, always asking for the first page of ten with status
 * 1 and the question type in mQuestionTypeId. initData adds an empty TextView header to the
 * inherited adapter and caches the user id as text. Results go to the inherited
 * mSimpleOnNextListener.
 */
package com.syroro.app.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syroro.app.AppContext;
import com.syroro.app.adapter.TypeListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.ui.account.AccountHelper;

public class FindInnerFragment extends BaseRecyclerViewFragment {

    int mPageIndex = 0;
    LawTypeBean mLawTypeBean;
    TypeListAdapter mTypeListAdapter;
    /**
     * Sent as the status filter of every request, as text.
     */
    int mStatus = 1;
    private String mQuestionTypeId;
    private RecyclerView mTypeListRecyclerView;
    String mUserId;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }

    public void initData() {
        super.initData();
        mAdapter.setHeaderView(new TextView(mContext));
        mUserId = AccountHelper.getUserId(AppContext.getInstance()) + "";
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return null;
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Reset on each request, so every call fetches page 0.
        mPageIndex = 0;

        AppLinkApi.getQuestionList(mPageIndex + "", "10", null, mStatus + "", null, null, mQuestionTypeId, mSimpleOnNextListener, getActivity());
    }

}
