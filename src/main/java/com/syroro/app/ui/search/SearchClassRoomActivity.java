/*
 * Shows paged search results for classroom items in a vertical list. The search key is read from
 * the launching intent, and each page of ten is requested from AppLinkApi with the base class's
 * listener. requestData restarts at page 0, while loadmoreData moves pageIndex forward before
 * asking for the next page, so both methods share the page counter and searchKey. Tapping a row
 * opens that item's detail screen by its id.
 */
package com.syroro.app.ui.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.SearchClassRoomListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.view.DividerItemDecoration;

public class SearchClassRoomActivity extends BaseRecyclerViewActivity<ClassroomBean> {

    private String searchKey;
    private int pageIndex = 0;
    private int pageSize = 10;

    @Override
    public void initView() {
        super.initView();

        setTopbarIsShow(true);
        setTitleText("微课");

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchClassRoomActivity.this.finish();
            }
        });
        mBtn_topRight.setVisibility(View.INVISIBLE);

    }

    @Override
    public void initData() {
        super.initData();
        // Read here so it is set before requestData or loadmoreData sends it. getStringExtra gives
        // null when the intent has no "search_key" extra.
        searchKey = getIntent().getStringExtra("search_key");
    }

    @Override
    protected void requestData() {
        pageIndex = 0;
        AppLinkApi.getSearchClassList(""+pageIndex, "" + pageSize, searchKey, mSimpleOnNextListener,SearchClassRoomActivity.this);
    }

    @Override
    protected void loadmoreData() {
        // Incremented before the request, so the first load-more after a refresh at page 0 asks
        // for page "1", the next for "2".
        pageIndex++;
        AppLinkApi.getSearchClassList(""+pageIndex, "" + pageSize, searchKey, mSimpleOnNextListener,SearchClassRoomActivity.this);
    }

    @Override
    protected BaseRecyclerAdapter<ClassroomBean> getRecyclerAdapter() {
        return new SearchClassRoomListAdapter(this, 2);
    }



    @Override
    protected void onItemClick(ClassroomBean bean, int position) {
        UIHelper.openClassDetailActivity(SearchClassRoomActivity.this, bean.getId()+"");
    }

    @Override
    protected void onItemLongClick(ClassroomBean bean, int position) {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(SearchClassRoomActivity.this, LinearLayoutManager.VERTICAL, false);
    }

}
