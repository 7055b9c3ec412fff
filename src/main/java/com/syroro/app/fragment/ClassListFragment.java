/*
 * Shows the micro course list in a recycler view and loads it page by page. requestData resets
 * PageIndex to 0 and asks for the first page. Each successful load moves PageIndex forward.
 * loadmoreData then asks for whatever page PageIndex holds. Tapping a row opens the course detail
 * screen with that row's id.
 */
package com.syroro.app.fragment;

import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.HomeClassRoomListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.finals.AppCommonFinal;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.view.RecycleViewDivider;

/**
 * 微课列表页
 */

public class ClassListFragment extends BaseRecyclerViewFragment {
    /**
     * Zero-based number of the next page to request. For example, the first page is requested as
     * 0. After it loads, the value becomes 1, so load-more asks for page 1 with size 10.
     */
    int PageIndex;


    @Override
    protected int getLayoutId() {
       return R.layout.fragment_class_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRecyclerView.addItemDecoration(
                new RecycleViewDivider(
                        mContext,
                        1,
                        R.drawable.bg_itemline
                )
        );
        mAdapter.setDefaultContent("您还没有参与的微课！");
        mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_classroom_xhdpi));

    }
    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // The second argument, 2, selects an adapter mode; its meaning is set inside
        // HomeClassRoomListAdapter.
        return new HomeClassRoomListAdapter(mContext,2);
    }
    @Override
    protected void requestData() {
        super.requestData();
        // Resets paging so a refresh always starts again from the first page.
        PageIndex=0;
        AppLinkApi.getClassRoomListV2(PageIndex+"", AppCommonFinal.PAGE_SIZE + "", null, null,null,null,mSimpleOnNextListener,getActivity());
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        // The index grows only on success. A failed load-more therefore asks for the same page
        // again.
        PageIndex++;
    }

    @Override
    protected void loadmoreData() {
        super.loadmoreData();
        // Uses the current index without resetting it, so it continues from the last page that
        // loaded.
        AppLinkApi.getClassRoomListV2(PageIndex+"", AppCommonFinal.PAGE_SIZE + "", null, null,null,null,mSimpleOnNextListener,getActivity());
    }

    /**
     * item点击事件，跳转到详情
     *
     * @param entity
     * @param position
     */
    @Override
    protected void onItemClick(Entity entity, int position) {
        super.onItemClick(entity, position);
        // The cast assumes every item the adapter holds is a ClassroomBean. Any other entity type
        // throws a ClassCastException here.
        int id=((ClassroomBean)entity).getId();
       UIHelper.openClassDetailV2Activity(getActivity(),id+"");
    }

    @Override
    protected boolean isSaveFragementState() {
        return true;
    }
}
