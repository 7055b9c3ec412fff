/*
 * Shows the classes the signed-in user takes part in as a divided vertical list, with an
 * empty-state message and icon, and opens a class detail screen on tap. Paging uses one counter:
 * requestData resets pageIndex to 0, onLoadingSuccess adds one per loaded page, and loadmoreData
 * requests the page the counter then holds, ten items at a time. The user id is read once in init,
 * before any list request uses it.
 */
package com.syroro.app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.HomeClassRoomListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.view.DividerItemDecoration;

public class MyClassRoomActivity extends BaseRecyclerViewActivity<ClassroomBean> {
  private int pageIndex = 0;
  private int user_id;
  protected AppContext mAppContext;

  @Override public void initView() {
    super.initView();
    setTopbarIsShow(true);
    setTitleText("我的微课");
    mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
    // mRecyclerView and mAdapter are used right after super.initView(), so that call must already
    // have created them.
    mRecyclerView.addItemDecoration(
        new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    mBtn_topRight.setVisibility(View.INVISIBLE);
    // These set the text and image the adapter shows when the list has no items.
    mAdapter.setDefaultContent("您还没有参与的微课哦！");
    mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_classroom_xhdpi));
  }

  @Override protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    mAppContext = (AppContext) getApplication();
    // user_id is 0 until this line runs, so it must run before requestData.
    user_id = AccountHelper.getUserId(this);
  }

  @Override protected void requestData() {
    pageIndex = 0;
    // The page size is the literal "10" here and in loadmoreData, and the last two arguments are
    // passed as null.
    AppLinkApi.getClassRoomList(MyClassRoomActivity.this, mSimpleOnNextListener, user_id + "",
        pageIndex + "", "10", null, null);
  }

  @Override protected void loadmoreData() {
    // After the first page succeeds, pageIndex is 1, so this sends "1" to get the next ten items.
    AppLinkApi.getClassRoomList(MyClassRoomActivity.this, mSimpleOnNextListener, user_id + "",
        pageIndex + "", "10", null, null);
  }

  @Override protected void onLoadingSuccess() {
    super.onLoadingSuccess();
    pageIndex++;
  }

  @Override protected BaseRecyclerAdapter<ClassroomBean> getRecyclerAdapter() {
    return new HomeClassRoomListAdapter(this, 2);
  }

  @Override protected RecyclerView.LayoutManager getLayoutManager() {
    return new LinearLayoutManager(this);
  }

  @Override protected void onItemClick(ClassroomBean message, int position) {
    // super is called first; then the class id is passed to the detail screen as a string.
    super.onItemClick(message, position);
    UIHelper.openClassDetailV2Activity(this, message.getId() + "");
  }

  @Override protected void onItemLongClick(ClassroomBean message, int position) {
  }
}
