/*
 * Shows one comment thread with its replies and lets the user post a reply. init reads the account
 * id and the "commentId" extra. initView inflates a header whose views setHeaderData fills from
 * the response, while the reply list goes to the adapter. A refresh asks for page 0 with a size of
 * 100, and load-more only ends the refresh. A tap on the reply button opens a CommentDialog; when
 * a post succeeds, a locally built CommentBean is added to the adapter.
 */
package com.syroro.app.ui.classroom;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.CommentDetailAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.classroom.ClassCommentBean;
import com.syroro.app.bean.classroom.CommentBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.RecycleViewDivider;
import com.syroro.app.view.dialog.CommentDialog;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

public class ClassRoomCommentDetailActivity extends BaseRecyclerViewActivity {

    /**
     * Read from the "commentId" extra. It is sent with both the detail request and each posted
     * reply.
     */
    private String mQuestionId;
    /**
     * Reset to 0 on every refresh and never advanced, because load-more fetches nothing.
     */
    private int pageIndex = 0;
    private View mHeaderView;
    private CircleImageView mUserFace;
    private TextView mTVAddTime;
    private TextView mTvUserName;
    private TextView mTVquestionContent;
    /**
     * Set by the generated ViewBinder, which also routes its taps to onClick.
     */
    @Bind(R.id.tv_comment)
    TextView mTvGoTOComment;
    /**
     * Kept in a field so onDestroy can dismiss it. Each tap replaces it.
     */
    CommentDialog mCommentDialog;
    String userId;
    String currentAuther;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commentdetail;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("留言详情");
        mBtn_topRight.setVisibility(View.INVISIBLE);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1, R.drawable.bg_itemline));
        // No parent is given, so initHeaderView must cache the header's child views before
        // setHeaderData writes to them.
        mHeaderView = View.inflate(this, R.layout.header_commentdetail, null);
        initHeaderView();
        mAdapter.setHeaderView(mHeaderView);
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Appending "" turns the account id into the string form that both API calls take.
        userId = AccountHelper.getUserId(AppContext.getInstance()) + "";
        mQuestionId = getIntent().getStringExtra("commentId");
    }


    private void initHeaderView() {
        mUserFace = (CircleImageView) mHeaderView.findViewById(R.id.iv_userface);
        mTVAddTime = (TextView) mHeaderView.findViewById(R.id.tv_time);
        mTvUserName = (TextView) mHeaderView.findViewById(R.id.tv_userName);
        mTVquestionContent = (TextView) mHeaderView.findViewById(R.id.tv_question);
    }
    @Override
    protected void requestData() {
        super.requestData();
        // Always asks for the first page with a size of "100", so only that one batch is ever
        // shown.
        pageIndex = 0;
        AppLinkApi.getCommentDetail(pageIndex + "", "100", userId, null, mQuestionId, ClassRoomCommentDetailActivity.this, new HttpOnNextListener<ClassCommentBean>() {
            @Override
            public void onNext(ClassCommentBean classCommentBean) {
                // Success, cache and cancel each stop the refresh indicator.
                setRefreshLayoutCpmplete();
                List<CommentBean> commentBean = classCommentBean.getComments();
                // The header is filled before the list so the thread's author and text come from
                // the same response.
                setHeaderData(classCommentBean);
                setListData(commentBean);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                setRefreshLayoutCpmplete();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                setRefreshLayoutCpmplete();
            }
        });
    }

    @Override
    protected void loadmoreData() {
        super.loadmoreData();
        // No request is made here: the indicator is stopped and the adapter is put in state 5 with
        // false.
        mRefreshLayout.onComplete();
        mAdapter.setState(5, false);
    }

    private void setHeaderData(ClassCommentBean commentBean) {
        // With a null user, the face, name and reply label are skipped, but the time and the title
        // are still set.
        if (commentBean != null) {
            UserInfoBean userInfoBean = commentBean.getUserInfo();
            if (userInfoBean != null) {
                // The returned face path is relative, so the CDN prefix is added before loading.
                String faceImgUrl = "http://cdn.example/" + userInfoBean.getFace_imgUrl();
                ImageLoadUtils.getInstance().setImageFromNet(this, mUserFace, faceImgUrl);
                mTvUserName.setText(commentBean.getUserInfo().getNickName());
                // The reply button is labelled with the author's nickname, for example "回复: Ann".
                mTvGoTOComment.setText("回复: " + commentBean.getUserInfo().getNickName());
            }
            String addTime = StringUtils.formatSomeAgo(commentBean.getAddTime());
            mTVAddTime.setText(addTime);
            mTVquestionContent.setText(commentBean.getQuestion_title());
        }
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new CommentDetailAdapter(ClassRoomCommentDetailActivity.this, 3);
    }

    @Override
    protected void onItemLongClick(Entity entity, int pos) {

    }

    @OnClick(R.id.tv_comment)
    @Override
    public void onClick(View v) {
        // tv_comment is the only id handled.
        switch (v.getId()) {
            case R.id.tv_comment:

                        // A new dialog is made on each tap, and it replaces any earlier one.
                        mCommentDialog = new CommentDialog(this);
                        mCommentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
                            @Override
                            public void sendComment(final String content) {
                                AppLinkApi.postCommentTOQuestion(userId, mQuestionId, content, ClassRoomCommentDetailActivity.this, new HttpOnNextListener() {
                                    @Override
                                    public void onNext(Object o) {
                                        ToastUtils.show("评论成功");
                                        // The list is not fetched again. Instead, a bean is built
                                        // from the current account's info, the time now and the
                                        // text that was sent.
                                        CommentBean commentBean = new CommentBean();
                                        commentBean.setUserInfo(AccountHelper.getUserInfoBean());
                                        commentBean.setAddTime(StringUtils.getDataTime("yyyy-MM-dd HH:mm:ss"));
                                        commentBean.setContent(content);
                                        // It goes in at adapter position 1, not at the end.
                                        mAdapter.addItem(1, commentBean);
                                    }

                                    @Override
                                    public void onCacheNext(String string) {
                                        super.onCacheNext(string);

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                            }

                        });
                        mCommentDialog.show();
                        break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving its activity window.
        if (mCommentDialog != null) {
            mCommentDialog.dismiss();
            mCommentDialog = null;
        }
    }
}
