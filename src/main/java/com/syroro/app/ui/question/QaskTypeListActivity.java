/*
 * Shows a grid of question types grouped under section titles, and opens the question screen for a
 * tapped type. requestData fetches the grouped types and flattens each group into one title entry
 * followed by that group's types. The flat list goes to QaskListAdapter, which draws titles and
 * types with different holders. A four-column GridLayoutManager lets titles and the header take a
 * full row while each type takes one column. A second request stores the user's
 * first-quick-question flag in AppContext, and nothing else in this class reads it.
 */
package com.syroro.app.ui.question;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.question.LawTypeMainBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class QaskTypeListActivity extends BaseRecyclerViewActivity {

    /**
     * Header row: a real layout for users whose free flag is 0, otherwise an empty view that is
     * hidden.
     */
    private View headerLayout;
    protected AppContext mAppContext;
    private int userId;
    /**
     * Kept so that requestData can install the span lookup on the same manager that
     * getLayoutManager returned.
     */
    private GridLayoutManager mGridLayoutManager;
    /**
     * Flat list built from the grouped response: one synthetic title entry per group, followed by
     * that group's types.
     */
    private List<LawTypeBean> mLawTypeList = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        setTitleText("速问");
        mBtn_topRight.setVisibility(View.INVISIBLE);

        // A header is set in both branches, so adapter position 0 is always the header and
        // setSpanSize can always subtract one for it.
        if (AccountHelper.getIsFree() == 0) {
            headerLayout = View.inflate(this, R.layout.header_qask_item, null);
            mAdapter.setHeaderView(headerLayout);
        } else {
            headerLayout = new View(this);
            mAdapter.setHeaderView(headerLayout);
            headerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Returns how many of the four columns the item at an adapter position takes: 4 for position 0
     * and for titles, 1 for types. Example with items [titleA, a1, a2, a3, titleB]: position 1
     * maps to items[0], titleA, and gets 4. Position 3 maps to a2 and gets 1. Position 5 maps to
     * titleB and gets 4, so it starts a new row after a1..a3 leave the fourth cell empty.
     */
    private int setSpanSize(int position, List<LawTypeBean> items) {
        if (position != 0) {//解决header 问题
            position -= 1;
            LawTypeBean lawTypeBean = items.get(position);
            if (lawTypeBean.isTitle) {
                return 4;
            }
            return 1;
        } else
            return 4;

    }

    @Override
    protected void requestData() {
        super.requestData();
        mAppContext = (AppContext) getApplication();
        userId = AccountHelper.getUserId(this);
        // Sends the user-info request alongside the type list; the two responses are handled
        // independently.
        getAuthentInfo();
        AppLinkApi.getLawTypeList(QaskTypeListActivity.this, new HttpOnNextListener<List<LawTypeMainBean>>() {
            @Override
            public void onNext(List<LawTypeMainBean> lawTypeMainBeen) {
                // Stops the refresh indicator before the data is applied; onError does the same.
                setRefreshLayoutCpmplete();
                // Cleared first so that a refresh replaces entries instead of duplicating them.
                mLawTypeList.clear();
                for (LawTypeMainBean psb : lawTypeMainBeen) {
                    // Synthetic title entry: only isTitle and the group title are set, so
                    // onItemClick ignores it.
                    LawTypeBean lawTypeBean = new LawTypeBean();
                    lawTypeBean.isTitle = true;
                    lawTypeBean.setTitle(psb.getTitle());
                    mLawTypeList.add(lawTypeBean);
                    mLawTypeList.addAll(psb.getLawTypeBeans());

                }
                // Installed on each successful load, and relies on getLayoutManager having already
                // assigned mGridLayoutManager. The lookup reads mAdapter.getItems() at layout
                // time, so spans follow whatever list the adapter currently holds.
                mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return setSpanSize(position, mAdapter.getItems());
                    }
                });
                setListData(mLawTypeList);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setRefreshLayoutCpmplete();
            }
        });

    }


    /**
     * 获取个人信息
     */
    private void getAuthentInfo() {
        AppLinkApi.getUserInfo(QaskTypeListActivity.this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    int isFirstQuickQuestion = userInfoBean.getIsFirstQuickQuestion();
                    // Stored under a shared key; a null response leaves any earlier value in
                    // place.
                    AppContext.set("isFirstQuickQuestion", isFirstQuickQuestion);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        }, userId, userId);
    }


    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // 1 is the theme mode handed to the base adapter.
        return new QaskListAdapter(this, 1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The whole list arrives in one response, so load-more only ends the indicator and
        // requests nothing.
        mRefreshLayout.onComplete();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Four columns, the unit that setSpanSize counts in.
        mGridLayoutManager = new GridLayoutManager(this, 4);
        return mGridLayoutManager;
    }

    @Override
    protected void onItemClick(Entity data, int position) {
        super.onItemClick(data, position);
        LawTypeBean typeBean = (LawTypeBean) data;
        // Titles do nothing on tap; types open the question screen with their id and title.
        if (!((LawTypeBean) data).isTitle)
            UIHelper.openQask(this,
                    typeBean.getId(), typeBean.getTitle());

    }

    @Override
    protected void onItemLongClick(Entity data, int position) {

    }

    /**
     * Picks a title holder or a type holder from each bean's isTitle flag. It registers itself as
     * the loading-header callback, so the header view from setHeaderView is supplied through
     * onCreateHeaderHolder.
     */
    class QaskListAdapter extends BaseRecyclerAdapter<LawTypeBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

        public static final int ITEM_TYPE_TITLE = 11;
        public static final int ITEM_TYPE_BODY = 22;
        LawTypeBean currentSelectedBean;

        public LawTypeBean getCurrentSelectedBean() {
            return currentSelectedBean;
        }

        public void setCurrentSelectedBean(LawTypeBean currentSelectedBean) {
            this.currentSelectedBean = currentSelectedBean;
        }

        public QaskListAdapter(Context context, int appThemeMode) {
            super(context, appThemeMode);
            setOnLoadingHeaderCallBack(this);
        }


        @Override
        protected int getItemType(int position) {

            // onCreateDefaultViewHolder and onBindDefaultViewHolder branch on this same flag, so
            // the holder cast during binding matches the holder that was created.
            if (mItems.get(position).isTitle) {
                return ITEM_TYPE_TITLE;
            } else
                return ITEM_TYPE_BODY;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            return viewType == ITEM_TYPE_TITLE
                    ? new TitleViewHolder(mInflater.inflate(R.layout.item_qasktitle, parent, false))
                    : new QaskListViewHolder(mInflater.inflate(R.layout.item_qasklist, parent, false));
        }

        @Override
        protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, LawTypeBean bean, int position) {

            // Null beans are skipped, which leaves the recycled holder's previous content on
            // screen.
            if (bean != null) {
                if (bean.isTitle) {
                    ((TitleViewHolder) holder).tv_title.setText(bean.getTitle());
                } else {
                    QaskListViewHolder itemHolder = ((QaskListViewHolder) holder);
                    itemHolder.mTv_type.setText(bean.getTitle());
                    // The relative image path from the bean is appended to a fixed CDN host before
                    // it is loaded into iv_law.
                    String imgUrl = "http://cdn.appsite.example/" + bean.getImg_url();
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),
                            itemHolder.iv_law, imgUrl);
                }

            }
        }


        class TitleViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_title)
            TextView tv_title;

            public TitleViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        class QaskListViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_type)
            TextView mTv_type;
            @Bind(R.id.iv_law)
            ImageView iv_law;

            public QaskListViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
            // Wraps mHeaderView, the view passed to setHeaderView in initView.
            return new HeaderViewHolder(mHeaderView);
        }

        @Override
        public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

        }
    }


}
