/*
 * Shows a list of bounty questions in a RecyclerView, one row per QuestionBean, with a header
 * served by the same adapter. The base adapter asks for a row holder, whose views are wired by the
 * ButterKnife binder. onBindDefaultViewHolder then fills in the bounty, the answer count, the
 * question text, the time, and the author's name and avatar. The row's click target carries the
 * holder as its tag, and the question text carries the bean. A tap follows both tags to the bean
 * now shown in that recycled row and opens a detail screen chosen by the role read at bind time.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.CircleImageView;

public class QuestionAndAnswerAdapter extends BaseRecyclerAdapter<QuestionBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public QuestionAndAnswerAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);
        // Registers this adapter as its own header callback, so the header holder comes from
        // onCreateHeaderHolder below.
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected int getItemType(int position) {
        // Every row reports the same view type, so all rows share the one layout inflated in
        // onCreateDefaultViewHolder.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView, not the inflater, adds the row to
        // its parent.
        return new QuesstionViewHolder(mInflater.inflate(R.layout.item_questionandanswer, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final QuestionBean info, final int position) {
        if (info != null) {
            final QuesstionViewHolder quesstionViewHolder = (QuesstionViewHolder) holder;
            AccountHelper.getIsFree();
            // The role is read once per bind and captured by the click listener, so a tap uses the
            // role as it was when the row was last bound.
            final int role = AccountHelper.getRole();
            AccountHelper.getUserId(mContext);
            // A null or empty price shows as zero: null gives 赏金¥0, while a price of "12" gives
            // 赏金¥12.
            String privce = TextUtils.isEmpty(info.getPrivce()) ? "0" : info.getPrivce();
            quesstionViewHolder.tv_qanswer.setText("赏金¥" + privce);
            // The answered count is placed inside the text: 3 yields 已有3人抢答, followed by the note
            // that the chosen answerer receives the bounty.
            quesstionViewHolder.tv_qanswer_desc.setText("已有" + info.getAnswered_count() + "人抢答,被选中的答主将获得赏金");
            // The bean is stored on the question view and the holder on the click target. Both
            // tags are reset on each bind, so the listener reaches the question this recycled row
            // currently shows.
            quesstionViewHolder.tv_question.setTag(info);
            quesstionViewHolder.ll_gotodetail.setTag(quesstionViewHolder);
            quesstionViewHolder.ll_gotodetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionBean questionBean = (QuestionBean) ((QuesstionViewHolder) view.getTag()).tv_question.getTag();
                    // Role 0 opens the V2 detail screen with the extra flag 0x08. Any other role
                    // opens the other detail screen. Both receive the question id as a string.
                    if (role == 0) {
                        UIHelper.openQuestionDetailActivityV2(mContext, questionBean.getId() + "",0x08);
                    } else {
                        UIHelper.openQuesstionDetailActivity(mContext, questionBean.getId() + "");
                    }

                }
            });

            // userInfo is read once and decides between the guest fallback at the end and the
            // author branches.
            final UserInfoBean userInfo = info.getUserInfo();
            // With no userInfo, the row shows the guest name and a default avatar.
            if (userInfo != null) {
                // An anonymity value of 0 takes the anonymous branch: the author shows as 匿名用户
                // with a random avatar, whatever the userInfo holds.
                if (info.getIsAnonymity() == 0) {
                    //匿名情况
                    //文字
                    quesstionViewHolder.tv_username.setText("匿名用户");
                    //图片
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), quesstionViewHolder.iv_userheader,
                            null, FtxApplication.getRanAvatar());
                } else {
                    // An empty nickname falls back to the guest label 游客.
                    if (!StringUtils.isEmpty(userInfo.getNickName())) {
                        quesstionViewHolder.tv_username.setText(userInfo.getNickName());
                    } else {
                        quesstionViewHolder.tv_username.setText("游客");
                    }
                    // An empty face path shows a default avatar. A non-empty path is
                    // appended to the CDN base.
                    if (!StringUtils.isEmpty(userInfo.getFace_imgUrl())) {
                        ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), quesstionViewHolder.iv_userheader, "http://cdn.app.example/" + userInfo.getFace_imgUrl());
                    } else {
                        ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), quesstionViewHolder.iv_userheader,
                                null, FtxApplication.getRanAvatar());
                    }
                }
            } else {
                quesstionViewHolder.tv_username.setText("游客");
                ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), quesstionViewHolder.iv_userheader,
                        null, FtxApplication.getRanAvatar());
            }

            // Content and ask time are overwritten on each bind of a non-null bean, replacing what
            // the recycled row showed before.
            quesstionViewHolder.tv_question.setText(info.getContent());
            quesstionViewHolder.tv_time.setText(info.getAskTime());
        }
    }

    /**
     * 设置文本描述
     */
    private void setTextContent(boolean isFree, QuestionBean questionBean, QuesstionViewHolder quesstionViewHolder) {
        // Free questions show 免费 and only the count, for example 已有2人抢答. Paid ones show the price
        // in yuan, for example 赏金12元, plus the note about the bounty.
        if (isFree) {
            quesstionViewHolder.tv_qanswer.setText("免费");
            quesstionViewHolder.tv_qanswer_desc.setText(new StringBuilder().append("已有").append(questionBean.getAnswered_count()).append("人抢答").toString());
        } else {
            String privce;
            // A null or empty price falls back to "0", the same rule the bind method uses.
            if (!TextUtils.isEmpty(questionBean.getPrivce())) {
                privce = questionBean.getPrivce();
            } else {
                privce = "0";
            }
            quesstionViewHolder.tv_qanswer.setText(new StringBuilder().append("赏金").append(privce).append("元").toString());
            quesstionViewHolder.tv_qanswer_desc.setText(new StringBuilder().append("已有").append(questionBean.getAnswered_count()).append("人抢答,被选中的答主将获得赏金").toString());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps mHeaderView as already held by the base adapter; no header layout is inflated
        // here.
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    /**
     * Nothing is bound to the header, so it shows whatever mHeaderView already contains.
     */
    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Views of one question row, found by id through the ButterKnife binder when the holder is
     * built.
     */
    class QuesstionViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_userheader)
        CircleImageView iv_userheader;
        @Bind(R.id.tv_username)
        TextView tv_username;
        @Bind(R.id.tv_permisssion)
        TextView tv_permisssion;
        @Bind(R.id.tv_question)
        TextView tv_question;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_qanswer_desc)
        TextView tv_qanswer_desc;
        @Bind(R.id.tv_qanswer)
        TextView tv_qanswer;
        @Bind(R.id.ll_gotodetail)
        LinearLayout ll_gotodetail;

        public QuesstionViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before any bind call reaches the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
