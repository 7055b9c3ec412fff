/*
 * Shows law types as a four-column grid under the title bar and opens the question flow for a
 * tapped type. requestData fetches the user info, storing whether this is the user's first quick
 * question in app-wide state. It also fetches grouped law types, which are flattened and passed to
 * the base class's listener that feeds the adapter. initView chooses the header: a styled title
 * bar with an inflated header layout when AccountHelper.getIsFree() returns 0, and otherwise a
 * hidden blank view. The nested adapter binds each cell's title and a remote image built from the
 * type's image path.
 */
package com.syroro.app.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseTitleRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.question.LawTypeMainBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

public class QaskFragmentV2 extends BaseTitleRecyclerViewFragment {
    /**
     * The header given to the adapter in initView, either the inflated layout or a blank view.
     */
    View headerLayout;
    protected AppContext mAppContext;
    /**
     * Set in requestData before getAuthentInfo runs, which passes it as both id arguments.
     */
    int userId;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Only a value of 0 colors the title bar blue and white and hides the top line; the early
        // return skips the fallback below.
        if (0 == AccountHelper.getIsFree()) {
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.ask_blue));
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
            this.mTopLine.setVisibility(View.GONE);
            this.headerLayout = View.inflate(this.mContext, R.layout.header_qask_item, null);
            this.mAdapter.setHeaderView(this.headerLayout);
            return;
        }
        // Otherwise use an empty, hidden header
        this.headerLayout = new View(this.mContext);
        this.mAdapter.setHeaderView(this.headerLayout);
        // A header is set in both branches, so the adapter's header slot is filled either way; the
        // GONE visibility keeps the blank one from taking layout space.
        this.headerLayout.setVisibility(View.GONE);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // mAppContext and userId must be set before getAuthentInfo, which reads userId for its
        // request.
        this.mAppContext = getApplication();
        this.userId = AccountHelper.getUserId(getActivity());
        getAuthentInfo();
        // The law types arrive in groups; their types, flattened, go to the shared listener, which fills this fragment's grid.
        AppLinkApi.getLawTypeList(getActivity(), new HttpOnNextListener<List<LawTypeMainBean>>() {
            @Override
            public void onNext(List<LawTypeMainBean> groups) {
                List<LawTypeBean> types = new ArrayList<LawTypeBean>();
                for (LawTypeMainBean group : groups) {
                    types.addAll(group.getLawTypeBeans());
                }
                // For example, two groups holding 3 and 2 types give one list of 5, in group
                // order.
                mSimpleOnNextListener.onNext(types);
            }

            @Override
            public void onError(Throwable e) {
                mSimpleOnNextListener.onError(e);
            }
        });
    }

    private void getAuthentInfo() {
        AppLinkApi.getUserInfo(getActivity(), new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // A null body is ignored, leaving any stored flag unchanged.
                if (userInfoBean != null) {
                    int isFirstQuickQuestion = userInfoBean.getIsFirstQuickQuestion();
                    AppContext appContext = QaskFragmentV2.this.mAppContext;
                    // Stores the flag in app-wide state under the key isFirstQuickQuestion.
                    AppContext.set("isFirstQuickQuestion", isFirstQuickQuestion);
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // After the base handling, the error message is shown as a toast.
                ToastUtils.show(th.getMessage());
            }
        }, this.userId, this.userId);
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new QaskListAdapter(this.mContext, 1);
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_tab_qask_title;
    }

    @Override
    protected boolean isSaveFragementState() {
        return true;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load-more ends the refresh indicator straight away, since requestData fetches the whole
        // list with no page argument.
        this.mRefreshLayout.onComplete();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(this.mContext, 4);
    }

    @Override
    protected void onItemClick(Entity entity, int i) {
        super.onItemClick(entity, i);
        // The entity is cast to LawTypeBean, the adapter's item type, and its id and title go to
        // the question flow.
        LawTypeBean lawTypeBean = (LawTypeBean) entity;
        UIHelper.openQask(getActivity(), lawTypeBean.getId(), lawTypeBean.getTitle());
    }

    class QaskListAdapter extends BaseRecyclerAdapter<LawTypeBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
        /**
         * Only the getter and setter touch this; binding never reads it.
         */
        LawTypeBean currentSelectedBean;

        @Override
        protected int getItemType(int i) {
            // Every row reports item type 0, so one holder layout serves all cells.
            return 0;
        }

        public LawTypeBean getCurrentSelectedBean() {
            return this.currentSelectedBean;
        }

        public void setCurrentSelectedBean(LawTypeBean lawTypeBean) {
            this.currentSelectedBean = lawTypeBean;
        }

        public QaskListAdapter(Context context, int i) {
            super(context, i);
            // Registers the adapter itself to create and bind the header holder.
            setOnLoadingHeaderCallBack(this);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int i) {
            return new QaskListViewHolder(this.mInflater.inflate(R.layout.item_qasklist, viewGroup, false));
        }

        @Override
        protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, LawTypeBean lawTypeBean, int i) {
            // A null item is skipped, leaving the holder's views unchanged.
            if (lawTypeBean != null) {
                QaskListViewHolder qaskListViewHolder = (QaskListViewHolder) viewHolder;
                qaskListViewHolder.mTv_type.setText(lawTypeBean.getTitle());
                String img_url = lawTypeBean.getImg_url();
                // The image address is the fixed media host prefix with the type's image path
                // appended as is.
                ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), qaskListViewHolder.iv_law, "http://cdn.qa-media.example/" + img_url);
            }
        }

        class QaskListViewHolder extends RecyclerView.ViewHolder {
            @Bind({R.id.iv_law})
            ImageView iv_law;
            @Bind({R.id.tv_type})
            TextView mTv_type;

            public QaskListViewHolder(View view) {
                super(view);
                // Fills iv_law and mTv_type from the cell view.
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup viewGroup) {
            // Wraps whatever header was set on the adapter, either the inflated layout or the
            // blank view from initView.
            return new BaseRecyclerAdapter.HeaderViewHolder(this.mHeaderView);
        }

        @Override
        public void onBindHeaderHolder(RecyclerView.ViewHolder viewHolder, int i) {
        }
    }
}
