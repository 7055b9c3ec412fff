/*
 * Lists new questions in a paged recycler view and lets the user narrow the list by status tab or
 * by a question type chosen from a popup. requestData, loadmoreData, the two status tabs and a
 * type pick all call getQuestionListZX with mPageIndex, a page size of 10 and the shared
 * mSimpleOnNextListener. The tabs and a type pick reset the page to 0 and turn on refresh mode,
 * and requestData resets only the page. Load-more turns refresh mode off and advances the page.
 * initData fills the type popup once from the cached law types, with an extra first entry of id -1
 * that stands for all types.
 */
package com.syroro.app.ui.account;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import java.util.List;

// 问题新的提问类型
public class NewQuestionTypeListActivity extends BaseRecyclerViewActivity {

    @Bind(R.id.tv_allType)
    TextView mTvAllType;  //全部分类
    @Bind(R.id.tv_yes)
    TextView mTvYes;   //已回答
    @Bind(R.id.tv_no)
    TextView mTvAllTypeNO;  //全部

    @Bind(R.id.rl_topbar)
    LinearLayout mTopActionBar;
    String mUserId;
    private PopupWindow mPopupWindow;
    private RecyclerView mTypeListRecyclerView;
    /**
     * Holds the chosen type's id as a string, or null when the all entry (id -1) is chosen.
     */
    private String mQuestionTypeId;
    TypeListAdapter mTypeListAdapter;
    LawTypeBean mLawTypeBean;
    View popupWindowLayout;
    /**
     * Zero-based page number sent with each request: 0 after a refresh, tab change or type pick,
     * then 1, 2 and so on with each load-more.
     */
    int mPageIndex = 0;
    int mStatus = 0;  //0全部 ,1 已回答

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questiontypelist;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("新的提问");
        setTopLeftButtOn(R.mipmap.sw_btn_return, new

                View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewQuestionTypeListActivity.this.finish();
                    }
                });
        mBtn_topRight.setVisibility(View.INVISIBLE);
        // Highlights the all tab at start, which matches the initial mStatus of 0.
        setYesOrNoFontColorByStatus(mTvAllTypeNO);
    }

    @Override
    public void initData() {
        super.initData();

        mTopActionBar.setVisibility(View.GONE);

        mAdapter.setHeaderView(new TextView(this));

        mUserId = AccountHelper.getUserId(AppContext.getInstance()) + "";
        // When mLawTypeBean is already set, its id and title seed the selection, and id -1 maps to
        // a null type id, the same rule that onItemClick applies.
        if (mLawTypeBean != null) {
            mQuestionTypeId = mLawTypeBean.getId() + "";
            if (mLawTypeBean.getId() == -1) {
                mQuestionTypeId = null;
            }
            mTvAllType.setText(mLawTypeBean.getTitle());
        }

        // The popup content is inflated once here and reused by every showPopupWindow call, so
        // initData must run before the type label is tapped.
        popupWindowLayout = View.inflate(this, R.layout.item_omly_recycler, null);
        mTypeListRecyclerView = (RecyclerView) popupWindowLayout.findViewById(R.id.rv);
        mTypeListRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        final List<LawTypeBean> lawTypeList = AppCacheUtils.getLawTypeList(this);
        mTypeListAdapter = new TypeListAdapter(this, 0);
        mTypeListAdapter.setCurrentSelectedBean(mLawTypeBean);
        LawTypeBean bean = new LawTypeBean();
        bean.setId(-1);
        // The all entry is inserted at index 0 of the same list the adapter shows, so adapter
        // positions match lawTypeList indices, which onItemClick relies on; setting its title
        // afterwards still reaches the same object.
        lawTypeList.add(0, bean);
        bean.setTitle("全部");
        mTypeListAdapter.addAll(lawTypeList);

        mTypeListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        mTypeListRecyclerView.setAdapter(mTypeListAdapter);

        mTypeListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // Worked case: tapping position 0 picks the all entry, so mQuestionTypeId becomes
                // "-1" and is then set to null below.
                LawTypeBean lawTypeBean = (LawTypeBean) lawTypeList.get(position);
                mQuestionTypeId = lawTypeBean.getId() + "";
                mTvAllType.setText(lawTypeBean.getTitle());
                // mPopupWindow is non-null here because items can only be tapped while the popup
                // is shown.
                mPopupWindow.dismiss();

                mTypeListAdapter.setCurrentSelectedBean(lawTypeBean);
                // notifyDataSetChanged rebinds rows that were drawn with the old selection.
                mTypeListAdapter.notifyDataSetChanged();

                mPageIndex = 0;
                setIsRefresh(true);
                if (lawTypeBean.getId() == -1) {
                    mQuestionTypeId = null;
                }

                AppLinkApi.getQuestionListZX(mPageIndex + "", 10 + "", mSimpleOnNextListener, NewQuestionTypeListActivity.this);
            }
        });

        mAdapter.setDefaultContent("您暂时没有新的提问！");
        mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_ask_xhdpi));
    }

    @Override
    protected void onItemLongClick(Entity entity, int pos) {

    }

    @Override
    protected void requestData() {
        super.requestData();
        mPageIndex = 0;
        AppLinkApi.getQuestionListZX(mPageIndex + "", 10 + "", mSimpleOnNextListener, this);
    }

    @Override
    @OnClick({R.id.tv_yes, R.id.tv_no, R.id.tv_allType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes: {
                // A tab switch restarts at page 0 in refresh mode, recolours the tabs and records
                // the status: 1 for answered here, 0 for all below.
                mPageIndex = 0;
                setIsRefresh(true);
                setYesOrNoFontColorByStatus(mTvYes);
                mStatus = 1;

                AppLinkApi.getQuestionListZX(mPageIndex + "", 10 + "", mSimpleOnNextListener, this);

                break;
            }
            case R.id.tv_no: {
                mPageIndex = 0;
                setIsRefresh(true);
                setYesOrNoFontColorByStatus(mTvAllTypeNO);
                mStatus = 0;
                AppLinkApi.getQuestionListZX(mPageIndex + "", 10 + "", mSimpleOnNextListener, this);
                break;
            }

            // The page and refresh flag are reset in onItemClick when a type is picked, so the
            // next request after selection starts from page 0.
            case R.id.tv_allType: {
                showPopupWindow();
                break;
            }
        }
    }

    /**
     * Resets both status tabs to the unselected colour, then paints the given one in the selected
     * colour, so only the passed tab stands out.
     */
    public void setYesOrNoFontColorByStatus(TextView selectedView) {
        mTvYes.setTextColor(Color.parseColor("#666666"));
        mTvAllTypeNO.setTextColor(Color.parseColor("#666666"));
        selectedView.setTextColor(Color.parseColor("#1595e7"));
    }

    private void showPopupWindow() {
        // A new focusable PopupWindow is built on each call around the same content view. It spans
        // the width, wraps its content in height, and drops down below the top bar.
        mPopupWindow = new PopupWindow(popupWindowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black_alpha_80));
        mPopupWindow.showAsDropDown(mTopActionBar);
    }

    @Override
    protected void loadmoreData() {
        super.loadmoreData();
        // Load-more leaves refresh mode and advances the page, so after a refresh the first call
        // asks for page 1 and the next for page 2.
        setIsRefresh(false);
        mPageIndex++;
        AppLinkApi.getQuestionListZX(mPageIndex + "", 10 + "", mSimpleOnNextListener, this);
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new QuestionAndAnswerAdapter(this, 2);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
    }
}
