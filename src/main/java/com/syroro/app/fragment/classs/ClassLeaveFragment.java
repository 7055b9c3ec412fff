/*
 * Comment list for a class, shown in a recycler view below a header that displays the total count.
 * The arguments supply the class id and whether the user has joined (isInClassRoom 1). A user who
 * has not joined sees a two-item preview, cannot page further or open details, and gets an extra
 * placeholder item after the first page. EventBus messages either reload from page zero or switch
 * the list to member mode after a purchase. Every request goes through
 * AppLinkApi.getClassCommentList with the shared mSimpleOnNextListener, and onLoadingSuccess
 * updates the header.
 */
package com.syroro.app.fragment.classs;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.ClassCommentListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.classroom.ClassCommentBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClassLeaveFragment extends BaseRecyclerViewFragment {

    /**
     * Zero-based page sent to the server; it is reset to 0 on refresh and incremented on
     * load-more.
     */
    int pageIndex = 0;
    int pageSize = 10;
    String mClassId;
    int userId;
    boolean isInClassRoom;
    int isIn;
    public TextView commentText;
    public View mView;

    @Override
    public void initView(View view) {
        super.initView(view);
        // The guard avoids the exception EventBus raises when the same subscriber is registered a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mClassId = getArguments().getString("classId");
        isIn = getArguments().getInt("isInClassRoom", 0);
        userId = AccountHelper.getUserId(AppContext.getInstance());
        // Only the value 1 counts as joined; the default 0 and any other number mean not joined.
        isInClassRoom = (isIn == 1);
        View headerView = mInflater.inflate(R.layout.item_classtitle, null, false);
        commentText = (TextView) headerView.findViewById(R.id.tv_title);
        mView = (View) headerView.findViewById(R.id.view);
        mAdapter.setHeaderView(headerView);
        mAdapter.setDefaultContent("快来分享您的感受吧！");
        mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_write_xhdpi));
    }

    @Override
    public void initData() {
        super.initData();
        getCommentListFromServer();

    }

    @Override
    protected void requestData() {
        super.requestData();
        pageIndex = 0;
        getCommentListFromServer();
    }

    @Override
    protected void loadmoreData() {
        super.loadmoreData();
        setIsRefresh(false);
        pageIndex++;
        if (!isInClassRoom) {
            // Users who have not joined get no further pages: the adapter is set to state 1 and no
            // request is made.
            mAdapter.setState(1, true);
        } else {
            // Uses the full pageSize, e.g. the second page requests pageIndex "1" with size "10".
            AppLinkApi.getClassCommentList(pageIndex + "", pageSize + "", null, mClassId, mSimpleOnNextListener, getActivity());
        }
    }

    @Override
    protected void onItemClick(Entity item, int position) {
        super.onItemClick(item, position);
        ClassCommentBean bean = (ClassCommentBean) item;
        // Users who have not joined only get a prompt to buy; members open the detail view for any
        // item except the placeholder marked with type 1.
        if (!isInClassRoom) {
            ToastUtils.show("请您先购买课程");
        } else if (bean.getItemType_jionclassroom() != 1) {
            UIHelper.openClassCommentDetail(getActivity(), bean.getId() + "");
        }
    }

    @Override
    public void addListener() {
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new ClassCommentListAdapter(getActivity(), 3);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onUserEvent(MessageEvent event) {
        // Resets to the first page and flags a refresh before fetching again.
        if (event.getMessage().equals("type_pay_class2_leave")) {
            pageIndex = 0;
            setIsRefresh(true);
            getCommentListFromServer();
        } else if (event.getMessage().equals("type_pay_class2")||event.getMessage().equals("type_pay_class_f2")) {
            // Only the flag changes here; the list already shown is not fetched again until the
            // next request.
            isInClassRoom = true;
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void getCommentListFromServer() {
        int size = pageSize;
        // Users who have not joined fetch a preview: page 0 is requested with size "2" instead of
        // "10".
        if (!isInClassRoom) {
            size = 2;
        }
        AppLinkApi.getClassCommentList(pageIndex + "", size + "", null, mClassId, mSimpleOnNextListener, getActivity());
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        if (mAdapter.getCount() > 0) {
            mView.setVisibility(View.VISIBLE);
            commentText.setVisibility(View.VISIBLE);
            // The total count is read from the item at index 1, not 0.
            ClassCommentBean bean = (ClassCommentBean) mAdapter.getItem(1);
            commentText.setText(bean.getTotalSize() + "条回答");
        } else {
            mView.setVisibility(View.INVISIBLE);
            commentText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDataBehindshow() {
        super.onDataBehindshow();
        // After the first page is shown to a user who has not joined, a placeholder bean with type
        // 1 is appended; onItemClick skips it.
        if (!isInClassRoom && pageIndex == 0) {
            ClassCommentBean bean = new ClassCommentBean();
            bean.setItemType_jionclassroom(1);
            mAdapter.addItem(bean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
