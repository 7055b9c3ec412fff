/*
 * Runs a search for one term and shows its matches in three sections, classrooms, questions and
 * users, each with its own adapter and RecyclerView. The term comes from the starting intent under
 * "search_content" and is replaced when the user searches again from this screen; getSearchResult
 * sends the current searchText, and showData fills or hides each section from the reply. Each
 * section keeps a backing list copied from the reply and given to its adapter, so item click
 * positions index those lists to open the matching detail screen. The "more" labels forward the
 * current term to other screens.
 */
package com.syroro.app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.adapter.ClassSearchAdapter;
import com.syroro.app.adapter.PersionalSearchAdapter;
import com.syroro.app.adapter.QuestionSearchAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.SearchResultBean;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.SearchHistoryBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.db.DbSearchUtil;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.DividerItemDecoration;
import com.syroro.app.view.MyFrontTextView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {
    @Bind(R.id.et_search)
    EditText mEt_search;
    @Bind(R.id.bt_back)
    ImageButton mBtBack;
    @Bind(R.id.search_bt)
    MyFrontTextView mSearchBt;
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
     * All three adapters are created in initView and get their click listeners in addListener, so
     * initView must run first or those calls hit null fields.
     */
    ClassSearchAdapter csSearchAdapter;
    QuestionSearchAdapter qeSearchAdapter;
    PersionalSearchAdapter perSearchAdapter;
    /**
     * The term most recently searched; onClick replaces it before refetching, so the "more" labels
     * forward the latest term the user searched.
     */
    String searchText;
    List<QuestionBean> questionList = new ArrayList();
    List<ClassroomBean> classRoomList = new ArrayList();
    List<UserInfoBean> userList = new ArrayList();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(false);
         qeSearchAdapter = new QuestionSearchAdapter(this, 0);
         perSearchAdapter = new PersionalSearchAdapter(this, 0);
         csSearchAdapter = new ClassSearchAdapter(this, 0);
        mPersonalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mClassTitleRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void addListener() {
        super.addListener();
        mEt_search.addTextChangedListener(textWatcher);
        perSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long viewTypeId) {
                Bundle bundle = new Bundle();
                // The user's id goes into the bundle as an int under "userId" for the opened
                // screen.
                bundle.putInt("userId", userList.get(position).getId());
                UIHelper.openPersonalActivity(SearchResultActivity.this,bundle);
            }

        });
        qeSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long viewTypeId) {
                // Question and classroom ids are converted to strings before being passed on,
                // unlike the int user id above.
                UIHelper.openQuesstionDetailActivity(SearchResultActivity.this, questionList.get(position).getId() + "");
            }

        });
        csSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long viewTypeId) {
                UIHelper.openClassDetailActivity(SearchResultActivity.this, classRoomList.get(position).getId() + "");
            }

        });


    }

    @Override
    public void initData() {
        super.initData();
        searchText = getIntent().getStringExtra("search_content");
        // With no term in the intent nothing is requested and the sections keep their layout
        // state.
        if (!StringUtils.isEmpty(searchText)) {
            getSearchResult();
        }
    }

    private void getSearchResult() {
        AppLinkApi.getSearchResultList(this, new HttpOnNextListener<SearchResultBean>() {
            @Override
            public void onNext(SearchResultBean beans) {
                // Only the success callback is overridden here; the reply goes straight to
                // showData.
                showData(beans);
            }

        }, searchText);
    }

    private void showData(SearchResultBean dataBean) {
        // A section is shown only when its list is non-null and non-empty; otherwise its whole
        // container is hidden, so a new search with no classrooms hides results left from an
        // earlier search.
        if (dataBean.getClassrooms() != null && dataBean.getClassrooms().size() > 0) {
            mClassLi.setVisibility(View.VISIBLE);
            // Cleared before copying so the backing list matches exactly what the adapter is
            // given, which the click handlers rely on when indexing by position.
            classRoomList.clear();
            classRoomList.addAll(dataBean.getClassrooms());
            showClassList(classRoomList);
        } else {
            mClassLi.setVisibility(View.GONE);
        }
        if (dataBean.getQuestions() != null && dataBean.getQuestions().size() > 0) {
            mQuestionLi.setVisibility(View.VISIBLE);
            questionList.clear();
            questionList.addAll(dataBean.getQuestions());
            showQueaionList(questionList);
        } else {
            mQuestionLi.setVisibility(View.GONE);
        }
        if (dataBean.getUsers() != null && dataBean.getUsers().size() > 0) {
            mPersonalLi.setVisibility(View.VISIBLE);
            userList.clear();
            userList.addAll(dataBean.getUsers());
            showPersionalList(userList);
        } else {
            mPersonalLi.setVisibility(View.GONE);
        }


    }

    private void showClassList(List<ClassroomBean> list) {
        if (list.size() > 0) {
            csSearchAdapter.clear();
            csSearchAdapter.addAll(list);
            // A null adapter means this is the first fill, so the divider is added once; later
            // searches find the adapter set below and skip this, so dividers do not stack.
            if (mClassTitleRecyclerView.getAdapter() == null) {
                mClassTitleRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            }
            mClassTitleRecyclerView.setAdapter(csSearchAdapter);


        }
    }

    /**
     * Follows the same steps as showClassList: refill the adapter, add the divider only on the
     * first fill, then attach the adapter.
     */
    private void showQueaionList(List<QuestionBean> list) {
        if (list.size() > 0) {
            qeSearchAdapter.clear();
            qeSearchAdapter.addAll(list);
            if (mQuestionRecyclerView.getAdapter() == null) {
                mQuestionRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            }
            mQuestionRecyclerView.setAdapter(qeSearchAdapter);
        }
    }

    private void showPersionalList(List<UserInfoBean> list) {
        if (list.size() > 0) {
            perSearchAdapter.clear();
            perSearchAdapter.addAll(list);
            if (mPersonalRecyclerView.getAdapter() == null) {
                mPersonalRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            }
            mPersonalRecyclerView.setAdapter(perSearchAdapter);
        }
    }


    @Override
    @OnClick({R.id.personal_more_tv, R.id.question_more_tv, R.id.class_more_tv,R.id.bt_back,R.id.search_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_more_tv:
                // Each "more" label hands the current searchText to its own destination screen.
                UIHelper.openProfessorAsk(this, searchText);
                break;
            case R.id.question_more_tv:
                UIHelper.openMyAsk(this, searchText);
                break;
            case R.id.class_more_tv:
                UIHelper.openMyGift(this, searchText);
                break;
            case R.id.bt_back:
                finish();
                break;

            case R.id.search_bt:
                // Searching again from this screen saves the term to history, makes it the current
                // searchText and refetches, refilling the sections in place instead of opening a
                // new result screen.
                String str=mEt_search.getText().toString();
                if (!StringUtils.isEmpty(str)) {
                    saveHistory(str);
                    searchText=str;
                    getSearchResult();
                } else {
                    // Input that StringUtils.isEmpty treats as empty only shows a toast and keeps
                    // the current term and results.
                    ToastUtils.show("请输入搜索内容");
                }
                break;
        }
    }

    private void saveHistory(String str) {
        // Adds a history record only when queryDownBy finds none for the string, the same rule the
        // search screen applies before opening results.
        if (DbSearchUtil.getInstance().queryDownBy(str) == null) {
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setSearchKey(str);
            DbSearchUtil.getInstance().save(searchHistoryBean);
        }
    }

}
