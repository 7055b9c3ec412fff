/*
 * Runs one combined search and shows its classrooms, users and questions in three RecyclerView
 * sections, each filled from a list the fragment keeps. The query text comes from the "searchstr"
 * argument and is sent at once in initData. A "messageSearch" event replaces it and reruns the
 * search after 200 ms. Each section's more-link opens the matching single-type search screen with
 * the current text, and row taps open the detail or personal screen. initView must build the
 * adapters before addListener attaches click handlers to them.
 */
package com.syroro.app.fragment.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.adapter.PersionalSearchAdapter;
import com.syroro.app.adapter.SearchClassRoomListAdapter;
import com.syroro.app.adapter.SearchQuestionAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseFragment;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.SearchResultBean;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.view.DividerItemDecoration;
import com.syroro.app.view.MyFrontTextView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *综合
 */

public class SynthesizeSearchFragment extends BaseFragment {
    @Bind(R.id.class_tv)
    MyFrontTextView mClassTv;
    @Bind(R.id.class_more_tv)
    MyFrontTextView mClassMoreTv;
    @Bind(R.id.class_title_recyclerView)
    RecyclerView mClassTitleRecyclerView;
    @Bind(R.id.class_li)
    LinearLayout mClassLi;
    @Bind(R.id.personal_more_tv)
    MyFrontTextView mPersonalMoreTv;
    @Bind(R.id.personal_recyclerView)
    RecyclerView mPersonalRecyclerView;
    @Bind(R.id.personal_li)
    LinearLayout mPersonalLi;
    @Bind(R.id.question_more_tv)
    MyFrontTextView mQuestionMoreTv;
    @Bind(R.id.question_recyclerView)
    RecyclerView mQuestionRecyclerView;
    @Bind(R.id.question_li)
    LinearLayout mQuestionLi;

    /**
     * Current query, sent to the combined search and passed on by every more-link. It is null if
     * no "searchstr" argument was given.
     */
    String searchText;
    SearchQuestionAdapter qeSearchAdapter;
    PersionalSearchAdapter perSearchAdapter;
    SearchClassRoomListAdapter csSearchAdapter;
    /**
     * These lists are this fragment's copies of the last result. The row listeners index them by
     * adapter position, so each list and its adapter must hold the same items in the same order.
     */
    List<QuestionBean>questionList=new ArrayList<>();
    List<ClassroomBean>classRoomList=new ArrayList<>();
    List<UserInfoBean>userList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }

    @Override
    public void initView(View view) {
        // The adapters are built once per view and reused for every later result; addListener
        // dereferences them, so they must exist before it runs.
        qeSearchAdapter = new SearchQuestionAdapter(getActivity(), 0);
        perSearchAdapter = new PersionalSearchAdapter(getActivity(), 0);
        csSearchAdapter = new SearchClassRoomListAdapter(getActivity(), 0);
        // Each section uses a default vertical LinearLayoutManager.
        mPersonalRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mClassTitleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registers with EventBus.getDefault(). onDestroyView makes the matching EventBus.getDefault().unregister(this) call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchText = bundle.getString("searchstr");
        }
        // The first query goes out as soon as the arguments are read, with no page number, unlike
        // the single-type lists.
        getSearchResult();
    }

    @Override
    public void addListener() {
        perSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, long l) {
                Bundle bundle=new Bundle();
                // Position i indexes userList directly. This matches the tapped row because
                // showPersionalList fills perSearchAdapter from userList with addAll.
                bundle.putInt("userId",userList.get(i).getId());
                UIHelper.openPersonalActivity(getActivity(),bundle);
            }
        });
        qeSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, long l) {
                // Question ids go to the detail screen as strings, while users go in a Bundle as
                // an int.
                UIHelper.openQuesstionDetailActivity(getActivity(),questionList.get(i).getId()+"");
            }
        });
        csSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, long l) {
                UIHelper.openClassDetailActivity(getActivity(),classRoomList.get(i).getId()+"");
            }
        });



    }

    private void getSearchResult() {
        // The response reaches onNext and is passed to showData, which updates all three sections
        // in one pass.
        AppLinkApi.getSearchResultList(getActivity(), new HttpOnNextListener<SearchResultBean>() {
            @Override
            public void onNext(SearchResultBean searchResult) {
                showData(searchResult);
            }
        }, searchText);
    }

    private void showData(SearchResultBean result) {
      // Each list is cleared before addAll, so a new result replaces the old one instead of being
      // appended. For example, 3 classrooms followed by a search with 1 leaves classRoomList with
      // 1 item.
      classRoomList.clear();
      classRoomList.addAll(result.getClassrooms());
      showClassList(classRoomList);
      questionList.clear();
      questionList.addAll(result.getQuestions());
      showQueaionList(questionList);
      userList.clear();
      userList.addAll(result.getUsers());
      showPersionalList(userList);

    }

    private void showClassList(List<ClassroomBean> classRoomList) {
        // Only a non-empty section gets the more-link text and its rows. An empty one shows no rows.
        csSearchAdapter.clear();
        if (classRoomList.size() > 0) {
            mClassMoreTv.setText("查看更多微课");
            csSearchAdapter.addAll(classRoomList);
            // The divider is added only the first time the section is shown with results.
            if (mClassTitleRecyclerView.getAdapter() == null) {
                mClassTitleRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            }
            mClassTitleRecyclerView.setAdapter(csSearchAdapter);

        } else {
            mClassMoreTv.setText("暂无内容！");
        }
    }

    private void showQueaionList(List<QuestionBean> questionList) {
        // The adapter is cleared before the size check, so a search with no questions also drops
        // the previous rows. The divider guard works as in the classroom section.
        qeSearchAdapter.clear();
        if (questionList.size() > 0) {
            mQuestionMoreTv.setText("查看更多问答");
            qeSearchAdapter.addAll(questionList);
            if (mQuestionRecyclerView.getAdapter() == null) {
                mQuestionRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            }
            mQuestionRecyclerView.setAdapter(qeSearchAdapter);
        } else {
            mQuestionMoreTv.setText("暂无内容！");
        }
    }

    private void showPersionalList(List<UserInfoBean> userList) {
        // Same steps for users: an empty result still clears the adapter, and only the link text
        // changes.
        perSearchAdapter.clear();
        if (userList.size() > 0) {
            mPersonalMoreTv.setText("查看更多律师");
            perSearchAdapter.addAll(userList);
            if (mPersonalRecyclerView.getAdapter() == null) {
                mPersonalRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            }
            mPersonalRecyclerView.setAdapter(perSearchAdapter);
        } else {
            mPersonalMoreTv.setText("暂无内容！");
        }
    }

    @Override
    @OnClick({R.id.personal_more_tv, R.id.question_more_tv, R.id.class_more_tv})
    public void onClick(View view) {
        // Each link passes the current searchText, so once a "messageSearch" task has run the
        // single-type screen opens with the new text.
        switch (view.getId()) {
            case R.id.class_more_tv:
                UIHelper.openSearchClass(getActivity(),searchText);
                break;
            case R.id.personal_more_tv:
                UIHelper.openSearchProfessor(getActivity(),searchText);
                break;
            case R.id.question_more_tv:
                UIHelper.openSearchQuestion(getActivity(),searchText);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 消息收发
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(final MessageEvent messageEvent) {
        // Events with any other message are ignored.
        if(messageEvent.getMessage().equals("messageSearch")){
            //接收页面的消息后的操作
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 200 ms the text is replaced and the whole combined search runs again;
                    // showData then clears and refills all three sections.
                    searchText = messageEvent.getParams();
                    getSearchResult();
                }
            },200);
        }

    }

}
