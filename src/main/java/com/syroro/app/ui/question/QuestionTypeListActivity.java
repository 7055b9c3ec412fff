/*
 * Lists questions ten per page, filtered by question type and a status flag. Every request goes
 * through AppLinkApi.getQuestionList with the current page, mStatus and mQuestionTypeId, and
 * results reach the shared mSimpleOnNextListener. The two status tabs switch mStatus between 1 and
 * 0. The type label opens a drop-down of cached types headed by an "all" entry, and choosing one
 * changes mQuestionTypeId and reloads from page 0. Load-more advances mPageIndex and keeps the
 * same filters.
 */
package com.syroro.app.ui.question;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.QuestionAndAnswerAdapter;
import com.syroro.app.adapter.TypeListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.cache.AppCacheUtils;
import com.syroro.app.ui.account.AccountHelper;

import java.util.List;

public class QuestionTypeListActivity extends BaseRecyclerViewActivity {

    @Bind(R.id.tv_allType)
    TextView mTvAllType;
    @Bind(R.id.tv_yes)
    TextView mTvYes;
    @Bind(R.id.tv_no)
    TextView mTvAllTypeNO;
    @Bind(R.id.rl_topbar)
    RelativeLayout mTopActionBar;
    private PopupWindow mPopupWindow;
    private RecyclerView mTypeListRecyclerView;

    String mUserId;
    /**
     * Zero-based page sent with each request; reset to 0 whenever a filter changes or the list
     * refreshes.
     */
    int mPageIndex = 0;
    /**
     * Status filter sent as "1" or "0"; the initial 1 matches the tab highlighted in initView.
     */
    int mStatus = 1;

    /**
     * Type id as a string, or null for all types; id -1 is turned into null before any request.
     */
    private String mQuestionTypeId;

    TypeListAdapter mTypeListAdapter;
    View popupWindowLayout;
    LawTypeBean mLawTypeBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_questiontypelist;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("全部");
        mBtn_topRight.setVisibility(View.INVISIBLE);
        // Highlights the tab that matches the default mStatus of 1.
        setYesOrNoFontColorByStatus(mTvYes);
    }

    @Override
    public void initData() {
        super.initData();

        // An empty TextView fills the adapter's header slot.
        mAdapter.setHeaderView(new TextView(this));
        mUserId = AccountHelper.getUserId(AppContext.getInstance()) + "";
        // Type chosen by the caller. When it is absent, the type filter stays null and the label
        // keeps its layout text.
        mLawTypeBean = (LawTypeBean) getIntent().getSerializableExtra("LawTypeBean");

        if (mLawTypeBean != null) {
            mQuestionTypeId = mLawTypeBean.getId() + "";
            // Example: id 12 sends "12", while id -1 is the "all" entry and sends no type filter.
            if (mLawTypeBean.getId()==-1) mQuestionTypeId=null;
            mTvAllType.setText(mLawTypeBean.getTitle());
        }
        popupWindowLayout = View.inflate(this, R.layout.item_omly_recycler, null);

        mTypeListRecyclerView = (RecyclerView) popupWindowLayout.findViewById(R.id.rv);
        mTypeListRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Cached types with the "all" entry inserted at index 0. The same list feeds the adapter
        // and the click handler, so a clicked position maps back to its bean.
        final List<LawTypeBean> lawTypeList = AppCacheUtils.getLawTypeList(this);
        mTypeListAdapter = new TypeListAdapter(this, 0);
        // Marks the passed-in type as selected in the drop-down; it may be null.
        mTypeListAdapter.setCurrentSelectedBean(mLawTypeBean);
        LawTypeBean bean = new LawTypeBean();
        bean.setId(-1);
        lawTypeList.add(0,bean);
        bean.setTitle("全部");
        mTypeListAdapter.addAll(lawTypeList);
        mTypeListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTypeListRecyclerView.setAdapter(mTypeListAdapter);
        mTypeListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                LawTypeBean bean = lawTypeList.get(position);
                mQuestionTypeId = bean.getId() + "";
                mTvAllType.setText(bean.getTitle());
                // mPopupWindow is set here, because item clicks only come from the drop-down that
                // showPopupWindow creates.
                mPopupWindow.dismiss();
                mTypeListAdapter.setCurrentSelectedBean(bean);
                mTypeListAdapter.notifyDataSetChanged();
                mPageIndex = 0;
                // Page 0 and refresh mode are set before the request, unlike loadmoreData, which
                // sets refresh to false.
                setIsRefresh(true);
                if (bean.getId()==-1){ mQuestionTypeId=null;}
                AppLinkApi.getQuestionList(mPageIndex + "", 10 + "", null, mStatus + "",
                        null, null, mQuestionTypeId, mSimpleOnNextListener, QuestionTypeListActivity.this);
            }
        });
    }


    @Override
    protected void requestData() {
        super.requestData();
        // Refresh restarts at page 0 with the current filters.
        mPageIndex = 0;

        AppLinkApi.getQuestionList(mPageIndex + "", 10 + "", null, mStatus + "",
                null, null, mQuestionTypeId, mSimpleOnNextListener, QuestionTypeListActivity.this);
    }


    @OnClick({R.id.tv_yes, R.id.tv_no, R.id.tv_allType})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                mPageIndex = 0;
                setIsRefresh(true);
                // The highlight and mStatus change before the request is sent, so the request
                // carries the new status.
                setYesOrNoFontColorByStatus(mTvYes);
                mStatus = 1;

                AppLinkApi.getQuestionList(mPageIndex + "", 10 + "", null, mStatus + "",
                        null, null, mQuestionTypeId, mSimpleOnNextListener, QuestionTypeListActivity.this);

                break;
            case R.id.tv_no:
                mPageIndex = 0;
                setIsRefresh(true);
                setYesOrNoFontColorByStatus(mTvAllTypeNO);
                mStatus = 0;
                AppLinkApi.getQuestionList(mPageIndex + "", 10 + "", null, mStatus + "",
                        null, null, mQuestionTypeId, mSimpleOnNextListener, QuestionTypeListActivity.this);

                break;
            // Opening the popup leaves paging alone. Picking a type resets it and sends the request.
            case R.id.tv_allType:
                showPopupWindow();
                break;
        }
    }

    /**
     * Greys both tabs and then highlights the given one, so at most one tab is highlighted.
     */
    public void setYesOrNoFontColorByStatus(TextView status) {

        mTvYes.setTextColor(Color.parseColor("#666666"));
        mTvAllTypeNO.setTextColor(Color.parseColor("#666666"));
        status.setTextColor(Color.parseColor("#1595e7"));

    }


    private void showPopupWindow() {
        // A new window is built around the same layout on each open; the true argument makes it
        // focusable.
        mPopupWindow = new PopupWindow(popupWindowLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches to the window's normal handling.
                return false;
            }

        });
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black_alpha_80));
        // Drops down just below the top bar, over the question list.
        mPopupWindow.showAsDropDown(mTopActionBar);


    }


    @Override
    protected void loadmoreData() {
        super.loadmoreData();
        // Refresh is off and the filters stay unchanged, so only the page number advances.
        setIsRefresh(false);
        mPageIndex++;
        AppLinkApi.getQuestionList(mPageIndex + "", 10 + "", null, mStatus + "",
                null, null, mQuestionTypeId, mSimpleOnNextListener, QuestionTypeListActivity.this);

    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // 2 is the theme mode handed to the base adapter.
        return new QuestionAndAnswerAdapter(this, 2);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }


    @Override
    protected void onItemLongClick(Entity data, int position) {

    }


}
