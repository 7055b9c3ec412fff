/*
 * Shows classroom search results, each row with the creator's avatar, a title carrying search
 * highlighting, and the number of participants. Every row uses view type 0, and holders are built
 * from item_class_search inflated against the parent without attaching to it.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class ClassSearchAdapter extends BaseRecyclerAdapter<ClassroomBean> {


    public ClassSearchAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(mInflater.inflate(R.layout.item_class_search, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassroomBean data, int position) {
        // A null item is skipped and its recycled row keeps its old contents.
        if (data != null) {
            TextViewHolder h = (TextViewHolder) holder;
            // The avatar is loaded from the CDN prefix plus the face path only when user info
            // exists; otherwise the recycled view keeps its previous image.
            if (data.getUserInfo() != null) {
                ImageLoadUtils.getInstance().setImageFromNet(mContext, h.mAvatarIv, "http://cdn.lawclass.example/" + data.getUserInfo().getFace_imgUrl());
            }
            // 将搜索高亮的 <em> 标签转换为 <font> 标签
            Spanned sb = Html.fromHtml(data.getTitle().replace("<em", "<font").replace("</em>", "</font>").replace("style='color:red'", "color='#ff0000'"));
            // The Spanned text comes from rewriting the highlight markup before Html.fromHtml, so
            // "<em style='color:red'>law</em>" becomes "<font color='#ff0000'>law</font>" and
            // renders in red.
            h.mTitleTv.setText(sb);
            // The raw count is placed inside the fixed phrase, so a count of 12 shows as 已有12人参加.
            h.mAnswerTv.setText("已有" + data.getInclass_count() + "人参加");
        }
    }

    /**
     * Fields are bound by ButterKnife in the constructor.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title_tv)
        MyFrontTextView mTitleTv;
        @Bind(R.id.avatar_iv)
        CircleImageView mAvatarIv;
        @Bind(R.id.answer_tv)
        MyFrontTextView mAnswerTv;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
