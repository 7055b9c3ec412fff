/*
 * Lists the users the signed-in user follows, eight per page, and opens a tapped user's personal
 * page. Paging is driven from the request side: requestData resets pageIndex to 0, and
 * loadmoreData increments it before each request. initView sets a gray list background and an
 * empty-state text and icon.
 */
package com.syroro.app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.MyFocusAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.user.UserFocusBean;
import com.syroro.app.ui.account.AccountHelper;

public class MyFocusActivity extends BaseRecyclerViewActivity<UserFocusBean> {
  private int pageIndex = 0;
  private int pageSize  = 8;
  private int user_id;

  @Override public void initView() {
    super.initView();
    setTopbarIsShow(true);
    setTitleText("我的关注");
    mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray_light));
    mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
    setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    mBtn_topRight.setVisibility(View.INVISIBLE);
    mAdapter.setDefaultContent("您还没有关注任何人哦，快去发现广场找找吧！");
    mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_follow_xhdpi));
  }

  @Override public void initData() {
    super.initData();
    user_id = AccountHelper.getUserId(this);
  }

  @Override protected void requestData() {
    pageIndex = 0;
    // user_id comes from initData, and it is still 0 if initData has not run.
    AppLinkApi.getMyFocusList(this, mSimpleOnNextListener, user_id + "", pageIndex + "",
        pageSize + "");
  }

  @Override protected void loadmoreData() {
    // The counter is incremented before the request is sent. The first load-more after a refresh
    // asks for page "1" of size "8", and the counter has moved whatever the request's outcome.
    pageIndex++;
    AppLinkApi.getMyFocusList(this, mSimpleOnNextListener, user_id + "", pageIndex + "",
        pageSize + "");
  }

  @Override protected BaseRecyclerAdapter<UserFocusBean> getRecyclerAdapter() {
    return new MyFocusAdapter(this, 2);
  }

  @Override protected RecyclerView.LayoutManager getLayoutManager() {
    return new LinearLayoutManager(this);
  }

  @Override protected void onItemClick(UserFocusBean message, int position) {
    // The personal page gets the id of the followed user, read from getFocused_user(), under the
    // "userId" key. It does not get the id of the follow record itself.
    Bundle bundle = new Bundle();
    bundle.putInt("userId", message.getFocused_user().getId());
    UIHelper.openPersonalActivity(this, bundle);
  }

  @Override protected void onItemLongClick(UserFocusBean message, int position) {
  }
}
