/*
 * Shows a course's contents list, mixing chapter title rows (item type 0x0100) with playable
 * section rows (0x0200). Taps and seek-bar drags on a section become calls on the music service's
 * MyBinder. Callers must hand over the binder with setMyBinder before a user can tap play or drag
 * a bar, and setInClassRoom hides the trial label. Each bind records the position on the bean and
 * tags the play area with that bean, so the tap handler reads it back from the tapped view. A
 * section's icon, title colour, time text, bar visibility and progress all follow the bean's
 * isPlaying flag and stored progress.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.classroom.ClassSectionBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.service.MusicService;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.classroom.ClassRoomDetailActivity;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.mSeekBar;

import org.greenrobot.eventbus.EventBus;

public class ClassDetailAdapter extends BaseRecyclerAdapter<ClassSectionBean> {

    @Override
    protected int getItemType(int position) {
        // The bean's own type code drives both holder creation and binding.
        return mItems.get(position).getItemType();
    }

    public ClassDetailAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mRecycleHolder = null;
        switch (viewType) {
            // Only these two codes produce a holder; any other value returns null.
            case 0x0100:
                // Inflated without a parent, so the row's root layout params from the XML are
                // dropped.
                View mTitle = mInflater.inflate(R.layout.item_classtitle, null);
                mRecycleHolder = new ClassTitleViewHolder(mTitle);
                break;
            case 0x0200:
                View mClass = mInflater.inflate(R.layout.item_class, null);
                mRecycleHolder = new ClassSectionViewHolder(mClass);
                break;
        }
        return mRecycleHolder;
    }

    @Override
    public void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final ClassSectionBean item, final int position) {
        if (item != null) {
            //item类型
            switch (item.getItemType()) {
                //标题
                case 0x0100:
                    ClassTitleViewHolder mTitleHolder = (ClassTitleViewHolder) holder;
                    mTitleHolder.tv_title.setText(item.getTitle());
                    break;

                //目录section
                case 0x0200:
                    final ClassSectionViewHolder mClassHolder = (ClassSectionViewHolder) holder;
                    mClassHolder.tv_title.setText(item.getTitle());

                    //时间
                    final String time = StringUtils.timeParseTOminutes(item.getDuration());
                    mClassHolder.tv_time.setText(time);

                    //是否试听
                    mClassHolder.tv_shiting.setVisibility(item.getIsfree() == 1 ? View.VISIBLE : View.GONE);
                    // Inside the classroom the trial label is hidden whatever isfree holds,
                    // overriding the line above.
                    if (isInClassRoom){
                        mClassHolder.tv_shiting.setVisibility(View.GONE);
                    }

                    // Recording the position and tagging the play area lets the click handler
                    // recover this bean from the tapped view. The tag and the captured item are
                    // the same object, since both come from this bind.
                    item.setPosition(position);
                    mClassHolder.mll_playVedio.setTag(item);
                    //播放图标
                    mClassHolder.iv_play.setBackgroundResource(item.isPlaying() ? R.mipmap.xx_icon_bf : R.mipmap.xx_icon_zt);
                    //时间和进度条
                    mClassHolder.tv_time.setVisibility(item.isPlaying() ? View.GONE : View.VISIBLE);

                    //字体颜色
                    int titleColor = item.isPlaying() ? Color.parseColor("#1595e7") : Color.parseColor("#666666");
                    // The title colour is reset on every bind, so a recycled row never keeps
                    // another section's playing colour.
                    mClassHolder.tv_title.setTextColor(titleColor);

                    //进度条总长
                    int sumTime = (int) item.getDuration();
                    // The max is in milliseconds, taken from the duration in seconds after an int
                    // cast. A 90-second section gives 90000, the same units onProgressChanged
                    // divides by 1000.
                    mClassHolder.seekbar.setMax(sumTime * 1000);
                    //是否展示
                    if (item.isPlaying()) {
                        // Only a playing section shows the bar, and its time text is hidden at the
                        // same time, so one of the two is visible.
                        mClassHolder.seekbar.setVisibility(View.VISIBLE);
                    } else {
                        mClassHolder.seekbar.setVisibility(View.GONE);
                    }
                    // Progress is restored from the bean on every bind, in the same millisecond
                    // units as the max.
                    mClassHolder.seekbar.setProgress(item.getProgressPosition());

                    //播放按钮点击事件
                    mClassHolder.mll_playVedio.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ClassSectionBean tag = (ClassSectionBean) v.getTag();
                            // Logged-out users are sent to the login screen, with
                            // ClassRoomDetailActivity passed to openLogin.
                            if (!AccountHelper.isLogin()) {
                                if (!AccountHelper.isLogin() || AccountHelper.getIsWxUser() == -1) {
                                    UIHelper.openLogin(mContext, ClassRoomDetailActivity.class);
                                }
                            } else {
                                // An isfree value of 0 blocks playback with a toast asking the
                                // user to buy the course. Any other value is playable.
                                if (tag.getIsfree() == 0) {
                                    ToastUtils.show("请您购买课程");
                                } else {
                                    //播放
                                    if (MusicUtil.getInstance().isPlayIngMusic()) {
                                        // When other music is playing, two message events ask the
                                        // Q&A page and the home page to stop their playback before
                                        // this section is paused or played.
                                        EventBus.getDefault().post(new MessageEvent("stopQAPagePlayMusic"));
                                        EventBus.getDefault().post(new MessageEvent("stopHomePagePlayMusic"));
                                    }

                                    // A playing section gets pauseMusic then stopCurrProgress.
                                    // Otherwise the binder gets PlayMusic with this bean, then
                                    // getCurrProgress.
                                    if (tag.isPlaying()) {
                                        myBinder.pauseMusic();
                                        myBinder.stopCurrProgress();
                                    } else {
                                        myBinder.PlayMusic(item);
                                        myBinder.getCurrProgress();
                                    }
                                }
                            }
                        }
                    });

                    //进度条拖动
                    mClassHolder.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Progress is in milliseconds. For example, 75500 gives 75 seconds,
                            // which is formatted and shown on the bar as current/total, with time
                            // as the total.
                            int second = progress / 1000;
                            String currTime = StringUtils.timeParseTOminutes(second);
                            mClassHolder.seekbar.SetValue(currTime + "/" + time);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            // Halts the binder's progress calls for the drag. onStopTrackingTouch
                            // restarts them.
                            myBinder.stopCurrProgress();
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // The dropped position, in milliseconds, is read before progress calls
                            // restart and is then passed to seekToPositon.
                            int questionMark = seekBar.getProgress();
                            myBinder.getCurrProgress();
                            myBinder.seekToPositon(questionMark);
                        }
                    });
                    break;
            }
        }

    }

    //标题
    class ClassTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tv_title;

        public ClassTitleViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills tv_title through the matching ViewBinder class.
            ButterKnife.bind(this, view);
        }
    }

    //section
    class ClassSectionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_shiting)
        TextView tv_shiting;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.iv_play)
        ImageView iv_play;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.seekbar)
        mSeekBar seekbar;
        @Bind(R.id.ll_playVedio)
        LinearLayout mll_playVedio;

        public ClassSectionViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills all six section fields, and fails if the row lacks any of
            // their ids.
            ButterKnife.bind(this, view);
        }
    }

    //是否在课堂中
    boolean isInClassRoom;

    /**
     * Read during binding only, so rows already on screen keep their trial label until they are
     * rebound.
     */
    public void setInClassRoom(boolean inClassRoom) {
        isInClassRoom = inClassRoom;
    }

    MusicService.MyBinder myBinder;

    public void setMyBinder(MusicService.MyBinder mBinder) {
        // Every section's listeners call this binder without a null check, so it must be set
        // before the user taps play or drags a bar.
        this.myBinder = mBinder;
    }
}
