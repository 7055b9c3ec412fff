/*
 * Lists ClassVideoBean sections with title and formatted duration, tracks which row is selected,
 * and turns a tap into play or stop events posted on EventBus. The selected index mSelect drives
 * the play icon and title colour of every row, and changeSelected toggles it and rebinds the whole
 * list. A tap is checked first for login and then for isInClassRoom; before the selection changes,
 * music that MusicUtil reports as playing is stopped through two events.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.classroom.ClassVideoBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.service.MusicService;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.classroom.ClassRoomDetailActivity;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ClassVideoDetailAdapter extends BaseRecyclerAdapter<ClassVideoBean> {
    /**
     * Read by the click listener when the tap happens; setting it does not rebind rows.
     */
    boolean isInClassRoom;
    MusicService.MyBinder myBinder;
    /**
     * Position of the selected row; 100 is the starting value and the value changeSelected stores
     * when the same row is tapped again.
     */
    int mSelect = 100;

    public ClassVideoDetailAdapter(Context context, int layout) {
        super(context, layout);
    }

    public void setInClassRoom(boolean inClassRoom) {
        isInClassRoom = inClassRoom;
    }

    public void setMyBinder(MusicService.MyBinder myBinder) {
        this.myBinder = myBinder;
    }

    @Override
    protected int getItemType(int position) {
        return position;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ClassSectionViewHolder(mInflater.inflate(R.layout.item_class, null));
    }

    /**
     * Toggles the selection and rebinds every row so both the old and new selection update. E.g.
     * from 100, changeSelected(2) sets 2; calling changeSelected(2) again sets 100.
     */
    public void changeSelected(int index) {
        if (index != mSelect) {
            mSelect = index;
        } else {
            mSelect = 100;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final ClassVideoBean item, final int position) {
        if (item != null) {
            ClassSectionViewHolder myHolder = (ClassSectionViewHolder) holder;
            myHolder.tv_title.setText(item.getVideo_title());
            String time = StringUtils.timeParseTOminutes(item.getVideo_duration());
            myHolder.tv_time.setText(time);
            // The bean records its adapter position and is stored as the container's tag, so the
            // listener reads the item from the clicked view.
            item.setPosition(position);
            myHolder.mll_playVedio.setTag(item);
            // The selected row gets xx_icon_bf and a #1595e7 title, every other row xx_icon_zt and
            // #666666; both are recomputed on each bind because views are recycled.
            myHolder.iv_play.setBackgroundResource(mSelect == position ? R.mipmap.xx_icon_bf : R.mipmap.xx_icon_zt);
            myHolder.tv_shiting.setVisibility(View.GONE);
            int color = mSelect== position ? Color.parseColor("#1595e7") : Color.parseColor("#666666");
            myHolder.tv_title.setTextColor(color);
            myHolder.mll_playVedio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClassVideoBean tag = (ClassVideoBean) v.getTag();
                    if (AccountHelper.isLogin()) {
                        if (isInClassRoom) {
                            // Two stop events are posted, one named for the QA page and one for
                            // the home page.
                            if (MusicUtil.getInstance().isPlayIngMusic()) {
                                EventBus.getDefault().post(new MessageEvent("stopQAPagePlayMusic"));

                                EventBus.getDefault().post(new MessageEvent("stopHomePagePlayMusic"));
                            }

                            // changeSelected runs first, so the check below sees the new value:
                            // tapping an unselected row makes mSelect equal position and posts
                            // messagePlayVideo, while tapping the selected row resets it to 100
                            // and posts messageStopVideo. Both carry the video URL behind the CDN
                            // prefix.
                            changeSelected(position);
                            if (mSelect == position) {
                                MessageEvent mMessageEvent = new MessageEvent("messagePlayVideo");
                                mMessageEvent.setParams("http://cdn.lawclass.example/" + tag.getVideo_url());
                                EventBus.getDefault().post(mMessageEvent);
                            } else {
                                MessageEvent mMessageEvent = new MessageEvent("messageStopVideo");
                                mMessageEvent.setParams("http://cdn.lawclass.example/" + tag.getVideo_url());
                                EventBus.getDefault().post(mMessageEvent);
                            }

                        } else {
                            // A logged-in user outside the classroom only gets a toast, and the
                            // selection is left unchanged.
                            ToastUtils.show("请您购买课程");
                        }

                    } else {
                        // 未登录时跳转到登录页面
                        if (!AccountHelper.isLogin() || AccountHelper.getIsWxUser() == -1) {
                            // UIHelper.openLogin is called with ClassRoomDetailActivity.class
                            // alongside the context.
                            UIHelper.openLogin(mContext, ClassRoomDetailActivity.class);
                        }
                    }
                }
            });
        }
    }


    /**
     * onCreateDefaultViewHolder here only ever builds ClassSectionViewHolder, not this holder.
     */
    class ClassTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tv_title;

        public ClassTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fields are bound by ButterKnife in the constructor.
     */
    class ClassSectionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_shiting)
        TextView tv_shiting;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.iv_play)
        ImageView iv_play;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.ll_playVedio)
        LinearLayout mll_playVedio;

        public ClassSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
