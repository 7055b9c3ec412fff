/*
 * Shows a class's chapters and sections as one list and ties it to MusicService for audio
 * playback. requestData loads the class detail for the "classId" argument; processData records
 * membership and flattens the chapters on a background pool. It posts the flat list through
 * mHandler to showClassList, which fills the adapter and the service binder. The service is bound
 * in init, and the binder arrives asynchronously, so each use checks it for null. Local
 * "music_receiver" broadcasts update single rows. EventBus payment messages reload the list, and
 * "messagePlayVideo" pauses audio. onDestroy undoes the binding and both registrations.
 */
package com.syroro.app.fragment.classs;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.ClassDetailAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseFragment;
import com.syroro.app.bean.classroom.ChapterBean;
import com.syroro.app.bean.classroom.ClassSectionBean;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.service.MusicService;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ThreadManager;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.RecycleViewDivider;
import com.syroro.app.view.RecyclerRefreshLayout;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassAudioFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @Bind(R.id.recyclerview_header)
    RecyclerView mClassRecyclerView;
    ClassDetailAdapter classDetailAdapter;
    String mClassId;
    @Bind(R.id.refreshLayout)
    protected RecyclerRefreshLayout mRefreshLayout;
    /**
     * Set from the response, where only getIsInClassroom() == 1 counts as true, and passed on to
     * the adapter.
     */
    boolean isInClassRoom;
    int userId;
    /**
     * Null until onServiceConnected runs.
     */
    MusicService.MyBinder myBinder;
    /**
     * A Handler built with no Looper delivers to the thread that created it, so the flattened list
     * reaches showClassList on that thread, not on the pool thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Matches the what value set in processData.
                case 256:
                    List<ClassSectionBean> classDetailbeans = (List<ClassSectionBean>) msg.obj;
                    showClassList(classDetailbeans);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_audio;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = new Intent(getActivity(), MusicService.class);
        // BIND_AUTO_CREATE starts the service if needed; the binder comes later through
        // mMusicConnection.
        getActivity().bindService(intent,mMusicConnection, Context.BIND_AUTO_CREATE);
        registMusicBroadcast();
    }

    @Override
    public void initView(View view) {
        // The check avoids registering twice when the view is recreated for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mClassRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mClassRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.bg_itemline));
        classDetailAdapter = new ClassDetailAdapter(getActivity(), 0);
        mClassRecyclerView.setAdapter(classDetailAdapter);
        // Pull-to-refresh calls onRefreshing, which reloads the whole class detail.
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void addListener() {

    }

    private void processData(final ClassroomBean classBean) {
        isInClassRoom = classBean.getIsInClassroom() == 1;
        classDetailAdapter.setInClassRoom(isInClassRoom);
        // The flattening runs on a short-task pool; the result goes back through mHandler and not
        // straight to the adapter.
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                List<ChapterBean> chapters = classBean.getChapters();
                List<ClassSectionBean> classDetailbeans = parpareClassData(chapters);
                Message message = Message.obtain();
                message.what = 256;
                message.obj = classDetailbeans;
                mHandler.sendMessage(message);
            }
        });
    }

    public void showClassList(List<ClassSectionBean> classDetailbeans) {
        // The list is replaced, not appended, so a reload never duplicates rows.
        classDetailAdapter.clear();
        classDetailAdapter.addAll(classDetailbeans);
        if (myBinder != null) {
            // The binder gets the same flattened list the adapter was filled from, so both share
            // the row order.
            myBinder.setMusicBeanlist(classDetailbeans);
        }
    }

    /**
     * Puts one header row (item type 256) per chapter, followed by that chapter's child sections.
     * For example, chapters A{a1,a2} and B{b1} give [A, a1, a2, B, b1]. A null chapters list
     * returns null, not an empty list.
     */
    public List<ClassSectionBean> parpareClassData(List<ChapterBean> chapters) {
        List<ClassSectionBean> classSectionBeans = null;
        if (chapters == null) {
            return classSectionBeans;
        } else {
            classSectionBeans = new ArrayList<>();
            for (ChapterBean chapterBean : chapters) {
                String title = chapterBean.getTitle();
                ClassSectionBean classSectionBean = new ClassSectionBean();
                classSectionBean.setTitle(title);
                classSectionBean.setItemType(256);
                classSectionBeans.add(classSectionBean);
                List<ClassSectionBean> myClassSectionBeans = chapterBean.getChild_chapters();
                classSectionBeans.addAll(myClassSectionBeans);
            }
        }
        return classSectionBeans;
    }


    protected void requestData() {
        // Playback is paused before a reload replaces the rows.
        if (myBinder != null && myBinder.isPlayIngMusic()) {
            myBinder.pauseMusic();
        }
        // The class id is read from the arguments again on every request.
        mClassId = getArguments().getString("classId");
        userId = AccountHelper.getUserId(AppContext.getInstance());
        // Each of the four callbacks calls onComplete, so the refresh indicator stops whatever the
        // outcome; only onNext uses the data.
        AppLinkApi.getClassDetail(mClassId, userId + "", new HttpOnNextListener<ClassroomBean>() {

            @Override
            public void onNext(ClassroomBean entity) {
                mRefreshLayout.onComplete();
                processData(entity);
            }

            @Override
            public void onCacheNext(String cache) {
                super.onCacheNext(cache);
                mRefreshLayout.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.onComplete();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mRefreshLayout.onComplete();
            }
        }, getActivity());
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }


    /**
     * Both payment message names trigger the same reload; "messagePlayVideo" only pauses audio.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onUserEvent(MessageEvent event) {
        if (event.getMessage().equals("type_pay_class2") || event.getMessage().equals("type_pay_class_f2")) {
            requestData();
        } else if (event.getMessage().equals("messagePlayVideo")) {
            if (myBinder != null) {
                myBinder.pauseMusic();
            }
        }
    }

    private ServiceConnection mMusicConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (MusicService.MyBinder) service;
            // If the adapter does not exist yet when the service connects, it is not given the
            // binder here.
            if (classDetailAdapter != null) {
                classDetailAdapter.setMyBinder(myBinder);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes, in order, the service binding from init, the receiver from registMusicBroadcast
        // and the EventBus registration from initView.
        getActivity().unbindService(mMusicConnection);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        EventBus.getDefault().unregister(this);
        if (myBinder != null) {
            myBinder.stopCurrProgress();
        }
    }


    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("com.syroro.app.music_receiver");
            // The "itemBean" extra carries the updated section, which replaces the adapter row at
            // the position stored in it; a broadcast without it is ignored.
            ClassSectionBean current = (ClassSectionBean) intent.getSerializableExtra("itemBean");
            if (current != null) {
                classDetailAdapter.replaceItem(current.getPosition(), current);
            }

        }
    };

    public void registMusicBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app are
        // received.
        intentFilter.addAction("com.syroro.app.music_receiver");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefreshing() {
        requestData();
    }

    /**
     * No paging here; each refresh reloads the full class detail.
     */
    @Override
    public void onLoadMore() {

    }

}
