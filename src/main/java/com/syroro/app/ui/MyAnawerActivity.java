/*
 * Lists the user's questions in two tabs, answered (type 0) and not answered (type 1), each
 * fetched page by page through a different AppLinkApi call. Tapping a tab sets type, recolors the
 * tab bar, disables both tabs and reloads from page 0; the tabs are enabled again when
 * onLoadingSuccess or onLoadingFailure runs. A refresh uses its own listeners, which finish the
 * refresh layout and replace the list, while load more hands replies to the base class's
 * mSimpleOnNextListener. pageIndex rises by one only in onLoadingSuccess.
 */
package com.syroro.app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.adapter.MyAnawerAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.view.MyFrontTextView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

public class MyAnawerActivity extends BaseRecyclerViewActivity<QuestionBean> {
    @Bind(R.id.tv_yes)
    MyFrontTextView mTvYes;
    @Bind(R.id.tv_no)
    MyFrontTextView mTvNo;
    @Bind(R.id.rl_topbar)
    LinearLayout mRlTopbar;
    @Bind(R.id.vl_yes)
    View mVlYes;
    @Bind(R.id.vl_no)
    View mVlNo;
    /**
     * Selected tab: 0 lists answered questions and 1 unanswered ones; it picks the request in both
     * requestData and loadmoreData.
     */
    private int type = 0;
    private int pageIndex = 0;
    private int pageSize = 10;
    private int user_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myanswer_list;
    }

    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(true);
        setTitleText("我的回答");
        mAdapter.setEmptyContent("您还没有回答哦！");
        // The answered tab starts selected, matching the initial type 0.
        mTvYes.setSelected(true);
        mTvNo.setSelected(false);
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
    }

    @Override
    protected void requestData() {
        // Marks this load as a refresh for the base class, then restarts from page 0.
        mIsRefresh = true;
        pageIndex = 0;
        if (type == 0){
            // The answered-list call gets the user id twice, as its first and last arguments; the
            // unanswered call takes it once.
            AppLinkApi.getMyAnswerList(this, new HttpOnNextListener<List<QuestionBean>>() {
                @Override
                public void onNext(List<QuestionBean> questionBeen) {
                    setRefreshLayoutCpmplete();
                    // Runs before setListData, so pageIndex is already 1 and both tabs are enabled
                    // again before the list changes.
                    onLoadingSuccess();
                    setListData(questionBeen);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    setRefreshLayoutCpmplete();
                    onLoadingFailure();
                    // On failure the list is emptied, so rows from the previously selected tab are
                    // not left under the new one.
                    mAdapter.clear();
                }
            },user_id+"",pageIndex+"",pageSize+"",user_id+"");
        }
        if (type == 1){
            AppLinkApi.getMyUnAnswerList(this, new HttpOnNextListener<List<QuestionBean>>() {
                @Override
                public void onNext(List<QuestionBean> questionBeen) {
                    setRefreshLayoutCpmplete();
                    onLoadingSuccess();
                    setListData(questionBeen);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    setRefreshLayoutCpmplete();
                    onLoadingFailure();
                    mAdapter.clear();
                }
            },user_id+"",pageIndex+"",pageSize+"");
        }

    }

    @Override
    protected void loadmoreData() {
        // Asks for the current pageIndex, which is 1 right after a successful refresh, the second
        // page.
        if (type == 0){
            AppLinkApi.getMyAnswerList(this, mSimpleOnNextListener,user_id+"",pageIndex+"",pageSize+"",user_id+"");
        }
        if (type == 1){
            AppLinkApi.getMyUnAnswerList(this, mSimpleOnNextListener,user_id+"",pageIndex+"",pageSize+"");
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected BaseRecyclerAdapter<QuestionBean> getRecyclerAdapter() {
        return new MyAnawerAdapter(this,2);
    }

    @Override
    protected void onItemClick(QuestionBean data, int position) {
        UIHelper.openMyAnswerDetailActivity(this,data.getId()+"",data.getType(),user_id);

    }

    @Override
    protected void onItemLongClick(QuestionBean data, int position) {

    }

    @Override
    @OnClick({R.id.tv_yes, R.id.tv_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                // Tapping the tab already shown does nothing; otherwise both tabs stay disabled
                // until the reload ends, so a second switch cannot start a competing request.
                if (type != 0) {
                    type = 0;
                    setTextColor(type);
                    setEnabled(false);
                    requestData();
                }
                break;
            case R.id.tv_no:
                if (type != 1) {
                    type = 1;
                    setTextColor(type);
                    setEnabled(false);
                    requestData();
                }
                break;
        }
    }

    /**
     * @param type 0 就是选中的律师回答 1 律师未回答
     */
    private void setTextColor(int type) {
        // The selected tab gets the dark color and its underline view, and the other tab turns
        // gray with its underline hidden; values other than 0 and 1 change nothing.
        if (type == 0) {
            mTvYes.setTextColor(getResources().getColor(R.color.main_bt_black));
            mTvNo.setTextColor(getResources().getColor(R.color.main_gray));
            mVlYes.setVisibility(View.VISIBLE);
            mVlNo.setVisibility(View.GONE);
        }
        if (type == 1) {
            mTvYes.setTextColor(getResources().getColor(R.color.main_gray));
            mTvNo.setTextColor(getResources().getColor(R.color.main_bt_black));
            mVlYes.setVisibility(View.GONE);
            mVlNo.setVisibility(View.VISIBLE);
        }
    }

    private void setEnabled(boolean isEnable){
        mTvYes.setEnabled(isEnable);
        mTvNo.setEnabled(isEnable);
    }
    /**
     * Does not call the base implementation; it only advances the page and re-enables the tabs, so
     * after a refresh pageIndex goes from 0 to 1.
     */
    @Override
    protected void onLoadingSuccess() {
        pageIndex++;
        setEnabled(true);
    }

    @Override
    protected void onLoadingFailure() {
        super.onLoadingFailure();
        setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
