/*
 * Shows a paged list of classroom items in one of two modes, fixed by the "search_key" extra read
 * in initData. With no key it loads the current user's gift list with status 1 under the title set
 * in initView. With a key it loads search results under a different title. requestData restarts at
 * page 0 and loadmoreData asks for the next page, each time with the same mode test. Both pass
 * their numbers as strings, and both feed results to the base class's mSimpleOnNextListener.
 * Tapping an item opens its detail page by id.
 */
package com.syroro.app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.HomeClassRoomListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.DividerItemDecoration;

public class AllClassListActivity extends BaseRecyclerViewActivity<ClassroomBean> {

    /**
     * Always sent as the status argument of the gift-list request.
     */
    private int status = 1;
    /**
     * Zero-based page number. A refresh loads page 0 and each load-more adds one, so with pageSize
     * 10 the second page covers items 10 to 19.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Current user's id, read once in initData and sent only with the gift-list request.
     */
    private int user_id;
    private String searchKey;

    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(true);
        setTitleText("我的赠送");
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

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
        // Read once, so the mode stays the same for the activity's whole life.
        searchKey = getIntent().getStringExtra("search_key");
    }

    @Override
    protected void requestData() {
        pageIndex = 0;
        if (StringUtils.isEmpty(searchKey)) {
            // Set on every refresh so the title always matches the mode in use.
            setTitleText("我的赠送");
            AppLinkApi.getGiftClassList(pageIndex + "", pageSize + "", user_id + "", status + "", mSimpleOnNextListener, this);
        } else {
            setTitleText("讲堂");
            AppLinkApi.getSearchClassList(pageIndex + "", pageSize + "", searchKey, mSimpleOnNextListener, this);
        }

    }

    @Override
    protected void loadmoreData() {
        // Incremented before the request is sent, so the request asks for the new page.
        pageIndex++;
        if (StringUtils.isEmpty(searchKey)) {
            AppLinkApi.getGiftClassList(pageIndex + "", pageSize + "", user_id + "", status + "", mSimpleOnNextListener, this);
        } else {
            AppLinkApi.getSearchClassList(pageIndex + "", pageSize + "", searchKey, mSimpleOnNextListener, this);
        }
    }

    @Override
    protected BaseRecyclerAdapter<ClassroomBean> getRecyclerAdapter() {
        return new HomeClassRoomListAdapter(this, 2);
    }

    @Override
    protected void onItemClick(ClassroomBean bean, int pos) {
        // The id is sent as a string.
        UIHelper.openClassDetailV2Activity(this, bean.getId() + "");
    }

    @Override
    protected void onItemLongClick(ClassroomBean bean, int i) {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }
}
