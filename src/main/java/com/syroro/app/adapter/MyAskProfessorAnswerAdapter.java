/*
 * Shows the user's own questions in a RecyclerView list, one row per QuestionBean, with the
 * professor's answer when there is one. BaseRecyclerAdapter asks for holders through
 * onCreateDefaultViewHolder and fills them through onBindDefaultViewHolder. An answer is shown
 * either as expandable text or as a voice clip. The clip plays through the shared MusicUtil player
 * after an EventBus message asks other playback to stop. Each answer's expanded or collapsed state
 * is kept in the answer bean itself, so it survives the row being recycled and bound again.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.UserLawTypeBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.utils.ImgAnimation;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.ExpandableTextView;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.UserBigVHeaderView;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的提问adapter
 */
public class MyAskProfessorAnswerAdapter extends BaseRecyclerAdapter<QuestionBean> {

    public MyAskProfessorAnswerAdapter(Context context, int width) {
        super(context, width);
    }

    /**
     * Every row has the same view type, so all rows use one layout and one holder class.
     */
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
        // The parent is passed only for layout parameters; false leaves attaching the row to
        // RecyclerView.
        return new TextViewHolder(mInflater.inflate(R.layout.item_my_ask_professor_answer, parent, false));
    }


    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final QuestionBean item, int position) {
        // A null item skips all binding, so the holder keeps whatever it showed before.
        if (item != null) {
            final TextViewHolder vh=(TextViewHolder) holder;
            //提问标题
            vh.mQuestionTitleTv.setText(item.getContent());
            //回答时间
            vh.mAnswerTimeTv.setText(StringUtils.formatYearMonthDayNew(item.getAddTime()));

            // An answered question shows the professor block; an unanswered one hides it.
            if (item.getAnswer()!=null){
                vh.mAnsweredTv.setText("已回答");
                vh.mProfessorLr.setVisibility(View.VISIBLE);

                //回答者信息
                vh.mTvName.setText("");
                vh.mTvLawtype.setText("");
                if (item.getAnswer().getUserInfo()==null){
                    vh.mIvHeaderView.setImageUrl(null);
                }
                if (item.getAnswer().getUserInfo()!=null){
                    vh.mIvHeaderView.setImageUrl(item.getAnswer().getUserInfo().getFace_imgUrl());
                    vh.mTvName.setText(item.getAnswer().getUserInfo().getRealName());

                    // Joins the titles of all law types that have a non-null getLawType with "、"
                    // and no leading separator. For example, types titled A, (null), B give "A、B".
                    if (item.getAnswer().getUserInfo().getLawTypes()!=null&&item.getAnswer().getUserInfo().getLawTypes().size()>0){
                        StringBuffer buffer = new StringBuffer();
                        for (int index = 0; index < item.getAnswer().getUserInfo().getLawTypes().size(); index++) {
                            if (((UserLawTypeBean) item.getAnswer().getUserInfo().getLawTypes().get(index)).getLawType()!=null){
                                String title = ((UserLawTypeBean) item.getAnswer().getUserInfo().getLawTypes().get(index)).getLawType().getTitle();
                                if (buffer.length() == 0) {
                                    buffer.append(title);
                                } else {
                                    buffer.append("、" + title);
                                }
                            }
                        }
                        vh.mTvLawtype.setText(buffer);
                    }
                }
                //回答文字内容
                String content = item.getAnswer().getContent();
                // Non-empty text shows the expandable text and hides the voice block. A null or
                // empty text shows the voice block instead.
                if (!TextUtils.isEmpty(content)){
                    vh.mExpandable_text.setVisibility(View.VISIBLE);
                    // Passing the stored collapsed flag restores the row's earlier expanded state.
                    // The listener writes each change back into the answer bean so the next bind
                    // sees it.
                    vh.mExpandable_text.setText(content, item.getAnswer().isCollapsed());
                    vh.mExpandable_text.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
                        @Override
                        public void onExpandStateChanged(boolean isCollapsed) {
                            item.getAnswer().setCollapsed(isCollapsed);
                        }
                    });

                    vh.rl_type_voice.setVisibility(View.GONE);
                }else {
                    vh.mExpandable_text.setVisibility(View.GONE);
                    vh.rl_type_voice.setVisibility(View.VISIBLE);
                }

                //回答语音内容
                vh.mTvVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //停止首页播放器
                        EventBus.getDefault().post(new MessageEvent("stopHomePagePlayMusic"));
                        // The clip address is a fixed base with the answer's stored path appended.
                        String url = "http://cdn.app.example/" + item.getAnswer().getVedio_url();
                        // Playback starts only once the player is prepared. Then the label changes
                        // to the playing text and the animated icon replaces the still one. On
                        // completion the label, icons and animation are put back.
                        MusicUtil.getInstance().playMusic(vh.mTvVoice, url, new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                vh.mTvVoice.setText("正在播放...");
                                MusicUtil.getInstance().getMediaPlayer().start();
                                ImgAnimation.startPlayingVoiceAnim(vh.mIvVoiceAnim);
                                vh.mIvVoiceNor.setVisibility(View.GONE);
                                vh.mIvVoiceAnim.setVisibility(View.VISIBLE);
                            }
                        }, new MusicUtil.OnPlayCompletedListener() {
                            @Override
                            public void onPlayCompleted() {
                                vh.mTvVoice.setText("点击播放");
                                ImgAnimation.stopVoiceAnim(vh.mIvVoiceAnim);
                                vh.mIvVoiceNor.setVisibility(View.VISIBLE);
                                vh.mIvVoiceAnim.setVisibility(View.GONE);
                            }
                        });
                    }
                });


            }else {
                // Unanswered questions show the unanswered label and hide the professor block
                // entirely.
                vh.mAnsweredTv.setText("未回答");
                vh.mProfessorLr.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the row's views. Its constructor binds them through ButterKnife, so each field needs a
     * matching lookup in the companion view binder.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.question_title_tv)
        MyFrontTextView mQuestionTitleTv;
        @Bind(R.id.iv_headerView)
        UserBigVHeaderView mIvHeaderView;
        @Bind(R.id.tv_name)
        MyFrontTextView mTvName;
        @Bind(R.id.tv_lawtype)
        MyFrontTextView mTvLawtype;
        @Bind(R.id.tv_voice)
        MyFrontTextView mTvVoice;
        @Bind(R.id.iv_voice_nor)
        ImageView mIvVoiceNor;
        @Bind(R.id.iv_voice_anim)
        ImageView mIvVoiceAnim;
        @Bind(R.id.answered_tv)
        MyFrontTextView mAnsweredTv;
        @Bind(R.id.answer_time_tv)
        MyFrontTextView mAnswerTimeTv;
        @Bind(R.id.professor_lr)
        LinearLayout mProfessorLr;
        @Bind(R.id.expandable_text)
        ExpandableTextView mExpandable_text;
        @Bind(R.id.rl_type_voice)
        RelativeLayout rl_type_voice;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
