/*
 * Shows a paged list of lawyers filtered by legal category and address. When the launching intent
 * carries a search key, it shows a paged search result instead and hides the filter bar. Tapping a
 * filter tab highlights it and opens a drop-down list or the address picker; a choice stores
 * law_type_id or address, resets pageIndex to 0, marks the load as a refresh and calls getDate,
 * which builds the request from these shared fields. onLoadingSuccess advances pageIndex, and a
 * separate request decides whether the entry for asking the current master user is shown.
 */
package com.syroro.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.adapter.ProfessorAskListAdapter;
import com.syroro.app.adapter.TypeListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.question.ProfessorAskBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.cache.AppCacheUtils;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.account.AskPersonalActivity;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.selectAddress.ChangeAddressPopwindow;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class ProfessorAskActivity extends BaseRecyclerViewActivity<ProfessorAskBean> {


    @Bind(R.id.all_type_tv)
    MyFrontTextView mAllTypeTv;
    @Bind(R.id.adress_tv)
    MyFrontTextView mAdressTv;
    @Bind(R.id.heat_tv)
    MyFrontTextView mHeatTv;
    @Bind(R.id.rl_topbar)
    LinearLayout mRlTopbar;
    @Bind(R.id.auto_perfessor_ly)
    LinearLayout mAutoPerfessorLy;


    /**
     * Two adapters of the same class back the two drop-downs: one lists legal categories, the
     * other the fixed sort choices.
     */
    TypeListAdapter mTypeListAdapter;
    TypeListAdapter mOutlineListAdapter;
    /**
     * Content views for the two drop-downs, inflated once in initData and handed to a new
     * PopupWindow each time their tab is tapped.
     */
    View popupWindowLayout;
    View pWOutlineLayout;
    private RecyclerView mTypeListRecyclerView;
    private RecyclerView mOutlineRecyclerView;
    /**
     * Holds only the most recently shown drop-down, which onDestroy dismisses.
     */
    private PopupWindow mPopupWindow;
    private static final int PERFESSORTYPE = 1;
    /**
     * answer_user_id, userName and privce are filled by getAuthentInfo and passed on when the ask
     * entry is tapped; until that request succeeds they keep their defaults of 0 and null.
     */
    private int answer_user_id;
    private int user_id;
    private String userName, privce;

    /**
     * Zero-based page number, sent as a string. It is reset to 0 for each new filter and
     * incremented only in onLoadingSuccess; after the first page loads it is 1, so the next
     * load-more asks for page "1" with size "10".
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * An empty string means no filter: law_type_id is emptied for the id -1 category entry, and
     * address is emptied when the city "全部" is picked.
     */
    private String law_type_id = "";
    private String address = "";
    private ChangeAddressPopwindow mChangeAddressPopwindow;
    LawTypeBean mLawTypeBean;
    /**
     * Built by setOutlineList; positions in the sort adapter index directly into this list.
     */
    List<LawTypeBean> outlineList = new ArrayList<>();
    /**
     * Read from the "search_key" extra. When it is empty, getDate uses the filtered list request;
     * otherwise it uses the search request.
     */
    private String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professor_asklist;
    }

    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(true);
        setTitleText("提问私人律师");
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray_light));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.INVISIBLE);
        // Text and image the list adapter shows when a load returns no lawyers.
        mAdapter.setDefaultContent("还没有符合条件的律师，我们正在加速邀请中！");
        mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_lawyer_xhdpi));
    }

    /**
     * Launches the screen with a title and a preselected category. initData reads the category
     * only when the title is non-empty, and this path sets no search key, so the filtered list is
     * used.
     */
    public static void start(Context context, String title, LawTypeBean lawTypeBean) {
        Intent intent = new Intent();
        intent.setClass(context, ProfessorAskActivity.class);
        intent.putExtra("lawTypeBean", lawTypeBean);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        user_id = AccountHelper.getUserId(this);
        searchKey = getIntent().getStringExtra("search_key");
        // Both drop-down layouts contain a RecyclerView with id rv, so each lookup must go through
        // its own inflated root.
        popupWindowLayout = View.inflate(this, R.layout.item_omly_recycler, null);
        pWOutlineLayout = View.inflate(this, R.layout.item_outline_recycler, null);


        mOutlineRecyclerView = (RecyclerView) pWOutlineLayout.findViewById(R.id.rv);
        mOutlineRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        mTypeListRecyclerView = (RecyclerView) popupWindowLayout.findViewById(R.id.rv);
        mTypeListRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        mOutlineListAdapter = new TypeListAdapter(this, 0);
        // Must run before addAll below, which copies the four sort entries into the adapter.
        setOutlineList();

        getAuthentInfo();

        mOutlineListAdapter.addAll(outlineList);

        mOutlineRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mOutlineRecyclerView.setAdapter(mOutlineListAdapter);

        mOutlineListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // The sort choice reloads from page 0 as a refresh, but changes no request
                // parameter.
                LawTypeBean selectLawTypeBean = outlineList.get(position);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                setTextColor(mHeatTv, false);
                mOutlineListAdapter.setCurrentSelectedBean(selectLawTypeBean);
                mOutlineListAdapter.notifyDataSetChanged();
                pageIndex = 0;
                setIsRefresh(true);
                getDate();
                ToastUtils.show("功能升级中：" + selectLawTypeBean.getTitle());
            }
        });

        mTypeListAdapter = new TypeListAdapter(this, 0);
        mTypeListAdapter.setCurrentSelectedBean(mLawTypeBean);
        //从缓存中获取的数据
        final List<LawTypeBean> lawTypeList = new ArrayList<>();
        // Reads the cached category list off the main thread, then puts an id -1 "全部" entry at
        // index 0 so that the first row clears the category filter; the adapter is filled back on
        // the UI thread. A null cache still yields a one-row list.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<LawTypeBean> list = AppCacheUtils.getLawTypeList(ProfessorAskActivity.this);
                if (list != null) {
                    lawTypeList.addAll(list);
                }
                LawTypeBean lawTypeBean = new LawTypeBean();
                lawTypeBean.setId(-1);
                lawTypeList.add(0, lawTypeBean);
                lawTypeBean.setTitle("全部");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTypeListAdapter.addAll(lawTypeList);
                    }
                });
            }
        }.start();
        mTypeListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTypeListRecyclerView.setAdapter(mTypeListAdapter);

        mTypeListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Positions match lawTypeList because the adapter received exactly that list.
                // Position 0 is the id -1 entry, which empties law_type_id; any other id is sent
                // as its decimal string, so 12 becomes "12".
                LawTypeBean selectLawTypeBean = lawTypeList.get(position);
                mAllTypeTv.setText(selectLawTypeBean.getTitle());
                mPopupWindow.dismiss();
                setTextColor(mAllTypeTv, false);
                mTypeListAdapter.setCurrentSelectedBean(selectLawTypeBean);
                mTypeListAdapter.notifyDataSetChanged();
                pageIndex = 0;
                setIsRefresh(true);
                if (selectLawTypeBean.getId() == -1) {
                    law_type_id = "";
                } else {
                    law_type_id = selectLawTypeBean.getId() + "";
                }
                getDate();
            }
        });

        //接收传递过来的参数
        String title = getIntent().getStringExtra("title");
        // A non-empty title replaces the default heading and applies the passed category as the
        // initial filter, which triggers the first load here with pageIndex 0.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
            LawTypeBean lawTypeBean = (LawTypeBean) getIntent().getSerializableExtra("lawTypeBean");
            if (lawTypeBean != null) {
                mAllTypeTv.setText(lawTypeBean.getTitle());
                setTextColor(mAllTypeTv, false);
                mTypeListAdapter.setCurrentSelectedBean(lawTypeBean);
                mTypeListAdapter.notifyDataSetChanged();
                pageIndex = 0;
                setIsRefresh(true);
                if (lawTypeBean.getId() == -1) {
                    law_type_id = "";
                } else {
                    law_type_id = lawTypeBean.getId() + "";
                }
                getDate();
            }
        }
    }

    /**
     * 获取律师的信息
     */
    private void getAuthentInfo() {
        AppLinkApi.getMasterUserInfo(this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // A non-null authentication record shows the ask entry and keeps its name, price
                // and user id. When the record is null, the entry is hidden; a failed request also
                // hides it and shows the error message.
                if (userInfoBean.getAuthentication() != null) {
                    mAutoPerfessorLy.setVisibility(View.VISIBLE);
                    userName = userInfoBean.getAuthentication().getRealName();
                    privce = userInfoBean.getAuthentication().getPrice();//价格
                    answer_user_id = userInfoBean.getId();
                } else {
                    mAutoPerfessorLy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                mAutoPerfessorLy.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The four sort choices use ids 1 to 4 and appear in this order: followers, answer count,
     * price ascending, price descending.
     */
    private void setOutlineList() {
        LawTypeBean lawTypeBean = new LawTypeBean();
        lawTypeBean.setId(1);
        lawTypeBean.setTitle("关注人数");

        LawTypeBean lawTypeBean4 = new LawTypeBean();
        lawTypeBean4.setId(2);
        lawTypeBean4.setTitle("回答次数");

        LawTypeBean lawTypeBean2 = new LawTypeBean();
        lawTypeBean2.setId(3);
        lawTypeBean2.setTitle("费用由低到高");


        LawTypeBean lawTypeBean3 = new LawTypeBean();
        lawTypeBean3.setId(4);
        lawTypeBean3.setTitle("费用由高到低");

        outlineList.add(lawTypeBean);
        outlineList.add(lawTypeBean4);
        outlineList.add(lawTypeBean2);
        outlineList.add(lawTypeBean3);
    }


    @Override
    protected void requestData() {
        // Also called after an address choice; it restarts at page 0 without touching the refresh
        // flag.
        pageIndex = 0;
        getDate();
    }

    @Override
    protected void loadmoreData() {
        // Keeps the current pageIndex, so the request asks for the page after the last one counted
        // by onLoadingSuccess, and flags the load as not a refresh.
        setIsRefresh(false);
        getDate();
    }

    private void getDate() {
        // Both branches share mSimpleOnNextListener and send page and size as strings; the search
        // branch ignores law_type_id and address.
        if (StringUtils.isEmpty(searchKey)) {
            mRlTopbar.setVisibility(View.VISIBLE);
            AppLinkApi.getProfessorAskList(this, mSimpleOnNextListener, pageIndex + "", pageSize + "", law_type_id, address);
        } else {
            mRlTopbar.setVisibility(View.GONE);
            AppLinkApi.getSearchPersonList(pageIndex + "", pageSize + "", searchKey, mSimpleOnNextListener, this);
        }


    }

    @Override
    protected void onLoadingSuccess() {
        // pageIndex advances only here, so the page requested by the next load-more depends on
        // this hook running once per loaded page.
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<ProfessorAskBean> getRecyclerAdapter() {
        return new ProfessorAskListAdapter(this, 2);
    }

    @Override
    protected void onItemClick(ProfessorAskBean item, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", item.getId());
        UIHelper.openPersonalActivity(ProfessorAskActivity.this, bundle);
    }

    @Override
    protected void onItemLongClick(ProfessorAskBean item, int position) {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }


    @OnClick({R.id.all_type_tv, R.id.adress_tv, R.id.heat_tv, R.id.auto_perfessor_ly})
    @Override
    public void onClick(View view) {
        // All three tabs are reset first, so only the tapped one, if any, ends up highlighted.
        setTextColor(mAllTypeTv, false);
        setTextColor(mAdressTv, false);
        setTextColor(mHeatTv, false);
        switch (view.getId()) {
            case R.id.auto_perfessor_ly:
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", answer_user_id);
                bundle.putInt("type", PERFESSORTYPE);
                bundle.putString("userName", userName);
                bundle.putString("privce", privce);
                // A logged-in user whose getIsWxUser value is not -1 goes straight to the ask
                // page. Otherwise the login screen opens, with AskPersonalActivity and the same
                // bundle as its destination.
                if (AccountHelper.isLogin() && AccountHelper.getIsWxUser() != -1) {
                    UIHelper.openAskPersonalActivity(this, bundle);
                } else {
                    UIHelper.openLogin(this, AskPersonalActivity.class, bundle);
                }
                break;
            case R.id.all_type_tv:
                setTextColor(mAllTypeTv, true);
                // Marks the next load as a refresh before the list opens, so the result of a
                // choice replaces the current list.
                setIsRefresh(true);
                showPopupWindow(popupWindowLayout);
                break;
            case R.id.adress_tv:
                setTextColor(mAdressTv, true);
                setIsRefresh(true);
                showSelectAddres();
                break;
            case R.id.heat_tv:
                setTextColor(mHeatTv, true);
                setIsRefresh(true);
                showPopupWindow(pWOutlineLayout);
                break;
            default:
                break;
        }
    }


    /**
     * true draws the tab blue with the selected arrow; false draws it grey with the plain arrow.
     * setBounds with the drawable's minimum size is required because setCompoundDrawables does not
     * size the drawable itself.
     */
    private void setTextColor(MyFrontTextView myFrontTextView, boolean isExpand) {
        if (isExpand == true) {
            myFrontTextView.setTextColor(getResources().getColor(R.color.ask_blue));
            Drawable upDrawable = getResources().getDrawable(R.mipmap.home_icon_down_arriw_sel2);
            upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
            myFrontTextView.setCompoundDrawables(null, null, upDrawable, null);
        } else {
            myFrontTextView.setTextColor(getResources().getColor(R.color.gray));
            Drawable downDrawable = getResources().getDrawable(R.mipmap.home_icon_down_arriw2);
            downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
            myFrontTextView.setCompoundDrawables(null, null, downDrawable, null);
        }
    }

    private void showPopupWindow(View view) {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();//得到屏幕宽度
        //设置pw的宽默认为屏幕的一半
        mPopupWindow = new PopupWindow(view, width / 2, 1200, true);
        mPopupWindow.setTouchable(true);
        // Any touch while the window is open greys the category and sort tabs; returning false
        // lets the touch reach the window as usual.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setTextColor(mAllTypeTv, false);
                setTextColor(mHeatTv, false);
                return false;
            }
        });
        // A background drawable is set so that touches outside the window can close it.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black_alpha_00));
        mPopupWindow.showAsDropDown(mRlTopbar);
    }

    //弹出地址选择窗口
    private void showSelectAddres() {
        // The picker is created once and reused, so its listener and last selection persist
        // between openings. It starts with a default province and city and a single-space
        // district.
        if (mChangeAddressPopwindow == null) {
            mChangeAddressPopwindow = new ChangeAddressPopwindow(this);
            mChangeAddressPopwindow.setAddress("北京", "东城区", " ");
            mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
                @Override
                public void onClick(String province, String city, String district) {
                    setTextColor(mAdressTv, false);
                    // The parts are joined and trimmed: province P, city C and district " " give
                    // "PC". When the district is a single space the tab shows the city, and a city
                    // of "全部" clears the address filter.
                    String address1 = province + city + district;
                    address = address1.trim().toString();
                    if (district != null && !" ".equals(district)) {//设置区的数据
                        mAdressTv.setText(district);
                    } else {
                        mAdressTv.setText(city);
                        if (city.equals("全部")) {
                            address = "";
                        }
                    }
                    // requestData resets pageIndex to 0; the refresh flag was already set when the
                    // tab was tapped.
                    requestData();
                }

                @Override
                public void onCancelClick() {
                    setTextColor(mAdressTv, false);
                }
            });
        }
        mChangeAddressPopwindow.showAtLocation(mAdressTv, Gravity.BOTTOM, 0, 0);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both windows are dismissed and dropped when the activity ends, because they are attached
        // to its window.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (mChangeAddressPopwindow != null) {
            mChangeAddressPopwindow.dismiss();
            mChangeAddressPopwindow = null;
        }

    }
}
