/*
 * Shows a paged list of questions, 10 per page, filtered by answer status and by law type, with
 * every page fetched through AppLinkApi.getQuestionListNew and answered through the inherited
 * mSimpleOnNextListener. mStatus and mQuestionTypeId hold the current filters and are sent with
 * every request. Choosing a status (tv_yes / tv_no) or a type in the drop-down popup sets page 0
 * and marks the request as a refresh. loadmoreData advances the page and keeps both filters. The
 * popup's list is the cached law types behind a leading "全部" entry. An EventBus "qask_repeat"
 * message reopens that popup.
 */
package com.syroro.app.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.cache.AppCacheUtils;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.account.AccountHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionTypeListFragment extends BaseRecyclerViewFragment {

    /**
     * Inflated once in initData and handed to every new PopupWindow made by showPopupWindow, so
     * the type list and its adapter are reused across showings.
     */
    View popupWindowLayout;
    /**
     * Zero-based page number, sent as a string with each request.
     */
    int mPageIndex = 0;
    /**
     * 已解答 "1"、未解答 "0"；null 时不按状态筛选
     */
    String mStatus;
    /**
     * Stringified id of the chosen law type; null means no type filter, which is also what the
     * "全部" entry sets.
     */
    private String mQuestionTypeId;
    LawTypeBean mLawTypeBean;
    private RecyclerView mTypeListRecyclerView;
    TypeListAdapter mTypeListAdapter;
    private PopupWindow mPopupWindow;
    String mUserId;
    /**
     * Index 0 is the synthetic "全部" entry, followed by the cached types in cache order; popup
     * click positions index straight into this list.
     */
    final List<LawTypeBean> mLawTypeList = new ArrayList<>();
    @Bind(R.id.tv_allType)
    TextView mTvAllType;
    @Bind(R.id.tv_no)
    TextView mTvAllTypeNO;
    @Bind(R.id.tv_yes)
    TextView mTvYes;
    @Bind(R.id.rl_topbar)
    LinearLayout mTopActionBar;
    @Bind(R.id.top_view)
    TextView mTopView;

    @Override
    protected boolean isSaveFragementState() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questiontypelist;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter.setHeaderView(new TextView(mContext));

        // Appending "" turns the numeric user id into a string.
        mUserId = AccountHelper.getUserId(AppContext.getInstance()) + "";
        popupWindowLayout = View.inflate(mContext, R.layout.item_omly_recycler, null);
        mTypeListRecyclerView = (RecyclerView) popupWindowLayout.findViewById(R.id.rv);
        mTypeListRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // If the cache holds no list (null), the popup offers only "全部".
        List<LawTypeBean> lawTypeList = AppCacheUtils.getLawTypeList(mContext);
        if (lawTypeList != null) {
            mLawTypeList.addAll(lawTypeList);
        }
        mTypeListAdapter = new TypeListAdapter(mContext, 0);
        mTypeListAdapter.setCurrentSelectedBean(mLawTypeBean);
        LawTypeBean lawTypeBean = new LawTypeBean();
        lawTypeBean.setId(-1);
        lawTypeBean.setTitle("全部");
        // Inserted after the cached types are added, so it lands at position 0 ahead of them.
        mLawTypeList.add(0, lawTypeBean);
        // The adapter receives the same entries in the same order and has no header, so an adapter
        // position equals an index in mLawTypeList.
        mTypeListAdapter.addAll(mLawTypeList);
        mTypeListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mTypeListRecyclerView.setAdapter(mTypeListAdapter);
        mTypeListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                LawTypeBean item = mLawTypeList.get(position);
                // The id is stringified here and then swapped for null below if it is the "全部" id,
                // e.g. id 7 gives "7", while -1 ends as null.
                mQuestionTypeId = "" + item.getId();
                mPopupWindow.dismiss();
                mTypeListAdapter.setCurrentSelectedBean(item);
                mTypeListAdapter.notifyDataSetChanged();
                // A new type starts from the first page; setIsRefresh(true) is the counterpart of
                // loadmoreData's false.
                mPageIndex = 0;
                setIsRefresh(true);
                if (item.getId() == -1) {
                    mQuestionTypeId = null;
                }
                // Arguments: page number, page size "10", null third argument, status filter, type
                // filter.
                AppLinkApi.getQuestionListNew(mPageIndex + "", "10", null, mStatus, mQuestionTypeId, mSimpleOnNextListener, getActivity());
            }
        });
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Pull-to-refresh keeps the current status and type filters and only rewinds to page 0.
        mPageIndex = 0;
        AppLinkApi.getQuestionListNew(mPageIndex + "", "10", null, mStatus, mQuestionTypeId, mSimpleOnNextListener, getActivity());
    }

    @Override
    @OnClick({R.id.tv_yes, R.id.tv_no, R.id.tv_allType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                mPageIndex = 0;
                setIsRefresh(true);
                // Selecting a status keeps the current type filter, so both filters combine.
                mStatus = "1";
                AppLinkApi.getQuestionListNew(mPageIndex + "", "10", null, mStatus, mQuestionTypeId, mSimpleOnNextListener, getActivity());
                break;
            case R.id.tv_no:
                mPageIndex = 0;
                setIsRefresh(true);
                mStatus = "0";
                AppLinkApi.getQuestionListNew(mPageIndex + "", "10", null, mStatus, mQuestionTypeId, mSimpleOnNextListener, getActivity());
                break;
            // Paging is reset only when a type is chosen, before loading.
            case R.id.tv_allType:
                showPopupWindow();
                break;
        }
    }

    private void showPopupWindow() {
        // The popup is half the display width and a fixed 1200 px tall; for example a 1080 px wide
        // screen gives 540 px. The true argument makes it focusable.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // A new PopupWindow is created on each showing, wrapping the same popupWindowLayout.
        mPopupWindow = new PopupWindow(popupWindowLayout, (width / 2), 1200, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // A transparent background drawable is set on the window along with the touch interceptor
        // above.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black_alpha_00));
        // Drops down directly below mTopView with no offset.
        mPopupWindow.showAsDropDown(mTopView, 0, 0);
    }

    @Override
    protected void loadmoreData() {
        super.loadmoreData();
        setIsRefresh(false);
        // Only the page number advances; the filters stay as they are, so page 0 then 1, 2 and so
        // on of the same filtered list.
        mPageIndex++;
        AppLinkApi.getQuestionListNew(mPageIndex + "", "10", null, mStatus, mQuestionTypeId, mSimpleOnNextListener, getActivity());
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new QuestionAndAnswerAdapter(mContext, 2);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it shows a PopupWindow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent event) {
        if (event.getMessage().equals("qask_repeat")) {
            showPopupWindow();
        }
    }
}
