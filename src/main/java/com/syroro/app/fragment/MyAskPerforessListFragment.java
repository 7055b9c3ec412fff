/*
 * Lists the signed-in user's questions to professors, 10 at a time through getProfessorAnswerList,
 * and shows a prompt to ask when the list is empty. requestData resets pageIndex to 0,
 * loadmoreData asks for the current pageIndex, and each onLoadingSuccess moves it forward by one.
 * Tapping an item opens the professor answer detail for its id.
 */
package com.syroro.app.fragment;

import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.MyAskProfessorAnswerAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 我的提问Fragment
 */

public class MyAskPerforessListFragment extends BaseRecyclerViewFragment {

    private int pageIndex = 0;
    private int pageSize = 10;
    private int user_id;

    @Override
    public void initView(View view) {
        super.initView(view);
        user_id = AccountHelper.getUserId(getActivity());
        mAdapter.setDefaultContent("您还没有提问过哦，遇到问题随时提问吧！");
        mAdapter.setDefaultDaw(mContext.getResources().getDrawable(R.mipmap.default_icon_ask_xhdpi));
    }

    @Override
    protected void requestData() {
        pageIndex = 0;
        // The cast requires the host to be an RxAppCompatActivity. Ids and paging values are sent
        // as decimal strings, for example page "0" and size "10".
        AppLinkApi.getProfessorAnswerList((RxAppCompatActivity) getActivity(), mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize + "");
    }

    @Override
    protected void loadmoreData() {
        AppLinkApi.getProfessorAnswerList((RxAppCompatActivity) getActivity(), mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize + "");
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        // pageIndex changes only here and in requestData, so a load that never reaches
        // onLoadingSuccess leaves the next loadmoreData asking for the same page again.
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<QuestionBean> getRecyclerAdapter() {
        return new MyAskProfessorAnswerAdapter(getActivity(), 2);
    }

    @Override
    protected void onItemClick(Entity data, int position) {
        super.onItemClick(data, position);
        QuestionBean bean = (QuestionBean) data;
        UIHelper.openProfessorAnswerDetailActivity(getActivity(),data.getId()+"");
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }
}
