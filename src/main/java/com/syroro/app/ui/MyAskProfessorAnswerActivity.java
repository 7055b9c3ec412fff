/*
 * Lists the signed-in user's expert-answer questions a page at a time, and opens a detail screen
 * when an item is tapped. pageIndex is the only paging state. requestData resets it to 0,
 * onLoadingSuccess adds one after each loaded page, and loadmoreData sends whatever value it
 * holds, so refresh and load-more share one counter.
 */
package com.syroro.app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.MyAskProfessorAnswerAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.account.AccountHelper;

public class MyAskProfessorAnswerActivity extends BaseRecyclerViewActivity<QuestionBean> {
  private int pageIndex = 0;
  private int pageSize  = 10;
  private int user_id;

  @Override public void initView() {
    super.initView();
    setTopbarIsShow(true);
    setTitleText("专家回答");
    mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
    setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    mBtn_topRight.setVisibility(View.INVISIBLE);
  }

  @Override public void initData() {
    super.initData();
    // user_id stays 0 until this runs, so any list request sent earlier would carry user id "0".
    user_id = AccountHelper.getUserId(this);
  }

  @Override protected void requestData() {
    pageIndex = 0;
    AppLinkApi.getProfessorAnswerList(this, mSimpleOnNextListener, user_id + "", pageIndex + "",
        pageSize + "");
  }

  /**
   * This does not change pageIndex itself. After the first page loads, pageIndex is already 1, so
   * this asks for page "1" with size "10".
   */
  @Override protected void loadmoreData() {
    AppLinkApi.getProfessorAnswerList(this, mSimpleOnNextListener, user_id + "", pageIndex + "",
        pageSize + "");
  }

  @Override protected void onLoadingSuccess() {
    super.onLoadingSuccess();
    pageIndex++;
  }

  @Override protected BaseRecyclerAdapter<QuestionBean> getRecyclerAdapter() {
    return new MyAskProfessorAnswerAdapter(this, 2);
  }

  @Override protected RecyclerView.LayoutManager getLayoutManager() {
    return new LinearLayoutManager(this);
  }

  @Override protected void onItemClick(QuestionBean message, int position) {
    // The item id is converted to a string before it is passed to the detail screen.
    UIHelper.openProfessorAnswerDetailActivity(this, message.getId() + "");
  }

  @Override protected void onItemLongClick(QuestionBean message, int position) {

  }
}
