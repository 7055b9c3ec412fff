/*
 * Shows a class's document as a list of at most one entry, using the list and refresh handling of
 * BaseRecyclerViewFragment. The "classId" and "isInClassRoom" arguments are read in initView. The
 * adapter is built before the base view setup, which gets it through getRecyclerAdapter.
 * requestData fetches the document; a non-empty document URL becomes a one-item list, otherwise
 * the adapter is given state 1. Payment events over EventBus mark the user as a class member and
 * fetch again.
 */
package com.syroro.app.fragment.classs;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.syroro.app.AppContext;
import com.syroro.app.adapter.ClassDocDetailAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.classroom.ClassDocBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassDocFragment extends BaseRecyclerViewFragment {

    ClassDocDetailAdapter classDocDetailAdapter;
    String mClassId;
    boolean isInClassRoom;
    /**
     * Raw membership flag from the arguments, 0 when absent; only 1 makes isInClassRoom true.
     */
    int isIn;
    int pageIndex = 0;
    int pageSize = 10;
    int userId;

    @Override
    public void initView(View view) {
        mClassId = getArguments().getString("classId");
        isIn = getArguments().getInt("isInClassRoom", 0);
        userId = AccountHelper.getUserId(AppContext.getInstance());
        isInClassRoom = isIn == 1 ? true : false;
        // Created before super.initView, because getRecyclerAdapter returns this field and would
        // return null until it is set.
        classDocDetailAdapter = new ClassDocDetailAdapter(getActivity(), 2);
        classDocDetailAdapter.setInClassRoom(isInClassRoom);
        super.initView(view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void requestData() {
        // The base refresh step runs before the fetch.
        super.requestData();
        pageIndex = 0;
        getCommentListFromServer();
    }

    @Override
    protected void onItemClick(Entity item, int _position) {
        super.onItemClick(item, _position);
    }

    private void getCommentListFromServer() {
        // Only the class id is sent.
        AppLinkApi.getClassDocList(mClassId, new HttpOnNextListener<ClassDocBean>() {

            @Override
            public void onNext(ClassDocBean entity) {
                // The refresh indicator stops before either branch, so it stops for an empty
                // result too.
                setRefreshLayoutCpmplete();
                // A null entity or an empty document URL shows adapter state 1 instead of rows.
                if (entity != null && !TextUtils.isEmpty(entity.getDocument_url())) {
                    List<ClassDocBean> classDocBeans = new ArrayList<>();
                    // The single document is wrapped in a one-element list because setListData
                    // takes a list.
                    classDocBeans.add(entity);
                    setListData(classDocBeans);
                } else {
                    classDocDetailAdapter.setState(1, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setRefreshLayoutCpmplete();
                ToastUtils.show(e.getMessage());
            }
        }, getActivity());
    }

    @Override
    public void addListener() {

    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return classDocDetailAdapter;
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
        if (event.getMessage().equals("type_pay_class2") || event.getMessage().equals("type_pay_class_f2")) {
            // A payment event marks membership in both the fragment and the adapter before
            // fetching again.
            isInClassRoom = true;
            classDocDetailAdapter.setInClassRoom(isInClassRoom);
            requestData();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        // Both load outcomes also stop the refresh indicator, in addition to the base handling.
        setRefreshLayoutCpmplete();
    }

    @Override
    protected void onLoadingFailure() {
        super.onLoadingFailure();
        setRefreshLayoutCpmplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
