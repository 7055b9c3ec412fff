/*
 * Shows a class's video as a one-item list in a pull-to-refresh recycler view. initView reads the
 * class id and membership flag from the arguments, wires the adapter and refresh listener, and
 * registers with EventBus. initData and every pull-to-refresh call requestData, which asks
 * AppLinkApi for the video detail of this class and the logged-in user. A purchase message marks
 * the user as a member, passes that to the adapter and fetches again. The subscription is removed
 * in onDestroy.
 */
package com.syroro.app.fragment.classs;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.ClassVideoDetailAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseFragment;
import com.syroro.app.bean.classroom.ClassVideoBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.RecycleViewDivider;
import com.syroro.app.view.RecyclerRefreshLayout;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClassVideoFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @Bind(R.id.recyclerview_header)
    RecyclerView mClassRecyclerView;
    /**
     * Created in initView; requestData and the event handler assume it already exists.
     */
    ClassVideoDetailAdapter classDetailAdapter;
    protected
    @Bind(R.id.refreshLayout)
    RecyclerRefreshLayout mRefreshLayout;
    int userId;
    boolean isInClassRoom;
    int isIn;
    String mClassId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_audio;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mClassId = getArguments().getString("classId");
        isIn = getArguments().getInt("isInClassRoom", 0);
        userId = AccountHelper.getUserId(AppContext.getInstance());
        // Only 1 means the user has joined; the adapter receives this flag before any data
        // arrives.
        isInClassRoom = (isIn == 1);


        mClassRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mClassRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.bg_itemline));

        classDetailAdapter = new ClassVideoDetailAdapter(getActivity(), 2);
        classDetailAdapter.setInClassRoom(isInClassRoom);
        mClassRecyclerView.setAdapter(classDetailAdapter);

        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void addListener() {
    }

    /**
     * Replaces the adapter contents; clear runs first so repeated refreshes don't stack duplicate
     * rows.
     */
    public void showClassList(List<ClassVideoBean> classBeanList) {
        classDetailAdapter.clear();
        classDetailAdapter.addAll(classBeanList);
    }


    @Override
    public void onClick(View v) {
    }

    protected void requestData() {
        // The user id is sent as a string, e.g. 42 becomes "42".
        AppLinkApi.getClassVideoDetail(mClassId, "" + userId, new HttpOnNextListener<ClassVideoBean>() {

            @Override
            public void onNext(ClassVideoBean classBean) {
                // Every callback path except cancel stops the refresh spinner.
                mRefreshLayout.onComplete();
                // A null bean, or one with an empty video_url, leaves the previous list in place.
                if (classBean != null && !TextUtils.isEmpty(classBean.getVideo_url())) {
                    List<ClassVideoBean> muisclist = new ArrayList<>();
                    muisclist.add(classBean);
                    showClassList(muisclist);
                }
                // Runs whether or not a row was added, setting the adapter to state 1 after every
                // reply.
                classDetailAdapter.setState(1, true);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                mRefreshLayout.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.onComplete();
                // Shows the raw exception message; nothing is retried.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        }, getActivity());
    }


    @Override
    protected boolean isSaveFragementState() {
        return false;
    }


    @Override
    public void onRefreshing() {
        requestData();
    }

    /**
     * Left empty because the single-item list has no further pages.
     */
    @Override
    public void onLoadMore() {

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onUserEvent(MessageEvent event) {
        // Either purchase message switches to member mode and reloads, so the adapter renders with
        // the new flag.
        if (event.getMessage().equals("type_pay_class2")||event.getMessage().equals("type_pay_class_f2")) {
            isInClassRoom = true;
            classDetailAdapter.setInClassRoom(isInClassRoom);
            requestData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
