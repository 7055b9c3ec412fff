/*
 * Shows AnswerHearedBean entries in a RecyclerView, one row per answer, with its question text and
 * the answerer's name. onCreateDefaultViewHolder inflates item_my_heared_answer into a
 * TextViewHolder. onBindDefaultViewHolder fills its two text views from the answer nested in the
 * bean.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.answer.AnswerHearedBean;
import com.syroro.app.view.MyFrontTextView;

public class MyHearedAnswerAdapter extends BaseRecyclerAdapter<AnswerHearedBean> {
    public MyHearedAnswerAdapter(Context context,int layoutResId) {
        super(context,layoutResId);
    }
    @Override
    protected int getItemType(int position) {
        // One row type is used for all positions.
        return 0;
    }

    /**
     * Passes the listener unchanged to BaseRecyclerAdapter.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_heared_answer, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, AnswerHearedBean itemModel, int position) {
        if (itemModel != null) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // Each nested object is checked for null on its own. A missing answer, user info or
            // question leaves the matching view as it was.
            if (itemModel.getAnswer() != null) {
                if (itemModel.getAnswer().getUserInfo() != null) {
                    // The real name is shown after the fixed '回答者：' prefix.
                    textViewHolder.mAnswerNameTv.setText("回答者："+itemModel.getAnswer().getUserInfo().getRealName());
                }
                if (itemModel.getAnswer().getQuestion() != null) {
                    textViewHolder.mQuestionTitleTv.setText(itemModel.getAnswer().getQuestion().getContent());
                }
            }
        }
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.question_title_tv)
        MyFrontTextView mQuestionTitleTv;
        @Bind(R.id.answer_name_tv)
        MyFrontTextView mAnswerNameTv;
        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
