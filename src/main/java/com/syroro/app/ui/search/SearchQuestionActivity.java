/*
 * Shows question search results in a vertical list. It reads the search key from the intent and
 * fetches pages of ten through AppLinkApi with the base class's listener. requestData starts over
 * at page 0, and loadmoreData advances pageIndex before requesting, so both share the counter. A
 * row tap opens the question detail screen by the question's id.
 */
package com.syroro.app.ui.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.SearchQuestionAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;

public class SearchQuestionActivity extends BaseRecyclerViewActivity<QuestionBean> {

    private String searchKey;
    private int pageIndex = 0;
    private int pageSize = 10;
    private int user_id;

    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(true);
        setTitleText("问答");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchQuestionActivity.this.finish();
            }
        });
        mBtn_topRight.setVisibility(View.INVISIBLE);

    }

    @Override
    public void initData() {
        super.initData();
        user_id = AccountHelper.getUserId(this);
        // getStringExtra gives null when the intent has no "search_key" extra, and that value is
        // then passed to every page request.
        searchKey = getIntent().getStringExtra("search_key");
    }

    @Override
    protected void requestData() {
        pageIndex = 0;
        AppLinkApi.getSearchQuestionList("" + pageIndex, "" + pageSize, searchKey, mSimpleOnNextListener, SearchQuestionActivity.this);
    }

    @Override
    protected void loadmoreData() {
        // Incremented before sending, so the first load-more after a refresh requests page "1".
        pageIndex++;
        AppLinkApi.getSearchQuestionList("" + pageIndex, "" + pageSize, searchKey, mSimpleOnNextListener, SearchQuestionActivity.this);
    }

    @Override
    protected BaseRecyclerAdapter<QuestionBean> getRecyclerAdapter() {
        return new SearchQuestionAdapter(this, 2);
    }


    @Override
    protected void onItemClick(QuestionBean bean, int position) {
        // The numeric id is sent to the detail screen as a string.
        UIHelper.openQuesstionDetailActivity(this,bean.getId()+"");
    }

    @Override
    protected void onItemLongClick(QuestionBean bean, int position) {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(SearchQuestionActivity.this, LinearLayoutManager.VERTICAL, false);
    }

}
