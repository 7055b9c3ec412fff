/*
 * Lists the answers the signed-in user has listened to, ten per page, and opens the related
 * question when an item is tapped. requestData resets pageIndex to 0, onLoadingSuccess adds one
 * per loaded page, and loadmoreData sends the current value, so refresh and load-more share this
 * counter.
 */
package com.syroro.app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.MyHearedAnswerAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.answer.AnswerHearedBean;
import com.syroro.app.ui.account.AccountHelper;

public class MyHearedAnswerActivity extends BaseRecyclerViewActivity<AnswerHearedBean> {
  private int pageIndex = 0;
  private int pageSize  = 10;
  private int user_id;

  @Override public void initView() {
    super.initView();
    setTopbarIsShow(true);
    setTitleText("我听过的");
    mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
    setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    mBtn_topRight.setVisibility(View.INVISIBLE);
    mAdapter.setDefaultContent("您还没有听过的问题，快去发现广场找想听的吧！");
    mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_hear_xhdpi));
  }

  @Override public void initData() {
    super.initData();
    // This must run before any list request; until then user_id is 0.
    user_id = AccountHelper.getUserId(this);
  }

  @Override protected void requestData() {
    pageIndex = 0;
    AppLinkApi.getMyHearedAnswerList(this, mSimpleOnNextListener, user_id + "", pageIndex + "",
        pageSize + "");
  }

  @Override protected void loadmoreData() {
    // pageIndex is 1 after the first successful page, so this asks for page "1" of ten items.
    AppLinkApi.getMyHearedAnswerList(this, mSimpleOnNextListener, user_id + "", pageIndex + "",
        pageSize + "");
  }

  @Override protected void onLoadingSuccess() {
    // Each call moves the counter to the next page, so two successful loads leave it at 2 and the
    // next loadmoreData asks for page "2".
    pageIndex++;
  }

  @Override protected BaseRecyclerAdapter<AnswerHearedBean> getRecyclerAdapter() {
    return new MyHearedAnswerAdapter(this, 2);
  }

  @Override protected RecyclerView.LayoutManager getLayoutManager() {
    return new LinearLayoutManager(this);
  }

  @Override protected void onItemClick(AnswerHearedBean message, int position) {
    // A tapped record with no answer does nothing. Otherwise the answer's question id is opened as
    // a string.
    if (message.getAnswer() != null) {
      UIHelper.openQuestionDetailActivityV2(this, message.getAnswer().getQuestion_id() + "", 4);
    }
  }

  @Override protected void onItemLongClick(AnswerHearedBean message, int position) {

  }
}
