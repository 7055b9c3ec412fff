/*
 * Shows a list of questions, one row each, with the answerer's name, avatar, badges and like
 * count, plus either an expandable text answer or a voice player. Each time a row is bound, it
 * checks whether the answer belongs to the signed-in user and labels the voice button for that
 * case. For other users' answers, the label shows the price, and paid answers open a payment
 * dialog instead of playing. Playback, like and payment callbacks change the row's QuestionBean
 * and call replaceItem at the position saved on the bean during binding. That call re-runs
 * onBindDefaultViewHolder, so the row redraws with the new state.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.AuthenticationBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.ImgAnimation;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.ExpandableTextView;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.dialog.PayDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as its own header callback, so the base adapter builds the header through
 * onCreateHeaderHolder.
 */
public class PersonalListAdapter extends BaseRecyclerAdapter<QuestionBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    private Context mContext;
    /**
     * Read once, in the constructor. It is compared with each answer's owner to decide the row
     * mode, and it is not re-read if the account changes later.
     */
    private int user_id;
    /**
     * onBindDefaultViewHolder overwrites this for every row: 1 for the user's own answer, 2 for
     * anyone else's. Click handlers copy it into a local, because the field changes as other rows
     * bind.
     */
    private int fromType;
    /**
     * Holds the most recently created payment dialog; showPayDialog replaces it on each call.
     */
    PayDialog payDialog;

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public PersonalListAdapter(Context mContext, int mode) {
        super(mContext, mode);
        this.mContext = mContext;
        user_id = AccountHelper.getUserId(mContext);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected int getItemType(int position) {
        // Every item uses one row type, so every row is built by onCreateDefaultViewHolder.
        return 0;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching it
        // here would add it to the parent twice.
        return new TextViewHolder(mInflater.inflate(R.layout.item_personal_answer, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final QuestionBean item, final int position) {
        if (item != null) {
            final TextViewHolder vh = (TextViewHolder) holder;
            // A null answer counts as someone else's (mode 2), and case 2 then breaks out before
            // it touches the label.
            if (item.getAnswer() != null && item.getAnswer().getUser_id() == user_id) {
                fromType = 1;
            } else {
                fromType = 2;
            }
            //fromtype: 1-表示我的回答:显示点击听听;2-表示他人的回答：显示音频类型(免费，1元等)
            switch (fromType) {
                case 1:
                    vh.mTvVoice.setText("点击听听");
                    break;
                case 2:
                    if (item.getAnswer() == null) {
                        break;
                    }
                    // Only vedioType 2 gets the paid background. Types 0 and 1 share the free
                    // background and differ only in the text that getVedioType returns.
                    if (item.getAnswer().getVedioType() == 2) {
                        vh.mTvVoice.setBackgroundResource(R.drawable.bg_vedio_yiyuan);
                    } else {
                        vh.mTvVoice.setBackgroundResource(R.drawable.bg_vedio_nomoney);
                    }
                    vh.mTvVoice.setText(getVedioType(item.getAnswer()));
                    break;
            }
            vh.mQuestionTitleTv.setText(item.getContent());
            if (item.getAnswer() != null) {
                // A duration of 15 is shown as 15''. A duration of 0 clears the text, so a
                // recycled row does not keep the previous item's length.
                if (item.getAnswer().getDuration() != 0)
                    vh.mTVTime.setText(item.getAnswer().getDuration() + "''");
                else
                    vh.mTVTime.setText("");
                vh.mFollowCountTv.setText(item.getAnswer().getLoveCount() + "");
                //isCanLove:1-表示已点赞，不可再点赞
                if (item.getAnswer().getIsCanLove() == 1) {
                    setLeftImg(vh, 1);
                } else {
                    setLeftImg(vh, 0);
                    vh.mFollowCountTv.setEnabled(true);
                }
                // A disabled view delivers no clicks, so this listener only sends a like while
                // isCanLove is not 1.
                vh.mFollowCountTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addLove(item.getAnswer().getId(), vh, item);
                    }
                });
                final String content = item.getAnswer().getContent();
                // A non-empty text answer hides the voice block and the listen count; an empty one
                // shows them instead. The collapsed flag lives on the bean, so the expanded state
                // survives row recycling.
                if (!TextUtils.isEmpty(content)) {
                    vh.mLisCountTv.setVisibility(View.INVISIBLE);
                    vh.mExpandable_text.setVisibility(View.VISIBLE);
                    vh.mExpandable_text.setText(content, item.getAnswer().isCollapsed());
                    // Writes the user's expand or collapse back to the bean, so the next bind
                    // restores the same state.
                    vh.mExpandable_text.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
                        @Override
                        public void onExpandStateChanged(boolean collapsed) {
                            item.getAnswer().setCollapsed(collapsed);
                        }
                    });
                    vh.rl_type_voice.setVisibility(View.GONE);
                } else {
                    vh.mExpandable_text.setVisibility(View.GONE);
                    vh.rl_type_voice.setVisibility(View.VISIBLE);
                    vh.mLisCountTv.setVisibility(View.VISIBLE);
                    //answerHearedCount:回答获取的音频点击量
                    vh.mLisCountTv.setText("听过" + item.getAnswer().getAnswerHearedCount());
                }
                // The relative time from formatSomeAgo gets 回答 appended, giving text such as
                // "<time>回答".
                vh.mAnswerTimeTv.setText(StringUtils.formatSomeAgo(item.getAnswer().getAddTime()) + "回答");
                if (item.getAnswer().getUserInfo() != null) {
                    vh.mTvName.setText(item.getAnswer().getUserInfo().getRealName());
                    // The avatar field holds a path that is appended to the CDN base URL.
                    String url = "http://cdn.app.example/" + item.getAnswer().getUserInfo().getFace_imgUrl();
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), vh.mIvHeaderView, url);

                    AuthenticationBean authentication = item.getAnswer().getUserInfo().getAuthentication();
                    if (authentication != null) {
                        vh.mCategoryTv.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(authentication.getCategory())) {
                            // parseInt throws NumberFormatException on a non-numeric category. Any
                            // number other than 1 or 2, for example 3, is labelled 企业.
                            int category = Integer.parseInt(authentication.getCategory());
                            if (category == 1) {
                                vh.mCategoryTv.setText("答主");
                            } else if (category == 2) {
                                vh.mCategoryTv.setText("律师");
                            } else {
                                vh.mCategoryTv.setText("企业");
                            }
                        } else {
                            vh.mCategoryTv.setText("");
                        }
                        // INVISIBLE, unlike GONE, keeps the phone badge's space, so the row layout
                        // does not shift between answerers.
                        vh.mPhone.setVisibility(authentication.getIsTel() == 1 ? View.VISIBLE : View.INVISIBLE);
                        vh.mTvLawtype.setText(authentication.getLaw_office_name());
                    } else {
                        vh.mPhone.setVisibility(View.INVISIBLE);
                        vh.mCategoryTv.setVisibility(View.GONE);
                        vh.mTvLawtype.setText("");
                    }
                }
                //播放语音状态
                if (item.getAnswer().isPlaying()) {
                    //说明：开始播放出现动画，停止播放停止动画
                    vh.mIv_voice_anim.setVisibility(View.VISIBLE);
                    ImgAnimation.startPlayingVoiceAnim(vh.mIv_voice_anim);
                    vh.mIv_voice_nor.setVisibility(View.GONE);
                } else {
                    // The animation is stopped before it is hidden, so a recycled row that was
                    // playing does not keep animating out of sight.
                    ImgAnimation.stopVoiceAnim(vh.mIv_voice_anim);
                    vh.mIv_voice_anim.setVisibility(View.GONE);
                    vh.mIv_voice_nor.setVisibility(View.VISIBLE);
                }
                //播放语音文件
                item.setPosition(position);
                // Saves the adapter position on the bean. The playback, like and payment callbacks
                // all pass it to replaceItem to redraw this row.
                vh.mTvVoice.setTag(item);
                //记录当前条目的类型，供点击时使用
                final int itemFromType = fromType;
                vh.mTvVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Asks other listeners to stop their playback before this answer starts.
                        EventBus.getDefault().post(new MessageEvent("stopHomePagePlayMusic"));
                        String playurl = "http://cdn.app.example/" + item.getAnswer().getVedio_url();
                        // In mode 2, a paid answer (vedioType 2) either sends a logged-out user to
                        // login or opens the payment dialog, and does not play. A free or
                        // time-limited answer in mode 2 falls through to default and plays, the
                        // same as the user's own answers.
                        switch (itemFromType) {
                            case 2:
                                if (item.getAnswer().getVedioType() == 2) {
                                    if (!AccountHelper.isLogin()) {
                                        UIHelper.openLogin(mContext);
                                        return;
                                    }
                                    String answerId = item.getAnswer().getId() + "";
                                    // The question id is passed as showPayDialog's first
                                    // parameter, questionId.
                                    String vedioId = item.getAnswer().getQuestion_id() + "";
                                    showPayDialog(vedioId, answerId, item);
                                    break;
                                }
                            default:
                                // When playback is ready, the answer is marked playing, the row is
                                // redrawn to start the animation, and one listen is recorded. On
                                // completion, the answer is marked not playing and the row is
                                // redrawn.
                                MusicUtil.getInstance().playMusic(view, playurl, "正在播放...", new MusicUtil.OnPreparedListener<QuestionBean>() {
                                    @Override
                                    public void listener(QuestionBean answerBean) {
                                        answerBean.getAnswer().setPlaying(true);
                                        replaceItem(answerBean.getPosition(), answerBean);//更新语音状态
                                        addHeared(answerBean.getAnswer());  //记录播放记录
                                    }
                                }, new MusicUtil.OnCompletedListener<QuestionBean>() {
                                    @Override
                                    public void completedListener(QuestionBean answrerBean) {
                                        answrerBean.getAnswer().setPlaying(false);
                                        replaceItem(answrerBean.getPosition(), answrerBean);
                                    }
                                });
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * 添加回答音频播放量
     */
    private void addHeared(AnswerBean item) {
        // Sends the user id, answer id and voice type as strings. mContext must be an
        // RxAppCompatActivity, or this cast throws.
        AppLinkApi.addHeared(AccountHelper.getUserId(mContext) + "", item.getId() + "", item.getVedioType() + "", (RxAppCompatActivity) mContext, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String o) {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only shows a toast with the error message. The row's listen
                // count is not changed.
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 点赞
     */
    private void addLove(int answerId, final TextViewHolder holder, final QuestionBean item) {
        // Also requires mContext to be an RxAppCompatActivity. On success the count is updated
        // locally, for example from 4 to 5, and isCanLove is set to 1. The redraw then shows the
        // liked icon and disables further likes.
        AppLinkApi.addLove(AccountHelper.getUserId(mContext) + "", "1", answerId + "", (RxAppCompatActivity) mContext, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                ToastUtils.show("点赞成功");
                int newLoveCount = item.getAnswer().getLoveCount() + 1;
                item.getAnswer().setLoveCount(newLoveCount);
                item.getAnswer().setIsCanLove(1);
                replaceItem(item.getPosition(), item);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    //是否点赞
    private void setLeftImg(TextViewHolder holder, int num) {
        // setBounds is needed because setCompoundDrawables draws using the drawable's bounds;
        // without it the icon would have no size. The padding of 10 is in pixels.
        if (num == 1) {
            holder.mFollowCountTv.setEnabled(false);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.home_icon_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mFollowCountTv.setCompoundDrawables(drawable, null, null, null);
            holder.mFollowCountTv.setCompoundDrawablePadding(10);
        } else {
            holder.mFollowCountTv.setEnabled(true);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.home_icon_notlike);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mFollowCountTv.setCompoundDrawables(drawable, null, null, null);
            holder.mFollowCountTv.setCompoundDrawablePadding(10);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the ViewBinder for this
     * class.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_voice)
        MyFrontTextView mTvVoice;              //听听
        @Bind(R.id.iv_voice_nor)
        ImageView mIv_voice_nor;              //声音  图片
        @Bind(R.id.iv_voice_anim)
        ImageView mIv_voice_anim;              //声音 播发图片
        @Bind(R.id.question_title_tv)
        MyFrontTextView mQuestionTitleTv;       //问题内容
        @Bind(R.id.iv_headerView)
        CircleImageView mIvHeaderView;
        @Bind(R.id.tv_name)
        MyFrontTextView mTvName;
        @Bind(R.id.tv_lawtype)
        MyFrontTextView mTvLawtype;                //律所名称
        @Bind(R.id.answer_time_tv)
        MyFrontTextView mAnswerTimeTv;            //多久回答
        @Bind(R.id.lis_count_tv)
        MyFrontTextView mLisCountTv;               //听过人数
        @Bind(R.id.follow_count_tv)
        MyFrontTextView mFollowCountTv;            //点赞数
        @Bind(R.id.expandable_text)
        ExpandableTextView mExpandable_text;       //文字回答
        @Bind(R.id.rl_type_voice)
        RelativeLayout rl_type_voice;
        @Bind(R.id.question_perfect)
        MyFrontTextView mTVPerfect;
        @Bind(R.id.tv_time)
        MyFrontTextView mTVTime;
        @Bind(R.id.phone)
        MyFrontTextView mPhone;
        @Bind(R.id.category_tv)
        MyFrontTextView mCategoryTv;

        public TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 获取语音类型
     */
    public String getVedioType(AnswerBean item) {
        // 0 gives 点击听听, 1 gives 限时听听, and any other value, for example 2, gives 1元听听.
        int vedioType = item.getVedioType();
        String vedioTypeTxt = "";
        //vedioType:语音类型：0-免费，1-限时，其他-1元
        if (vedioType == 0) {
            vedioTypeTxt = "点击听听";
        } else if (vedioType == 1) {
            vedioTypeTxt = "限时听听";
        } else {
            vedioTypeTxt = "1元听听";
        }
        return vedioTypeTxt;
    }

    /**
     * 显示1元的弹框
     */
    public void showPayDialog(String questionId, String answerId, final QuestionBean questionBean) {
        // A new dialog is built on every call, and the field keeps only the latest one.
        payDialog = new PayDialog(mContext, questionId, answerId);
        payDialog.setFromType(6);
        // After payment, setting vedioType to 0 and redrawing the row makes it show the free
        // label, and its next click plays directly.
        payDialog.setmOnPaySuccessedListener(new PayDialog.OnPaySuccessedListener() {
            @Override
            public void onPaySuccessed() {
                AnswerBean answerBean = questionBean.getAnswer();
                if (answerBean != null) {
                    answerBean.setVedioType(0);
                    notifItemData(questionBean);
                }
            }
        });
        payDialog.show();
    }

    /**
     * 当购买成功以后(更新Item)
     */
    public void notifItemData(QuestionBean item) {
        // Assumes getAnswer() is non-null, which the pay callback checks before calling this.
        item.getAnswer().setVedioType(0);
        replaceItem(item.getPosition(), item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the header view held by the base adapter.
        return new HeaderViewHolder(mHeaderView);
    }

    /**
     * The header needs no per-position data, so binding does nothing.
     */
    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
