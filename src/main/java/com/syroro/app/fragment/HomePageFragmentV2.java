package com.syroro.app.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroro.app.R;
import com.syroro.app.adapter.HomePageArticleListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseTitleRecyclerViewFragment;
import com.syroro.app.bean.ArticleBean;
import com.syroro.app.bean.order.MessageBean;
import com.syroro.app.retrofit.entity.resulte.SubjectResulte;
import com.syroro.app.ui.ArticleListActivity;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.MsgListActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.question.QaskTypeListActivity;
import com.syroro.app.view.RecycleViewDivider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

/**
 * 首页
 */

public class HomePageFragmentV2 extends BaseTitleRecyclerViewFragment<ArticleBean> {

    /**
     * The home page shows only three articles. pageIndex is never advanced in this class, so every
     * request asks for page 0 with this size.
     */
    public static final int pageSize = 3;
    private int pageIndex = 0;
    HttpOnNextListener mSimpleOnNextListener;

    String mUserId;
    RelativeLayout mLookMoreArticle;
    TextView mTv_aiCount;

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Most header entries require a logged-in account whose getIsWxUser() is not -1. Otherwise
        // the login screen opens with the target class, and the URL and title are not passed
        // along. The lawyer and AI entries skip this check.
        switch (v.getId()) {
            case R.id.ll_qask://提问
                if (AccountHelper.isLogin() && (AccountHelper.getIsWxUser() != -1)) {
                    startActivity(new Intent(getActivity(), QaskTypeListActivity.class));
                } else {
                    UIHelper.openLogin(getActivity(), QaskTypeListActivity.class);
                }

                break;
            case R.id.ll_lawyer://找律师

                UIHelper.openProfessorAsk(getActivity(), "");
                break;
            case R.id.ll_enterPrise://找企业服务
                if (AccountHelper.isLogin() && (AccountHelper.getIsWxUser() != -1)) {

                    // The title goes to HtmlActivity through a static setter, not the Intent, so
                    // it is set before startHtml here.
                    HtmlActivity.setTitle("企业服务");
                    HtmlActivity.startHtml(getActivity(), "http://mp8.homepage.example/weixin_service/jsp/fajiaIndex.jsp?type=1");
                } else {
                    UIHelper.openLogin(getActivity(), HtmlActivity.class);
                }


                break;
            // The card and its first text line share one action and need no login.
            case R.id.ll_lawAi://法小加·智能法律咨询
            case R.id.tv_law1:
                HtmlActivity.setTitle("法小加·智能法律咨询");
                HtmlActivity.startHtml(getActivity(), "http://jiqiren.homepage.example?type=1");
                break;
            case R.id.tv_law2://实用工具
                if (AccountHelper.isLogin() && (AccountHelper.getIsWxUser() != -1)) {

                    HtmlActivity.setTitle("实用工具");
                    HtmlActivity.startHtml(getActivity(), "http://mp8.homepage.example/weixin_service/jsp/utilities.jsp?type=1");
                } else {
                    UIHelper.openLogin(getActivity(), HtmlActivity.class);
                }

                break;
            case R.id.tv_law3://智慧劳动合同
                if (AccountHelper.isLogin() && (AccountHelper.getIsWxUser() != -1)) {

                    HtmlActivity.setTitle("智慧劳动合同");
                    HtmlActivity.startHtml(getActivity(), "http://mp8.homepage.example/weixin_service/jsp/contract_basicInfoApp.jsp?type=1");
                } else {
                    UIHelper.openLogin(getActivity(), HtmlActivity.class);
                }

                break;
            case R.id.tv_law4://智慧保密协议
                if (AccountHelper.isLogin() && (AccountHelper.getIsWxUser() != -1)) {

                    HtmlActivity.setTitle("智慧保密协议");
                    HtmlActivity.startHtml(getActivity(), "http://mp8.homepage.example/weixin_service/jsp/agreement_basicInfoApp.jsp?type=1");
                } else {
                    UIHelper.openLogin(getActivity(), HtmlActivity.class);
                }

                break;
            case R.id.tv_lawService1://审查合同
                if (AccountHelper.isLogin() && (AccountHelper.getIsWxUser() != -1)) {

                    HtmlActivity.setTitle("审查合同");
                    HtmlActivity.startHtml(getActivity(), "http://mp8.homepage.example/weixin_service/jsp/check_contract.jsp?type=1");
                } else {
                    UIHelper.openLogin(getActivity(), HtmlActivity.class);
                }

                break;
            case R.id.tv_lawService2://代写文书
                if (AccountHelper.isLogin() && (AccountHelper.getIsWxUser() != -1)) {

                    HtmlActivity.setTitle("代写文书");
                    HtmlActivity.startHtml(getActivity(), "http://mp8.homepage.example/weixin_service/jsp/written_documents.jsp?type=1");
                } else {
                    UIHelper.openLogin(getActivity(), HtmlActivity.class);
                }

                break;
            case R.id.tv_lawService3://律师函
                if (AccountHelper.isLogin() && (AccountHelper.getIsWxUser() != -1)) {
                    HtmlActivity.setTitle("律师函");
                    HtmlActivity.startHtml(getActivity(), "http://mp8.homepage.example/weixin_service/jsp/lawyer_letter.jsp?type=1");
                } else {
                    UIHelper.openLogin(getActivity(), HtmlActivity.class);
                }

                break;
            case R.id.tv_lawService4://合同模板
                if (AccountHelper.isLogin() && (AccountHelper.getIsWxUser() != -1)) {

                    HtmlActivity.setTitle("合同模板");
                    HtmlActivity.startHtml(getActivity(), "http://mp8.homepage.example/weixin_service/jsp/contract_template.jsp?type=1");
                } else {
                    UIHelper.openLogin(getActivity(), HtmlActivity.class);
                }

                break;
            case R.id.rl_moreArticle:
                startActivity(new Intent(mContext, ArticleListActivity.class));
                break;
        }
    }

    @Override
    protected BaseRecyclerAdapter<ArticleBean> getRecyclerAdapter() {
        return new HomePageArticleListAdapter(mContext, 1);
    }

    @Override
    protected int getTitleRes() {
        return R.string.app_name;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The header is inflated without a parent and added as the adapter's header, so it scrolls
        // with the articles. initHeaderView must run here because mTv_aiCount is written later by
        // the robot count callback in initData.
        View headView = mInflater.inflate(R.layout.fragment_homepagev2, null, false);
        mAdapter.setHeaderView(headView);
        initHeaderView(headView);

        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.bg_itemline));

        mTitleBar.setIcon(-1);
        // The unread dot starts hidden and is shown only when the message request reports a
        // non-zero count.
        mTitleBar.setDotIcon(View.GONE);
        mTitleBar.setIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openSearchUi(mContext);
            }
        });

        mTitleBar.setIconLeft(R.mipmap.nav_btn_news);

        mTitleBar.setIconLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AccountHelper.isLogin() && (AccountHelper.getIsWxUser() != -1)) {
                    UIHelper.openMsgList(getActivity());
                } else {
                    UIHelper.openLogin(getActivity(), MsgListActivity.class);
                }

            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // String concatenation turns the int id into the string the message API takes.
        mUserId = "" + AccountHelper.getUserId(mContext);

        // Unread messages are fetched only for a logged-in user. Otherwise the dot keeps the
        // hidden state from initView.
        if (AccountHelper.isLogin()) {
            AppLinkApi.getMsgList(getActivity(), new HttpOnNextListener<List<MessageBean>>() {
                @Override
                public void onNext(List<MessageBean> messageBeen) {

                    // Only the first message's count is read. A count of 0 leaves the dot
                    // unchanged. Above 9 it is capped, so 12 shows "9+" and 5 shows "5". A null or
                    // empty list hides the dot.
                    if (messageBeen != null && messageBeen.size() > 0) {

                        int count = messageBeen.get(0).getHaveUnreadedMessage();

                        if (count != 0) {
                            mTitleBar.setDotIcon(View.VISIBLE);
                            if (count > 9) {
                                mTitleBar.setDotText("9+");
                            } else {
                                mTitleBar.setDotText("" + count);
                            }

                        }

                    } else {
                        mTitleBar.setDotIcon(View.GONE);
                    }
                }
            }, "" + mUserId, "0", "3", null, null, null);
        }


        // requestData passes this field to getArticleList, so it must be assigned before the first
        // request.
        mSimpleOnNextListener = new HttpOnNextListener<List<ArticleBean>>() {

            @Override
            public void onNext(List<ArticleBean> tList) {

                // The refresh indicator is stopped before the list is filled, and onDataBehindshow
                // runs last, after the new data is in place.
                setRefreshLayoutCpmplete();
                onLoadingSuccess();
                setListData(tList);
                onDataBehindshow();
            }

            @Override
            public void onCacheNext(String string) {
                setRefreshLayoutCpmplete();
                BaseResultEntity<List<SubjectResulte>> cacheTbmUserDTOList = new Gson().fromJson(string, new TypeToken<BaseResultEntity<List<SubjectResulte>>>() {
                }.getType());

            }

            // Errors and cancels only stop the refresh indicator; the list keeps whatever it
            // showed before.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setRefreshLayoutCpmplete();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                setRefreshLayoutCpmplete();
            }
        };

        AppLinkApi.getRotbotCount(new HttpOnNextListener<String>() {

            @Override
            public void onNext(String s) {

                // The count string from the server is inserted as is, without parsing.
                mTv_aiCount.setText("已有" + s + "人次获得专业解答");
            }

        }, getActivity());

    }

    /**
     * Every id registered here is handled in onClick. tv_lawAi is only kept as a text target for
     * the count and gets no listener.
     */
    private void initHeaderView(View headView) {
        mLookMoreArticle = (RelativeLayout) headView.findViewById(R.id.rl_moreArticle);
        mLookMoreArticle.setOnClickListener(this);
        mTv_aiCount = (TextView) headView.findViewById(R.id.tv_lawAi);

        headView.findViewById(R.id.ll_qask).setOnClickListener(this);
        headView.findViewById(R.id.ll_lawyer).setOnClickListener(this);
        headView.findViewById(R.id.ll_enterPrise).setOnClickListener(this);
        headView.findViewById(R.id.ll_lawAi).setOnClickListener(this);
        headView.findViewById(R.id.tv_law1).setOnClickListener(this);
        headView.findViewById(R.id.tv_law2).setOnClickListener(this);
        headView.findViewById(R.id.tv_law3).setOnClickListener(this);
        headView.findViewById(R.id.tv_law4).setOnClickListener(this);
        headView.findViewById(R.id.tv_lawService1).setOnClickListener(this);
        headView.findViewById(R.id.tv_lawService2).setOnClickListener(this);
        headView.findViewById(R.id.tv_lawService3).setOnClickListener(this);
        headView.findViewById(R.id.tv_lawService4).setOnClickListener(this);
    }

    @Override
    protected void requestData() {
        super.requestData();
        AppLinkApi.getArticleList(pageIndex, pageSize, mSimpleOnNextListener, getActivity());
    }

    @Override
    protected void onItemClick(ArticleBean data, int position) {
        super.onItemClick(data, position);
        HtmlActivity.startHtml(mContext, data.source_url);
        HtmlActivity.setTitle("头条详情");
    }
}
