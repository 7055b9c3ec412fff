/*
 * Lists the questions the signed-in user has asked, ten per page, and opens the question detail
 * screen on tap. pageIndex restarts at 0 on refresh and advances by one after each successful
 * load; loadmoreData sends that value.
 */
package com.syroro.app.fragment;

import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.MyAskAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;

public class MyQaskListFragment extends BaseRecyclerViewFragment {
    private int user_id;

    private int pageIndex = 0;

    private int pageSize = 10;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Taken from the stored account, so the list always belongs to whoever is signed in.
        user_id = AccountHelper.getUserId(getActivity());
        mAdapter.setDefaultContent("您还没有提问过哦，遇到问题随时提问吧！");
        mAdapter.setDefaultDaw(mContext.getResources().getDrawable(R.mipmap.default_icon_ask_xhdpi));
    }

    @Override
    protected void requestData() {
        // A refresh always sends page "0"; any later load-more uses the value that
        // onLoadingSuccess left.
        pageIndex = 0;
        AppLinkApi.getMyAskList(getActivity(), mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize
                + "");
    }

    @Override
    protected void loadmoreData() {
        AppLinkApi.getMyAskList(getActivity(), mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize
                + "");
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<QuestionBean> getRecyclerAdapter() {
        return new MyAskAdapter(getActivity(), 2);
    }

    @Override
    protected void onItemClick(Entity data, int position) {
        // Passes the id as a string together with the fixed value 3; the base click handler is not
        // called here.
        UIHelper.openQuestionDetailActivityV2(getActivity(), data.getId() + "", 3);
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }
}
