/*
 * Shows one question per row with the asker's name, avatar, relative time and text, and below it a
 * nested list of the answers added to that question. onBindDefaultViewHolder fills the fixed views
 * from a QuestionBean. When answers exist, it calls showMyAnswerList, which builds a fresh
 * AnawerCommonListAdapter for the row's inner RecyclerView. The answer button in each row is
 * hidden on every bind.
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
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

import java.util.List;

/**
 * 问题回答列表适配器
 */
public class MyProfessorAnswerAdapter extends BaseRecyclerAdapter<QuestionBean>
{



    public MyProfessorAnswerAdapter(Context context,int from_where)
    {
        super(context,from_where);
    }

    /**
     * All rows use view type 0.
     */
    @Override
    protected int getItemType(int position)
    {
        return 0;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        super.setOnItemClickListener(onItemClickListener);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)
    {
        return new TextViewHolder(mInflater.inflate(R.layout.item_professor_answer, parent, false));
    }


    //绑定数据  问题回答列表
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, QuestionBean questionBean, int position)
    {
        // A null question leaves the row as it was bound before.
        if(questionBean!=null){
            TextViewHolder testHolder = (TextViewHolder) holder;
            testHolder.mAnswerBt.setVisibility(View.GONE);
            // A new vertical LinearLayoutManager is attached on every bind, before
            // showMyAnswerList gives the inner list its adapter; a RecyclerView needs a layout
            // manager to lay out its items.
            testHolder.mMyAnswerRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            // The add time goes through StringUtils.formatSomeAgo instead of being shown raw.
            testHolder.mAskerTimeTv.setText(StringUtils.formatSomeAgo(questionBean.getAddTime()));
            testHolder.mAskerContentTv.setText(questionBean.getContent());
            // Asker name and avatar are set from user info; without it the name is cleared.
            if(questionBean.getUserInfo()!=null){
                if(!StringUtils.isEmpty(questionBean.getUserInfo().getRealName())){
                    testHolder.mAskerNameTv.setText(questionBean.getUserInfo().getRealName());
                }else{
                    testHolder.mAskerNameTv.setText(questionBean.getUserInfo().getNickName());
                }

                // The path is appended to the image host; an empty path shows the default head.
                if(!StringUtils.isEmpty(questionBean.getUserInfo().getFace_imgUrl())){
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),testHolder.mAskerAvatarIv,
                            "http://cdn.example/"+questionBean.getUserInfo().getFace_imgUrl());
                }else{
                    testHolder.mAskerAvatarIv.setImageResource(R.mipmap.me_authentication_head_default);
                }
            }else{
                testHolder.mAskerNameTv.setText("");
            }

            // A null or empty answer list hides the whole professor section, so a row reused from
            // a question with answers stops showing them. One or more answers make the section
            // visible and rebuild its list.
            if(questionBean.getAddAnswerList()!=null&&questionBean.getAddAnswerList().size()>0){
                testHolder.mProfessorLr.setVisibility(View.VISIBLE);
                showMyAnswerList(questionBean.getAddAnswerList(),testHolder);
            }else{
                testHolder.mProfessorLr.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Each call creates a new adapter, fills it with the given answers and sets it on the holder's
     * inner list, replacing any adapter left there by an earlier bind. setFromType(5) is applied
     * before the items are added.
     */
    public void showMyAnswerList(List<AnswerBean> list,TextViewHolder holder){
        AnawerCommonListAdapter adapter=new AnawerCommonListAdapter(mContext,0);
        adapter.setFromType(5);
        adapter.addAll(list);
        holder.mMyAnswerRecyclerview.setAdapter(adapter);
    }


    class TextViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.asker_avatar_iv)
        CircleImageView mAskerAvatarIv;
        @Bind(R.id.asker_name_tv)
        MyFrontTextView mAskerNameTv;
        @Bind(R.id.asker_time_tv)
        MyFrontTextView mAskerTimeTv;
        @Bind(R.id.asker_content_tv)
        MyFrontTextView mAskerContentTv;
        @Bind(R.id.answer_bt)
        MyFrontTextView mAnswerBt;
        @Bind(R.id.professor_lr)
        LinearLayout mProfessorLr;
        @Bind(R.id.my_answer_recyclerview)
        RecyclerView mMyAnswerRecyclerview;

        public TextViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



}
