/*
 * Shows class-room search results in a RecyclerView, one row per ClassroomBean, plus a header. The
 * constructor hands the adapter to itself as the header callback, so header holders come from
 * onCreateHeaderHolder. Rows are inflated in onCreateDefaultViewHolder, whose holder binds its
 * views through ButterKnife. onBindDefaultViewHolder then fills those views from the bean and its
 * lead user.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.UserBigVHeaderView;

/**
 * @ClassName: SearchClassRoomListAdapter
 * @Description: 大牛课堂搜索列表adapter
 */

public class SearchClassRoomListAdapter extends BaseRecyclerAdapter<ClassroomBean> implements
        BaseRecyclerAdapter.OnLoadingHeaderCallBack
{

    public SearchClassRoomListAdapter(Context context, int layoutResId)
    {
        super(context,layoutResId);

        // Passes this adapter as the header callback object, so the two header methods below are
        // the ones the base class is given.
        this.setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected int getItemType(int position)
    {
        // Every position reports type 0, so all rows share one holder kind.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)
    {
        return new ClassRoomListViewHolder(mInflater.inflate(R.layout.item_searchclass,parent,false));
    }

    /**
     * Holders are recycled, so each text field is set in every branch, and cleared to an empty
     * string where data is missing, to keep the previous row's values from showing. A null item
     * leaves the holder untouched.
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder vh, ClassroomBean item, int position)
    {
        if(item!=null){
            ClassRoomListViewHolder viewHolder = (ClassRoomListViewHolder)vh;

            viewHolder.mTitle.setText(item.getTitle());
            // When formatSomeAgo returns text, the fixed suffix 主讲回复 is appended to it; an empty
            // result clears the time field instead.
            String lastInteractName = StringUtils.formatSomeAgo(item.getNewestTime());
            if(!TextUtils.isEmpty(lastInteractName)){
                viewHolder.mTvTime.setText(lastInteractName + "主讲" + "回复");
            }else{
                viewHolder.mTvTime.setText("");
            }

            // A join count of 12 shows as 12人参加.
            viewHolder.mTvJoinNum.setText(item.getInclass_count()+"人参加");

            UserInfoBean leadUser = item.getUserInfo();
            if(leadUser!=null){
                viewHolder.mUserFaceView.setImageUrl(leadUser.getFace_imgUrl());
                viewHolder.mUserNameTv.setText(leadUser.getRealName());
                // The description comes only from the authentication record, and is cleared when
                // that record is missing.
                if(leadUser.getAuthentication()!=null){
                    viewHolder.mTvUserDesc.setText(leadUser.getAuthentication().getLaw_office_name());
                }else{
                    viewHolder.mTvUserDesc.setText("");
                }

            }else{
                // Without a lead user the avatar gets a null URL, and the name and description are
                // emptied.
                viewHolder.mUserFaceView.setImageUrl(null);
                viewHolder.mUserNameTv.setText("");
                viewHolder.mTvUserDesc.setText("");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent)
    {
        // The header row wraps the adapter's mHeaderView as it is; onBindHeaderHolder does
        // nothing, so the header shows whatever that view already holds.
        return new HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder viewHolder, int position)
    {

    }

    /**
     * Row holder; its fields are filled by the matching ViewBinder during ButterKnife.bind in the
     * constructor, so they are usable once construction returns.
     */
    class ClassRoomListViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.userFaceView)
        UserBigVHeaderView mUserFaceView;
        @Bind(R.id.tv_userdesc)
        TextView mTvUserDesc;

        @Bind(R.id.tv_joinNum)
        TextView  mTvJoinNum;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_title)
        TextView mTitle;

        @Bind(R.id.user_name_tv)
        TextView mUserNameTv;

        public ClassRoomListViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
