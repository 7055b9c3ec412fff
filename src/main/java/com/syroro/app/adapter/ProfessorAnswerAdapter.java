/*
 * Shows a list of questions, one row per QuestionBean. Each row has the asker's name, avatar,
 * relative time and text, plus an answer button and a nested list of follow-up answers. Two values
 * pushed in from outside, the answering user's id and the remaining time, decide during binding
 * whether the answer button appears. The adapter itself listens for clicks on that button and
 * hands them to the Callback given to the constructor, which can read the row position from the
 * button's tag.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

import java.util.List;

public class ProfessorAnswerAdapter  extends BaseRecyclerAdapter<QuestionBean> implements View.OnClickListener{
    private Context mContext;
    private Callback mCallback;
    /**
     * Both fields stay 0 until their setters run. Set them before rows are bound: the setters do
     * not refresh rows that are already drawn.
     */
    private int answerUserId;//用户id 区别  是本人的回答还是别人的
    private int remainingTime;//等待时间
    public ProfessorAnswerAdapter(Context context, int layoutResId,Callback callback) {
        super(context, layoutResId);
        mContext=context;
        this.mCallback=callback;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    public void setAnswerUserId(int answerUserId) {
        this.answerUserId = answerUserId;
    }
    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    @Override
    protected int getItemType(int i) {
        // Every row uses the same view type, so one holder kind serves the whole list.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        return new TextViewHolder(mInflater.inflate(R.layout.item_professor_answer, viewGroup, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, QuestionBean item, final int position) {
        if (item!=null){
            TextViewHolder holder = (TextViewHolder) viewHolder;
            holder.mAnswerBt.setOnClickListener(this);
            // The position tag lets the single shared click listener tell rows apart.
            holder.mAnswerBt.setTag(position);
            holder.mMyAnswerRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            holder.mAskerTimeTv.setText(StringUtils.formatSomeAgo(item.getAddTime()));
            holder.mAskerContentTv.setText(item.getContent());
            // Shown only on the first row, when the answering user is the logged-in account and
            // remainingTime is not -1. With matching ids, position 0 and remainingTime 0 it shows;
            // remainingTime -1 hides it. Both branches set visibility because recycled holders
            // keep the previous row's state.
            if(answerUserId==AccountHelper.getUserId(mContext) && position==0 && remainingTime!=-1){
                holder.mAnswerBt.setVisibility(View.VISIBLE);
            }else{
                holder.mAnswerBt.setVisibility(View.GONE);
            }
            // Name and avatar come from user info; without it they are reset to the defaults.
            if (item.getUserInfo()!=null){
                holder.mAskerNameTv.setText(item.getUserInfo().getNickName());
                ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),holder.mAskerAvatarIv, "http://static.example/"+item.getUserInfo().getFace_imgUrl(),R.mipmap.me_authentication_head_default);

            }else{
                holder.mAskerNameTv.setText("");
                holder.mAskerAvatarIv.setImageResource(R.mipmap.me_authentication_head_default);
            }
            // A non-empty follow-up list shows the answer block and fills its nested list; a null
            // or empty list hides the block.
            if (item.getAddAnswerList() != null && item.getAddAnswerList().size()>0){
                holder.mProfessorLr.setVisibility(View.VISIBLE);
                showMyAnswerList(item.getAddAnswerList(),holder);
            }else{
                holder.mProfessorLr.setVisibility(View.GONE);
            }


        }

    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view unchanged, so the constructor's callback must be non-null.
        mCallback.click(v);
    }


    class TextViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.asker_avatar_iv)
        CircleImageView mAskerAvatarIv;//头像
        @Bind(R.id.asker_name_tv)
        MyFrontTextView mAskerNameTv;//名称
        @Bind(R.id.asker_time_tv)
        MyFrontTextView mAskerTimeTv;//时间
        @Bind(R.id.asker_content_tv)
        MyFrontTextView mAskerContentTv;//内容
        @Bind(R.id.answer_bt)
        MyFrontTextView mAnswerBt;//回答
        @Bind(R.id.professor_lr)
        LinearLayout mProfessorLr;//回答结果
        @Bind(R.id.my_answer_recyclerview)
        RecyclerView mMyAnswerRecyclerview;

        public TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives each answer-button click; the view's tag holds the row position set during binding.
     */
    public interface Callback {
        void click(View view);
    }

    /**
     * 显示我的回答
     */
    public void showMyAnswerList(List<AnswerBean> answerBeans,TextViewHolder holder){
        // A fresh nested adapter is built on each bind and replaces the previous one, so recycled
        // rows never keep another question's answers. From-type 5 is passed through as given.
        AnawerCommonListAdapter adapter= new AnawerCommonListAdapter(mContext,0);
        adapter.setFromType(5);
        adapter.addAll(answerBeans);
        holder.mMyAnswerRecyclerview.setAdapter(adapter);
    }
}
