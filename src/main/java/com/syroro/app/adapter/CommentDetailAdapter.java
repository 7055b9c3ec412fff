/*
 * Displays CommentBean replies as rows with avatar, nickname, relative time and text, and also
 * supplies a header row by registering itself as its own loading-header callback. Items all use
 * view type 0 and the item_comment_class layout. The header holder wraps the base adapter's
 * mHeaderView, and no header data is bound.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.classroom.CommentBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.CircleImageView;

public class CommentDetailAdapter extends BaseRecyclerAdapter<CommentBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public CommentDetailAdapter(Context context, int layout) {
        super(context, layout);
        // Registering in the constructor puts the header callbacks in place before any rows are
        // bound.
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new CommentDetailViewHolder(mInflater.inflate(R.layout.item_comment_class, null));
    }


    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CommentBean item, int position) {
        if (item != null) {
            CommentDetailViewHolder myHolder = (CommentDetailViewHolder) holder;
            UserInfoBean userInfo = item.getUserInfo();
            // With user info the avatar URL is the CDN prefix plus the face path, with a default
            // placeholder; without it a null URL is passed with the same default, and the name is
            // cleared so a recycled row does not keep another user's name.
            if (userInfo != null) {
                String userHead = "http://cdn.lawclass.example/" + userInfo.getFace_imgUrl();
                ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), myHolder.iv_userface, userHead, R.mipmap.me_authentication_head_default);
                myHolder.tv_userName.setText(userInfo.getNickName());

            } else {
                ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), myHolder.iv_userface, null, R.mipmap.me_authentication_head_default);
                myHolder.tv_userName.setText("");
            }

            // When the comment answers a question whose author is known, the text gets the reply
            // prefix, the author's nickname and a full-width colon; e.g. nickname user1 and
            // content ok gives "回复 user1：ok". Every other case shows the content alone.
            if (item.getClassQustion() != null ) {
                if (item.getClassQustion().getUserInfo()!=null){
                    myHolder.tv_question.setText("回复 "+item.getClassQustion().getUserInfo().getNickName()+"："+item.getContent());
                } else {
                    myHolder.tv_question.setText(item.getContent());
                }
            } else {
                myHolder.tv_question.setText(item.getContent());
            }
            // addTime is formatted by StringUtils.formatSomeAgo before display.
            String time = StringUtils.formatSomeAgo(item.getAddTime());
            myHolder.tv_time.setText(time);

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the shared mHeaderView.
        return new HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }


    /**
     * Fields are bound by ButterKnife in the constructor.
     */
    class CommentDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_userface)
        CircleImageView iv_userface;
        @Bind(R.id.tv_userName)
        TextView tv_userName;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_question)
        TextView tv_question;


        public CommentDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
