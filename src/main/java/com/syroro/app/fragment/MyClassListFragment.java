/*
 * Lists the classroom entries recorded by the user whose id comes from the host activity's
 * "userId" intent extra, 10 per page through getClassRoomListV2. requestData resets pageIndex to
 * 0, loadmoreData requests the current pageIndex, and onLoadingSuccess advances it after each
 * load. Tapping a class opens its detail screen.
 */
package com.syroro.app.fragment;

import android.view.View;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.HomeClassRoomListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;

public class MyClassListFragment extends BaseRecyclerViewFragment {

    public static final int pageSize = 10;
    private int pageIndex = 0;

    protected AppContext mAppContext;

    private int user_id;
    private int mUserId;


    @Override
    public void initView(View view) {
        super.initView(view);
        // Defaults to 0 when the extra is missing, and that 0 is then sent as the user id.
        user_id = getActivity().getIntent().getIntExtra("userId", 0);
        mUserId = AccountHelper.getUserId(getActivity());
        mAdapter.setDefaultContent("该律师暂时未录制微课！");
        mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_classroom_xhdpi));
    }

    @Override
    protected void requestData() {
        pageIndex = 0;
        // The arguments go page, size, user id, three nulls, listener, activity; the other list
        // calls put the activity and listener first instead.
        AppLinkApi.getClassRoomListV2(pageIndex + "", pageSize + "", user_id + "", null, null, null, mSimpleOnNextListener, getActivity());
    }

    @Override
    protected void loadmoreData() {
        AppLinkApi.getClassRoomListV2(pageIndex + "", pageSize + "", user_id + "", null, null, null, mSimpleOnNextListener, getActivity());
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        // For example, the first load sends page "0", and pageIndex then becomes 1 for the next
        // loadmoreData.
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<ClassroomBean> getRecyclerAdapter() {
        return new HomeClassRoomListAdapter(getActivity(), 2);
    }

    @Override
    protected void onItemClick(Entity data, int position) {
        super.onItemClick(data, position);
        ClassroomBean bean = (ClassroomBean) data;
        UIHelper.openClassDetailV2Activity(getActivity(), bean.getId() + "");
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }
}
