/*
 * Lists classrooms below a header view on BaseRecyclerAdapter. Each row shows the title,
 * introduction, join count, price, and a relative time of the newest reply. It also shows the
 * lecturer's face, which is loaded from a fixed address prefix plus the user's image path. The
 * header holder wraps the base class's mHeaderView, and the constructor registers the adapter as
 * its own header callback.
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

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.RoundRectImageView;

public class HomeClassRoomListAdapter extends BaseRecyclerAdapter<ClassroomBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public HomeClassRoomListAdapter(Context context, int mode) {
        super(context, mode);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent (without attaching) applies the root's layout_ attributes
        // from the XML to the row.
        return new ClassRoomListViewHolder(mInflater.inflate(R.layout.item_homeclassroomlist, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassroomBean item, int position) {
        if (item != null) {
            ClassRoomListViewHolder iholder = (ClassRoomListViewHolder) holder;

            iholder.mTitle.setText(item.getTitle());
            // formatSomeAgo turns the newest reply time into relative text. When that text is
            // empty, the field is cleared instead of showing the suffix alone, which also removes
            // text left over from a recycled row.
            String timeAgo = StringUtils.formatSomeAgo(item.getNewestTime());
            if (!TextUtils.isEmpty(timeAgo)) {
                iholder.mTvTime.setText(timeAgo + "主讲回复");
            } else {
                iholder.mTvTime.setText("");
            }

            iholder.mTvUserDesc.setText(item.getIntroduce());
            // Built by concatenation, so a count of 12 shows as "12人参加" and a price of 99 as
            // "¥99".
            iholder.mTvJoinNum.setText(item.getInclass_count() + "人参加");
            iholder.mTvPrice.setText("¥" + item.getPrice());

            final UserInfoBean mInfo = item.getUserInfo();
            // Without user info the image is cleared so a recycled row does not keep the previous
            // face.
            if (mInfo != null) {
                ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), iholder.mUserFaceView, "http://cdn.appimages.example/" + mInfo.getFace_imgUrl());
            } else {
                iholder.mUserFaceView.setImageDrawable(null);
            }


        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the header view held by the base class, and onBindHeaderHolder adds nothing to it.
        return new HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching view
     * binder, so they are set before the adapter binds data.
     */
    class ClassRoomListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.userFaceView)
        RoundRectImageView mUserFaceView;
        @Bind(R.id.tv_title)
        TextView mTitle;
        @Bind(R.id.tv_userdesc)
        TextView mTvUserDesc;
        @Bind(R.id.tv_joinNum)
        TextView mTvJoinNum;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_price)
        TextView mTvPrice;

        public ClassRoomListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
