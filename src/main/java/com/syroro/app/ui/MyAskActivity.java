/*
 * Lists either the user's own questions page by page or, when the launching intent carries a
 * non-empty "search_key", the results of a question search for that key. The key read in initData
 * decides the title, the request made by requestData and loadmoreData, and which detail screen an
 * item tap opens. All replies go to the base class's mSimpleOnNextListener.
 */
package com.syroro.app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.MyAskAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.StringUtils;

public class MyAskActivity extends BaseRecyclerViewActivity<QuestionBean> {
    private int pageIndex = 0;
    private int pageSize = 10;
    private int user_id;
    private String searchKey;

    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(true);
        setTitleText("我的提问");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));

        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        user_id = AccountHelper.getUserId(this);
        searchKey = getIntent().getStringExtra("search_key");
    }

    @Override
    protected void requestData() {
        // A refresh restarts at page 0 in both modes.
        pageIndex = 0;
        if(StringUtils.isEmpty(searchKey)){
            setTitleText("我的提问");
            AppLinkApi.getMyAskList(this, mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize + "");
        }else {
            setTitleText("问题");
            AppLinkApi.getSearchQuestionList(pageIndex + "", pageSize + "", searchKey, mSimpleOnNextListener, this);
        }

    }

    @Override
    protected void loadmoreData() {
        // The page is raised before each load-more request, whatever the outcome: after a refresh
        // of page 0 the first load more asks for page 1 and the next for page 2.
        pageIndex++;
        if(StringUtils.isEmpty(searchKey)){
            setTitleText("我的提问");
            AppLinkApi.getMyAskList(this, mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize + "");
        }else {
            setTitleText("问题");
            AppLinkApi.getSearchQuestionList(pageIndex + "", pageSize + "", searchKey, mSimpleOnNextListener, this);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected BaseRecyclerAdapter<QuestionBean> getRecyclerAdapter() {
        return new MyAskAdapter(this, 2);
    }

    @Override
    protected void onItemClick(QuestionBean data, int position) {
        // The user's own questions open the V2 detail screen with 3 as its extra argument; search
        // results open the other question detail screen.
        if(StringUtils.isEmpty(searchKey)){
            UIHelper.openQuestionDetailActivityV2(this, data.getId() + "", 3);
        }else {
            UIHelper.openQuesstionDetailActivity(this,data.getId()+"");
        }
    }

    @Override
    protected void onItemLongClick(QuestionBean data, int position) {

    }
}
