/*
 * Lists question search results. Each row shows the highlighted question text, the author's avatar
 * and the number of answers. The base adapter builds one TextViewHolder per row. Binding picks the
 * avatar from the anonymity flag and userInfo, then turns the server's em highlight markup into
 * font markup that Html.fromHtml renders in red.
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

import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class QuestionSearchAdapter extends BaseRecyclerAdapter<QuestionBean> {
    public QuestionSearchAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(mInflater.inflate(R.layout.item_class_search, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, QuestionBean info, final int position) {
        if (info != null) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // An anonymity value of 0 gets a random avatar without looking at userInfo.
            if (info.getIsAnonymity() == 0) {
                    //图片
                ImageLoadUtils.getInstance().setImageFromNet(mContext, textViewHolder.mAvatarIv,
                            null, FtxApplication.getRanAvatar());
            } else {
                // Without userInfo the avatar view falls back to a random avatar.
                if (null!=info.getUserInfo()){
                    // The face path from userInfo is appended to the CDN base.
                    String url = "http://cdn.app.example/" + info.getUserInfo().getFace_imgUrl();
                    ImageLoadUtils.getInstance().setImageFromNet(mContext, textViewHolder.mAvatarIv,url);
                } else {
                    ImageLoadUtils.getInstance().setImageFromNet(mContext, textViewHolder.mAvatarIv,
                            null, FtxApplication.getRanAvatar());
                }
            }
            // Rewrites the highlight markup for Html.fromHtml. The opening and closing em tags
            // become font tags, and the red style attribute becomes a color attribute of #ff0000,
            // so a matched search term renders red. The opening tag is replaced only by its
            // prefix, so any attributes after it carry over.
            Spanned spanned = Html.fromHtml(info.getContent().replace("<em", "<font").replace("</em>", "</font>").replace("style='color:red'", "color='#ff0000'"));
            textViewHolder.mTitleTv.setText(spanned);
            // The answer count reads 已有N人回答; for example, 5 gives 已有5人回答.
            textViewHolder.mAnswerTv.setText(new StringBuilder().append("已有").append(info.getAnswered_count()).append("人回答").toString());
        }
    }

    /**
     * Views of one search row, bound by id when the holder is constructed.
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
