/*
 * Shows a paged list of lawyers with three filter tabs above it: a law-type popup, a region picker
 * and a sort popup, plus an entry that opens the ask page for the current user's own authenticated
 * profile. Each law-type or region choice updates law_type_id or address, resets pageIndex to 0
 * and calls getDate, which sends page, page size and both filters to getLawyerList through the
 * base class's shared listener. onLoadingSuccess then advances the page for load-more. initData
 * must run before any tab is tapped, since it inflates both popup layouts and fills their
 * adapters; it also starts the profile request that decides whether the ask entry is shown.
 */
package com.syroro.app.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.question.ProfessorAskBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.cache.AppCacheUtils;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.account.AskPersonalActivity;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.selectAddress.ChangeAddressPopwindow;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 找律师
 */

public class FindProfessorFragment extends BaseRecyclerViewFragment {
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
    @Bind(R.id.view)
    View mView;

    /**
     * Zero-based page to request next; reset to 0 by every filter change and refresh, and bumped
     * by onLoadingSuccess. Both it and pageSize are sent as strings.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * An empty string is the all value for both filters: law_type_id becomes empty when the
     * synthetic id -1 entry is chosen, and address becomes empty when the city 全部 is picked.
     */
    private String law_type_id = "";
    private String address = "";
    /**
     * Passed under the key type when the ask page is opened.
     */
    private static final int PERFESSORTYPE = 1;
    LawTypeBean mLawTypeBean;
    /**
     * Filled from the authentication record by getAuthentInfo and copied into the ask bundle; they
     * keep their defaults if no record has arrived.
     */
    private String userName;
    private String privce;
    private int answer_user_id;
    /**
     * Replaced by a new window on each showPopupWindow call; the item listeners dismiss whichever
     * window was shown last.
     */
    private PopupWindow mPopupWindow;
    View popupWindowLayout;
    View pWOutlineLayout;
    TypeListAdapter mTypeListAdapter;
    TypeListAdapter mOutlineListAdapter;
    private RecyclerView mTypeListRecyclerView;
    private RecyclerView mOutlineRecyclerView;
    /**
     * Sort options built by setOutlineList; sort item clicks index into this list, so its order
     * must match the adapter's.
     */
    List<LawTypeBean> outlineList = new ArrayList<>();

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professor_asklist;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // mRecyclerView and mAdapter are used only after the base initView has run; the adapter
        // gets its placeholder text and icon here.
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray_light));
        mAdapter.setDefaultContent("还没有符合条件的律师，我们正在加速邀请中！");
        mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_lawyer_xhdpi));
    }

    @Override
    public void initData() {
        super.initData();
        // Both popup bodies are inflated once here and reused by every showPopupWindow call; each
        // holds a RecyclerView with id rv.
        popupWindowLayout = View.inflate(getActivity(), R.layout.item_omly_recycler, null);
        pWOutlineLayout = View.inflate(getActivity(), R.layout.item_outline_recycler, null);
        mOutlineRecyclerView = (RecyclerView) pWOutlineLayout.findViewById(R.id.rv);
        mOutlineRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mTypeListRecyclerView = (RecyclerView) popupWindowLayout.findViewById(R.id.rv);
        mTypeListRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        //设置备选线列表的布局并放进popupwindow中
        mOutlineListAdapter = new TypeListAdapter(getActivity(), 0);
        // setOutlineList must fill outlineList before addAll hands it to the adapter, otherwise
        // the sort popup would be empty.
        setOutlineList();
        // Starts the profile request now; the ask entry's visibility is set when it answers.
        getAuthentInfo();
        mView.setVisibility(View.GONE);
        mOutlineListAdapter.addAll(outlineList);
        mOutlineRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mOutlineRecyclerView.setAdapter(mOutlineListAdapter);
        mOutlineListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // position indexes outlineList directly, which is valid because the adapter was
                // given that same list in the same order.
                LawTypeBean type = outlineList.get(position);
                mPopupWindow.dismiss();
                setTextColor(mHeatTv, false);
                mOutlineListAdapter.setCurrentSelectedBean(type);
                mOutlineListAdapter.notifyDataSetChanged();
                // Only the adapter's highlighted entry and the toast reflect the chosen sort: the
                // request that follows resends from page 0 with the current law type and address,
                // as getDate takes no sort value.
                pageIndex = 0;
                setIsRefresh(true);
                getDate();
                ToastUtils.show("功能升级中：" + type.getTitle());
            }
        });
        // The cached law types get a synthetic all entry with id -1 at index 0, so adapter
        // position p maps to lawTypeList.get(p) and the all row can be told apart on click. Its
        // title is set after insertion, which still works because the list holds the same object.
        final List<LawTypeBean> lawTypeList = AppCacheUtils.getLawTypeList(getActivity());
        mTypeListAdapter = new TypeListAdapter(getActivity(), 0);
        mTypeListAdapter.setCurrentSelectedBean(mLawTypeBean);
        LawTypeBean ald = new LawTypeBean();
        ald.setId(-1);
        lawTypeList.add(0, ald);
        ald.setTitle("全部");
        mTypeListAdapter.addAll(lawTypeList);
        mTypeListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mTypeListRecyclerView.setAdapter(mTypeListAdapter);
        mTypeListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int CurrentSelectedBean, long itemId) {
                // Example: tapping row 0 yields the id -1 entry, so law_type_id becomes empty;
                // tapping a row whose bean has id 7 sets law_type_id to "7". The tab text then
                // shows that row's title.
                LawTypeBean type = lawTypeList.get(CurrentSelectedBean);
                mAllTypeTv.setText(type.getTitle());
                mPopupWindow.dismiss();
                setTextColor(mAllTypeTv, false);
                mTypeListAdapter.setCurrentSelectedBean(type);
                mTypeListAdapter.notifyDataSetChanged();
                pageIndex = 0;
                setIsRefresh(true);
                if (type.getId() == -1) {
                    law_type_id = "";
                } else {
                    law_type_id = type.getId() + "";
                }
                getDate();
            }
        });
    }

    /**
     * Asks for the current user's info. With an authentication record, the ask entry is shown and
     * the name, price and user id are kept for the bundle built in onClick; otherwise, or on error
     * after a toast of the message, the entry is hidden.
     */
    private void getAuthentInfo() {
        AppLinkApi.getMasterUserInfo(getActivity(), new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if (userInfoBean.getAuthentication() != null) {
                    mAutoPerfessorLy.setVisibility(View.VISIBLE);
                    userName = userInfoBean.getAuthentication().getRealName();
                    privce = userInfoBean.getAuthentication().getPrice();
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

    @Override
    protected void requestData() {
        // Refresh restarts at page 0, while loadmoreData keeps the current pageIndex. Example: a
        // refresh loads page 0, onLoadingSuccess moves pageIndex to 1, and the next load-more
        // requests page "1" of size "10".
        pageIndex = 0;
        getDate();
    }

    @Override
    protected void loadmoreData() {
        getDate();
    }

    private void getDate() {
        AppLinkApi.getLawyerList(getActivity(), mSimpleOnNextListener, pageIndex + "", pageSize + "", law_type_id, address);
    }

    @Override
    protected void onLoadingSuccess() {
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<ProfessorAskBean> getRecyclerAdapter() {
        return new ProfessorAskListAdapter(getActivity(), 2);
    }

    @Override
    protected void onItemClick(Entity entity, int position) {
        // The cast relies on getRecyclerAdapter supplying ProfessorAskBean items; the lawyer's id
        // is passed under userId.
        ProfessorAskBean mBean = (ProfessorAskBean) entity;
        Bundle bundle = new Bundle();
        bundle.putInt("userId", mBean.getId());
        UIHelper.openPersonalActivity(getActivity(), bundle);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }


    @OnClick({R.id.auto_perfessor_ly, R.id.all_type_tv, R.id.heat_tv, R.id.adress_tv})
    @Override
    public void onClick(View v) {
        // All three tabs are reset to the idle style first, so only the tapped one ends up
        // highlighted.
        setTextColor(mAllTypeTv, false);
        setTextColor(mAdressTv, false);
        setTextColor(mHeatTv, false);
        switch (v.getId()) {
            case R.id.auto_perfessor_ly:
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", answer_user_id);
                bundle.putInt("type", PERFESSORTYPE);
                bundle.putString("userName", userName);
                bundle.putString("privce", privce);
                // The ask page opens directly only for a logged-in user whose getIsWxUser value is
                // not -1; in the other two cases the login screen is opened with
                // AskPersonalActivity as its target and the same bundle.
                if (AccountHelper.isLogin()) {
                    if (AccountHelper.getIsWxUser() == -1) {
                        UIHelper.openLogin(getActivity(),AskPersonalActivity.class, bundle);
                        return;
                    }
                    UIHelper.openAskPersonalActivity(getActivity(), bundle);

                } else {
                    UIHelper.openLogin(getActivity(),AskPersonalActivity.class, bundle);
                }
                break;

            case R.id.all_type_tv:
                setTextColor(mAllTypeTv, true);
                showPopupWindow(popupWindowLayout);
                break;
            case R.id.adress_tv:
                setTextColor(mAdressTv, true);
                setIsRefresh(true);
                showSelectAddres();
                break;
            case R.id.heat_tv:
                setTextColor(mHeatTv, true);
                showPopupWindow(pWOutlineLayout);
                break;
        }
    }

    /**
     * b true applies the selected style, blue text and the highlighted arrow; false restores gray
     * text and the plain arrow. setBounds is required because setCompoundDrawables draws a
     * drawable only within bounds already set, unlike the intrinsic-bounds variant.
     */
    private void setTextColor(MyFrontTextView textView, boolean b) {
        if (b) {
            textView.setTextColor(getResources().getColor(R.color.ask_blue));
            Drawable drawable = getResources().getDrawable(R.mipmap.home_icon_down_arriw_sel2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setTextColor(getResources().getColor(R.color.gray));
            Drawable drawable = getResources().getDrawable(R.mipmap.home_icon_down_arriw2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void showPopupWindow(View contentView) {
        WindowManager windowManager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        //屏幕的宽度
        int width = windowManager.getDefaultDisplay().getWidth();
        // The popup is half the screen wide and a fixed 1200 px tall, and it is created focusable;
        // on a 1080 px wide screen it is 540 by 1200.
        mPopupWindow = new PopupWindow(contentView,
                width / 2, 1200, true);
        mPopupWindow.setTouchable(true);
        // Any touch reaching the popup resets the type and sort tabs to idle; returning false lets
        // the popup handle the event as usual, so item clicks still arrive.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setTextColor(mAllTypeTv, false);
                setTextColor(mHeatTv, false);
                return false;
            }
        });
        // 如果不设置PopupWindow的背景,无论是点击外部区域还是Back键都无法dismiss弹框
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black_alpha_00));
        mPopupWindow.showAsDropDown(mRlTopbar);
    }

    /**
     * 新建弹出地址的popupWindow
     */
    private void showSelectAddres() {
        // A new picker is built on each tap and preset to the initial province, city and area
        // before it is shown.
        ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(getActivity());
        mChangeAddressPopwindow.setAddress("北京", "东城区", " ");
        mChangeAddressPopwindow
                .showAtLocation(mAdressTv, Gravity.BOTTOM, 0, 0);
        mChangeAddressPopwindow
                .setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {

                    @Override
                    public void onClick(String province, String city, String area) {
                        setTextColor(mAdressTv, false);
                        // The filter is the three parts joined and trimmed; for example, province
                        // P, city C and area A give address PCA and tab text A. In the
                        // null-or-blank-area branch the tab shows the city instead, and a city of
                        // 全部 clears the filter to empty.
                        String address = province + city + area;
                        FindProfessorFragment.this.address = address.trim().toString();
                        if (area == null || area == " ") {
                            mAdressTv.setText(city);
                            if (city.equals("全部")) {
                                FindProfessorFragment.this.address = "";
                            }
                        } else {
                            mAdressTv.setText(area);

                        }
                        // requestData resets pageIndex to 0 before fetching, so the new region
                        // starts from the first page.
                        requestData();
                    }

                    @Override
                    public void onCancelClick() {
                        // Cancel only restores the tab style; address keeps its previous value.
                        setTextColor(mAdressTv, false);
                    }
                });
    }

    /**
     * Appends the four fixed sort options with ids 1 to 4. It is called once from initData, and a
     * second call would add the four entries again.
     */
    private void setOutlineList() {
        LawTypeBean bean = new LawTypeBean();
        bean.setId(1);
        bean.setTitle("关注人数");
        LawTypeBean bean1 = new LawTypeBean();
        bean1.setId(2);
        bean1.setTitle("回答次数");
        LawTypeBean bean2 = new LawTypeBean();
        bean2.setId(3);
        bean2.setTitle("费用由低到高");
        LawTypeBean bean3 = new LawTypeBean();
        bean3.setId(4);
        bean3.setTitle("费用由高到低");
        outlineList.add(bean);
        outlineList.add(bean1);
        outlineList.add(bean2);
        outlineList.add(bean3);
    }
}
