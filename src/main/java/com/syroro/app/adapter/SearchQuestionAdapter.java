/*
 * Shows question search results in a RecyclerView, one row per QuestionBean, with one row type.
 * onBindDefaultViewHolder picks the asker's display name and avatar from the anonymity flag and
 * the user info. It then sets the question text and either a price or a free label, chosen with
 * the signed-in account's state from AccountHelper. Last come the formatted add time and the
 * answer count.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

/**
 * @ClassName: SearchQuestionAdapter
 * @Description: 搜索的提问列表适配器
 */
public class SearchQuestionAdapter extends BaseRecyclerAdapter<QuestionBean>
{
    public SearchQuestionAdapter(Context context, int layoutResId)
    {
        super(context,layoutResId);
    }

    @Override
    protected int getItemType(int position)
    {
        return 0;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)
    {
        return new SearchQuestionAdapter.TextViewHolder(mInflater.inflate(R.layout.item_search_question,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder vh, QuestionBean item, int position)
    {
        if(item!=null){
            SearchQuestionAdapter.TextViewHolder viewHolder = (SearchQuestionAdapter.TextViewHolder)vh;

            UserInfoBean userInfo = item.getUserInfo();
            if(userInfo!=null)
            {
                // An isAnonymity of 0 shows the anonymous label with a random avatar from
                // FtxApplication. Any other value shows the nickname, or the visitor label when
                // the nickname is empty. The face image is then loaded from the fixed host prefix,
                // but only when a path is present.
                if (item.getIsAnonymity() == 0) {
                    viewHolder.mUserNameTv.setText("匿名用户");
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), viewHolder.mAvatarIv,null, FtxApplication.getRanAvatar());
                } else {
                    if(!StringUtils.isEmpty(userInfo.getNickName()))
                        viewHolder.mUserNameTv.setText(userInfo.getNickName());
                    else
                        viewHolder.mUserNameTv.setText("游客");

                    if(!StringUtils.isEmpty(userInfo.getFace_imgUrl()))
                        ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), viewHolder.mAvatarIv,"http://cdn.app.example/" + userInfo.getFace_imgUrl());
                }
            }

            viewHolder.mQuestionTitleTv.setText(item.getContent());

            // The row reads 免费 only when three conditions all hold: the account's isFree is 1, the
            // question's type is 3, and the question belongs to the signed-in user.
            int isFree = AccountHelper.getIsFree();
            int userId = AccountHelper.getUserId(mContext);

            if(isFree==1&&item.getType()==3&&userId==item.getUser_id())
                viewHolder.mAskMoneyTv.setText("免费");
            else
            {
                // Otherwise the price text follows ¥, so 5 becomes ¥5, and an empty or null price
                // becomes ¥0.
                if(TextUtils.isEmpty(item.getPrivce())){
                    viewHolder.mAskMoneyTv.setText("¥"+0);
                }
                else
                {
                    viewHolder.mAskMoneyTv.setText("¥"+item.getPrivce());
                }
            }

            viewHolder.mAddTimeTv.setText(StringUtils.formatYearMonthDayNew(item.getAddTime()));

            // An answered count of 3 shows as 已有3人回答.
            viewHolder.mAnswerCountTv.setText("已有"+item.getAnswered_count()+"人回答");
        }
    }

    /**
     * Row holder filled by the matching ViewBinder during ButterKnife.bind in the constructor.
     */
    class TextViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.avatar_iv)
        CircleImageView mAvatarIv;
        @Bind(R.id.question_title_tv)
        MyFrontTextView mQuestionTitleTv;
        @Bind(R.id.user_name_tv)
        MyFrontTextView mUserNameTv;

        @Bind(R.id.ask_money_tv)
        MyFrontTextView mAskMoneyTv;
        @Bind(R.id.answer_count_tv)
        MyFrontTextView mAnswerCountTv;
        @Bind(R.id.add_time_tv)
        MyFrontTextView mAddTimeTv;

        public TextViewHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
