/*
 * Shows a classroom's comments. Each ClassCommentBean is drawn either as a comment row or, when
 * its itemType_jionclassroom is 1, as a centred prompt saying that joining shows all classroom
 * messages. getItemType reads that same flag, so holder creation and binding agree on the holder
 * class for each position. A comment row shows the author's avatar and nickname, a formatted add
 * time, the question text and at most one reply, built by inflating item_huifu_class into the
 * ll_hf container. The adapter is also its own header callback, and it wraps mHeaderView as the
 * header row.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.classroom.ClassCommentBean;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.classroom.CommentBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.CircleImageView;

import java.util.List;

/**
 * 课堂评论
 */

public class ClassCommentListAdapter extends BaseRecyclerAdapter<ClassCommentBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    @Override
    protected int getItemType(int position) {
        // Reads the item's flag directly: 1 selects the join-prompt layout, and any other value
        // selects the comment layout.
        return mItems.get(position).getItemType_jionclassroom();
    }

    public ClassCommentListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        // Hands itself to the base adapter as the header callback. The callback's two methods are
        // at the end of this class.
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ClassCommentViewHolder(mInflater.inflate(R.layout.item_comment_class, parent, false));
            case 1:
                return new ClassJoinViewHolder(mInflater.inflate(R.layout.item_only_textview, parent, false));
            // Any type other than 0 or 1 falls back to the comment layout. This matches the bind
            // step, which treats every value but 1 as a comment.
            default:
                return new ClassCommentViewHolder(mInflater.inflate(R.layout.item_comment_class, parent, false));
        }
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassCommentBean item, int position) {
        // A null item leaves the recycled holder's views as they were.
        if (item != null) {
            //item提示
            if (item.getItemType_jionclassroom() == 1) {
                // The cast relies on getItemType having reported this same flag when the holder
                // was created for this position.
                ClassJoinViewHolder mJoinViewHodler = (ClassJoinViewHolder) holder;
                mJoinViewHodler.tv_joinclassroom.setGravity(Gravity.CENTER);
                mJoinViewHodler.tv_joinclassroom.setText("参与后可查看所有课堂留言");
            } else {
                //item评论
                ClassCommentViewHolder mClassCommentViewHolder = (ClassCommentViewHolder) holder;
                // userInfo is also used below, in the reply text, which names this comment's
                // author as the one replied to.
                UserInfoBean userInfo = item.getUserInfo();
                if (userInfo!=null){
                    // Joins the fixed host prefix to the user's stored image path to form the
                    // avatar address.
                    String faceimg = "http://cdn.app.example/" + item.getUserInfo().getFace_imgUrl();
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),mClassCommentViewHolder.iv_userface,faceimg);
                    mClassCommentViewHolder.tv_userName.setText(userInfo.getNickName());
                }else {
                    // Without an author, the call passes no URL and the default head resource, and
                    // the name is set to empty so a recycled row loses the previous author.
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),
                            mClassCommentViewHolder.iv_userface,null, R.mipmap.me_authentication_head_default);
                    mClassCommentViewHolder.tv_userName.setText("");
                }

                //时间
                String timeStr = StringUtils.formatSomeAgo(item.getAddTime());
                mClassCommentViewHolder.tv_time.setText(timeStr);

                //评论
                mClassCommentViewHolder.tv_question.setText(item.getQuestion_title());

                //回复
                List<CommentBean> comments = item.getComments();
                ClassroomBean classroom = item.getClassroom();
                String mClassroomUserName = null;
                if (classroom!=null){
                    UserInfoBean classroomUserInfo = classroom.getUserInfo();
                    if (classroomUserInfo!=null){
                        mClassroomUserName = classroomUserInfo.getNickName();
                    }
                }
                // Only the first reply is shown. The container is emptied first, so a recycled
                // holder never stacks two reply views or keeps an earlier comment's reply.
                mClassCommentViewHolder.ll_hf.removeAllViews();
                // Replies after the first are ignored. A null or empty list leaves ll_hf empty,
                // because of the clear just above.
                if (comments!=null && comments.size()>0){
                    CommentBean contentBean = comments.get(0);
                    String commentTimeStr = StringUtils.formatSomeAgo(contentBean.getAddTime());
                    // Inflated with a null parent, so ll_hf gives it default layout params when it
                    // is added.
                    View addView = View.inflate(mContext, R.layout.item_huifu_class, null);

                    //回复用户名
                    TextView mCommentUserNameTv = (TextView) addView.findViewById(R.id.tv_userName);
                    //回复时间
                    TextView mCommentTimeTv = (TextView) addView.findViewById(R.id.tv_time);
                    //回复内容
                    TextView mCommentContentTv = (TextView) addView.findViewById(R.id.tv_question);
                    //回复用户头像
                    CircleImageView mCommentUserFaceTv = (CircleImageView) addView.findViewById(R.id.iv_userface);

                    //用户名和头像
                    if (contentBean.getUserInfo()!=null){
                        // The reply's own user info supplies the name and avatar, using the same
                        // host prefix as the comment avatar.
                        mCommentUserNameTv.setText(contentBean.getUserInfo().getNickName());
                        String faceUrl = "http://cdn.app.example/" + contentBean.getUserInfo().getFace_imgUrl();
                        ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),mCommentUserFaceTv,faceUrl);
                    }else {
                        mCommentUserNameTv.setText("");
                        // A missing reply author gets a null URL, and unlike the comment avatar no
                        // placeholder resource is passed.
                        ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),mCommentUserFaceTv,null);
                    }

                    //时间
                    mCommentTimeTv.setText(commentTimeStr);

                    //内容
                    if (userInfo!=null){
                        // Names the comment's author. For example, author nickname X and content
                        // ok give "回复 X：ok".
                        mCommentContentTv.setText("回复 "+userInfo.getNickName()+"："+contentBean.getContent());
                    }else {
                        // Without a comment author the name is dropped, giving "回复：" followed by
                        // the content.
                        mCommentContentTv.setText("回复："+contentBean.getContent());
                    }
                    // Added after all its text is set. It is the container's only child because of
                    // the earlier removeAllViews.
                    mClassCommentViewHolder.ll_hf.addView(addView);
                }

            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the single mHeaderView held by the base adapter, so the header row always shows
        // that one view instance.
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }

    //评论
    class ClassCommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_userface)
        CircleImageView iv_userface;
        @Bind(R.id.tv_userName)
        TextView tv_userName;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_question)
        TextView tv_question;

        @Bind(R.id.ll_hf)
        LinearLayout ll_hf;


        public ClassCommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //提示文字
    class ClassJoinViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv)
        TextView tv_joinclassroom;

        public ClassJoinViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
