/*
 * Shows the classrooms of a single theme as a paged list, with a header holding the theme's image
 * and introduction, on top of the shared recycler-list activity. initData reads the ThemeBean from
 * the intent extra "themeBean", and the header setup and both request methods then read it, so it
 * must be present. pageIndex is the shared paging cursor: requestData resets it to zero, each
 * successful load advances it, and loadmoreData asks for whatever page it points to.
 */
package com.syroro.app.ui.classroom;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syroro.app.R;
import com.syroro.app.adapter.HomeClassRoomListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.classroom.ThemeBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.view.RecycleViewDivider;

public class ThemeClassRoomActivity extends BaseRecyclerViewActivity {

    /**
     * Index of the next page to request, where 0 is the first page.
     */
    int pageIndex = 0;

    ThemeBean mThemeBean;
    String mUserId;

    @Override
    public void initView() {
        super.initView();
        setTitleText("讲堂");
        mBtn_topRight.setVisibility(View.INVISIBLE);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.bg_itemline));

    }

    @Override
    public void initData() {
        super.initData();
        // Without this extra, mThemeBean stays null and initHeaderView throws a
        // NullPointerException.
        mThemeBean = (ThemeBean) getIntent().getSerializableExtra("themeBean");
        View headerView = View.inflate(this, R.layout.headerview_themeclassroom, null);
        mAdapter.setHeaderView(headerView);

        initHeaderView(headerView);
    }

    private void initHeaderView(View headerView) {
        ImageView ivTheme = (ImageView) headerView.findViewById(R.id.iv_theme);
        TextView tvThemeDesc = (TextView) headerView.findViewById(R.id.tv_themeDesc);

        // The image path from the bean is appended to a fixed CDN prefix to form the full address.
        String url = "http://cdn.example/" + mThemeBean.getImg_url();
        ImageLoadUtils.getInstance().setImageFromNet(this, ivTheme, url);

        tvThemeDesc.setText(mThemeBean.getIntroduce());
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Resetting to 0 makes a refresh start again from the first page.
        pageIndex = 0;
        mUserId = AccountHelper.getUserId(this) + "";
        // Requests page pageIndex with 10 items for this theme's id, and the reply goes to
        // mSimpleOnNextListener.
        AppLinkApi.getClassRoomListV2(pageIndex+"", "10",null, mThemeBean.getId()+"",null,null,mSimpleOnNextListener, this);


    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        // Advancing here, after a load has succeeded, makes the next loadmoreData ask for the page
        // after the one just shown.
        pageIndex++;
    }

    @Override
    protected void loadmoreData() {
        super.loadmoreData();
        AppLinkApi.getClassRoomListV2(pageIndex+"", "10",null, mThemeBean.getId()+"",null,null,mSimpleOnNextListener, this);

    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new HomeClassRoomListAdapter(this, 3);
    }

    @Override
    protected void onItemLongClick(Entity entity, int position) {

    }

    @Override
    protected void onItemClick(Entity entity, int position) {
        super.onItemClick(entity, position);
        // The cast relies on the adapter holding only ClassroomBean rows, and the id is passed on
        // as a string.
        ClassroomBean data = (ClassroomBean) entity;
        UIHelper.openClassDetailV2Activity(this, data.getId() + "");
    }
}
