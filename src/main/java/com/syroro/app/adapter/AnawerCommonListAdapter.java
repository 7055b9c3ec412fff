/*
 * Shows AnswerBean items as RecyclerView rows and handles each row's actions: playing an answer's
 * audio, paying to unlock it, liking it and choosing the best answer. onBindDefaultViewHolder
 * first resets the reused row, then applies the fromType-specific reward display, the best-answer
 * badge, the audio label, the like state, the text or voice body, the author info and the playing
 * state, in that order, so later steps can overwrite earlier ones. Network and playback callbacks
 * change the AnswerBean and call replaceItem with the position stored on the bean to redraw that
 * row. mCurrentBean carries the clicked answer from the audio click to the pay-success callback.
 */
package com.syroro.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.syroro.app.bean.user.AuthenticationBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.BigDecimalUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 回答列表
 */

public class AnawerCommonListAdapter extends BaseRecyclerAdapter<AnswerBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    /**
     * A new dialog replaces this one on each showPayDialog call.
     */
    PayDialog payDialog;
    /**
     * Chooses the per-screen branch in onBindDefaultViewHolder. It is 0 until setFromType is
     * called, and 0, 1, 6 and any unlisted value leave the question title and reward views
     * untouched.
     */
    private int fromType;
    /**
     * The answer whose audio button was clicked last; the pay-success callback reads it to unlock
     * that answer.
     */
    private AnswerBean mCurrentBean;

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public AnswerBean getmCurrentBean() {
        return mCurrentBean;
    }

    public void setmCurrentBean(AnswerBean mCurrentBean) {
        this.mCurrentBean = mCurrentBean;
    }

    /**
     * Registers itself as the header callback, so the base adapter builds the header row through
     * onCreateHeaderHolder.
     */
    public AnawerCommonListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        setOnLoadingHeaderCallBack(this);
    }

    /**
     * Every position reports type 0, so all non-header rows share the single default holder.
     */
    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent,
                                                                int viewType) {
        return new TextViewHolder(mInflater.inflate(R.layout.item_personal_answer, parent, false));
    }

    /**
     * Holders are reused, so every view whose state depends on the item is set again here, either
     * explicitly or by a helper.
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final AnswerBean item, int position) {
        if (item != null) {
            final TextViewHolder vh = (TextViewHolder) holder;
            // Clears the best-answer view left over from the previous item; showReward or
            // showGoodAnwser turn it back on when they apply.
            vh.mTVPerfect.setVisibility(View.GONE);
            vh.mTVPerfect.setOnClickListener(null);
            vh.mTVPerfect.setClickable(false);
            // For example, fromType 3 hides the question title and runs showReward; case 1 does
            // neither.
            switch (fromType) {
                case 1:
                    break;
                case 2:
                    vh.mQuestionTitleTv.setVisibility(View.GONE);
                    break;
                case 3:
                    vh.mQuestionTitleTv.setVisibility(View.GONE);
                    showReward(item, vh);
                    break;
                case 4:
                    vh.mQuestionTitleTv.setVisibility(View.GONE);
                    showReward(item, vh);
                    break;
                case 5:
                    vh.mQuestionTitleTv.setVisibility(View.GONE);
                    showReward(item, vh);
                    break;
                case 7:
                    vh.mQuestionTitleTv.setVisibility(View.GONE);
                    showReward(item, vh);
                    break;
                case 8:
                    vh.mQuestionTitleTv.setVisibility(View.GONE);
                    showReward(item, vh);
                    break;
            }
            // Runs only when fpjj is 1 and after showReward, so it can overwrite what showReward
            // did to mTVPerfect.
            if (item.getQuestion() != null && item.getQuestion().getFpjj() == 1) {
                showGoodAnwser(item, vh);
            }
            // Runs after showReward and sets the audio label again. If the current user asked the
            // question or wrote the answer, the label becomes "点击听听".
            showVoideTitle(item, vh);
            String content = item.getContent();
            vh.mFollowCountTv.setText("" + item.getLoveCount());

            // A duration of 45 shows as "45''"; a duration of 0 shows nothing.
            if (item.getDuration() != 0) {
                vh.mTVTime.setText(item.getDuration() + "''");
            } else {
                vh.mTVTime.setText("");
            }

            // isCanLove 1 means already liked: setLeftImg disables the counter, so a second tap
            // does nothing. For 0 the counter is enabled again after setLeftImg disabled it.
            if (item.getIsCanLove() == 1) {
                setLeftImg(vh, mContext.getResources().getDrawable(R.mipmap.home_icon_like));
            } else {
                setLeftImg(vh, mContext.getResources().getDrawable(R.mipmap.home_icon_notlike));
                vh.mFollowCountTv.setEnabled(true);
            }
            vh.mFollowCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addLove(item.getId(), vh, item);
                }
            });
            // Text answers show the expandable text, hide the voice block and blank the listen
            // count. Voice answers show the block with a count, for example 12 becomes "12人听过".
            if (!TextUtils.isEmpty(content)) {
                vh.mExpandable_text.setVisibility(View.VISIBLE);
                vh.mExpandable_text.setText(content, item.isCollapsed());
                // The collapsed state is saved on the bean, so the setText call above restores it
                // when the row is bound again.
                vh.mExpandable_text.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
                    @Override
                    public void onExpandStateChanged(boolean collapsed) {
                        item.setCollapsed(collapsed);
                    }
                });
                vh.rl_type_voice.setVisibility(View.GONE);
                vh.mLisCountTv.setVisibility(View.VISIBLE);
                vh.mLisCountTv.setText("");
            } else {
                vh.mExpandable_text.setVisibility(View.GONE);
                vh.rl_type_voice.setVisibility(View.VISIBLE);
                vh.mLisCountTv.setVisibility(View.VISIBLE);
                vh.mLisCountTv.setText(item.getAnswerHearedCount() + "人听过");
            }
            vh.mQuestionTitleTv.setText(item.getQuestion() != null ? item.getQuestion().getContent() : "");

            UserInfoBean mUserInfo = item.getUserInfo();
            if (item.getUserInfo() != null) {
                vh.mTvName.setText(item.getUserInfo().getRealName());
                // The avatar URL is a fixed media host prefix joined with the user's relative
                // image path.
                String avatarUrl = "http://cdn.media-host.example/" + item.getUserInfo().getFace_imgUrl();
                ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), vh.mIvHeaderView, avatarUrl);
                // 显示头像
                AuthenticationBean mAuthentication = mUserInfo.getAuthentication();
                if (mAuthentication != null) {
                    vh.mCategoryTv.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mAuthentication.getCategory())) {
                        // Category "1" shows 答主, "2" shows 律师, and any other number shows 企业.
                        int type = Integer.parseInt(mAuthentication.getCategory());
                        if (type == 1) {
                            vh.mCategoryTv.setText("答主");
                        } else if (type == 2) {
                            vh.mCategoryTv.setText("律师");
                        } else {
                            vh.mCategoryTv.setText("企业");//企业用户
                        }
                    }
                    // INVISIBLE, unlike GONE, keeps the phone view's space, so the row layout does
                    // not shift.
                    if (mAuthentication.getIsTel() == 1) {
                        vh.mPhone.setVisibility(View.VISIBLE);
                    } else {
                        vh.mPhone.setVisibility(View.INVISIBLE);
                    }
                    vh.mTvLawtype.setText(mAuthentication.getLaw_office_name());

                } else {
                    vh.mPhone.setVisibility(View.INVISIBLE);
                    vh.mCategoryTv.setVisibility(View.GONE);
                    vh.mTvLawtype.setText("");
                }
            }

            // The answer-time view is hidden in every row.
            vh.mAnswerTimeTv.setVisibility(View.GONE);
            // The play state comes from the bean; the playback callbacks below flip it and redraw
            // the row, so the animation follows the player.
            if (item.isPlaying()) {
                vh.mIv_voice_anim.setVisibility(View.VISIBLE);
                ImgAnimation.startPlayingVoiceAnim(vh.mIv_voice_anim);
                vh.mIv_voice_nor.setVisibility(View.GONE);
            } else {
                ImgAnimation.stopVoiceAnim(vh.mIv_voice_anim);
                vh.mIv_voice_anim.setVisibility(View.GONE);
                vh.mIv_voice_nor.setVisibility(View.VISIBLE);
            }
            // The position is stored on the bean; the playback, like and pay callbacks pass it to
            // replaceItem.
            item.setPosition(position);
            // The tag carries the bound bean into the click handler, which reads it back with
            // getTag.
            vh.mTvVoice.setTag(item);
            vh.mTvVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String vedioUrl = "http://cdn.media-host.example/" + item.getVedio_url();
                    AnswerBean bean = (AnswerBean) v.getTag();
                    String price = getVedioType(bean);
                    setmCurrentBean(bean);
                    // Payment is required only when the question exists, the current user is
                    // neither the asker nor the answerer, and vedioType is 2. For example,
                    // vedioType 1 plays without payment.
                    if (item.getQuestion() != null && item.getQuestion().getUser_id() != AccountHelper.getUserId(AppContext.getInstance())//获取自己的id·
                            && item.getUser_id() != AccountHelper.getUserId(AppContext.getInstance())//加入判断提问者与回答者是否一致（自问自答）
                            && bean.getVedioType() == 2) {
                        if (!AccountHelper.isLogin()) {
                            UIHelper.openLogin(mContext);
                        } else {
                            // The answer's own id goes in as the dialog's first argument and its
                            // question id as the second.
                            String questionId = bean.getId() + "";
                            String answerId = bean.getQuestion_id() + "";
                            showPayDialog(answerId, questionId);
                        }

                    } else {
                        // Posts "stopHomePagePlayMusic" before this row's playback starts.
                        EventBus.getDefault().post(new MessageEvent("stopHomePagePlayMusic"));
                        MusicUtil.getInstance().playMusic(v, vedioUrl, price, new MusicUtil.OnPreparedListener<AnswerBean>() {
                            @Override
                            public void listener(AnswerBean item) {
                                // When the player is prepared, the bean is marked playing, the row
                                // is redrawn with the animation, and the listen is reported to the
                                // server.
                                item.setPlaying(true);
                                replaceItem(item.getPosition(), item);
                                addHeared(item);
                            }
                        }, new MusicUtil.OnCompletedListener<AnswerBean>() {
                            @Override
                            public void completedListener(AnswerBean item) {
                                // When playback completes, the bean is marked not playing and the
                                // row returns to the static icon.
                                item.setPlaying(false);
                                replaceItem(item.getPosition(), item);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Reports a listen with the user id, the answer id and vedioType, all as strings. mContext
     * must be an RxAppCompatActivity or the cast fails. Success is ignored; on error the message
     * is shown as a toast.
     */
    private void addHeared(AnswerBean item) {
        AppLinkApi.addHeared(AccountHelper.getUserId(mContext) + "", item.getId() + "", item.getVedioType() + "", (RxAppCompatActivity) mContext, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String entityResulte) {


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Each call builds a new dialog with fromType 6. On a successful payment the answer in
     * mCurrentBean is unlocked, so setmCurrentBean must be called before this.
     */
    public void showPayDialog(String questionId, String answerId) {
        payDialog = new PayDialog(mContext, questionId, answerId);
        payDialog.setFromType(6);
        payDialog.setmOnPaySuccessedListener(new PayDialog.OnPaySuccessedListener() {
            @Override
            public void onPaySuccessed() {
                AnswerBean bean = getmCurrentBean();
                if (bean != null) {
                    bean.setVedioType(0);
                    notifItemData(bean);
                }

            }
        });
        payDialog.show();
    }

    /**
     * vedioType 0 makes the label "点击听听", picks the free background and lets the next tap play
     * directly. The row is redrawn at the bean's stored position.
     */
    public void notifItemData(AnswerBean data) {
        data.setVedioType(0);
        replaceItem(data.getPosition(), data);
    }

    /**
     * 0 gives "点击听听", 1 gives "限时听听", and any other value, such as 2, gives "1元听听".
     */
    public String getVedioType(AnswerBean bean) {
        int type = bean.getVedioType();
        return type == 0 ? "点击听听" : type == 1 ? "限时听听" : "1元听听";
    }

    /**
     * Sends a like of kind "1" for the answer id; mContext must be an RxAppCompatActivity. On
     * success a count of 12 becomes 13, isCanLove becomes 1, and the redraw shows the liked icon
     * on a disabled counter.
     */
    private void addLove(int id, final TextViewHolder vh, AnswerBean answerBean) {
        AppLinkApi.addLove(AccountHelper.getUserId(mContext) + "", "1", id + "", (RxAppCompatActivity) mContext, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String follow) {
                ToastUtils.show("点赞成功");
                int loveCount = answerBean.getLoveCount() + 1;
                answerBean.setLoveCount(loveCount);
                answerBean.setIsCanLove(1);

                replaceItem(answerBean.getPosition(), answerBean);
            }
        });
    }

    /**
     * setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its minimum
     * size first. Callers re-enable the counter when the answer is not yet liked.
     */
    private void setLeftImg(TextViewHolder vh, Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        vh.mFollowCountTv.setCompoundDrawables(drawable, null, null, null); //设置左图标
        vh.mFollowCountTv.setCompoundDrawablePadding(10);
        vh.mFollowCountTv.setEnabled(false);
    }

    /**
     * Does nothing when there is no question. Otherwise it picks the paid background for vedioType
     * 2 and the free one for any other value, unless the user asked or answered the question.
     */
    private void showVoideTitle(AnswerBean item, TextViewHolder vh) {
        if (item.getQuestion() != null) {
            if (item.getQuestion().getUser_id() != AccountHelper.getUserId(AppContext.getInstance()//获取自己的id·
            ) && item.getUser_id() != AccountHelper.getUserId(AppContext.getInstance()//加入判断提问者与回答者是否一致（自问自答）
            )) {
                if (item.getVedioType() == 2) {
                    vh.mTvVoice.setBackgroundResource(R.drawable.bg_vedio_yiyuan);
                } else {

                    vh.mTvVoice.setBackgroundResource(R.drawable.bg_vedio_nomoney);

                }
                vh.mTvVoice.setText(getVedioType(item));

            } else {
                vh.mTvVoice.setText("点击听听");

            }
        }
    }

    /**
     * The caller guarantees the question is not null, which the type-2 branch relies on. If the
     * current user is the asker, isFree is 1 and the type is 3, the earnings view is hidden.
     */
    private void showGoodAnwser(AnswerBean item, TextViewHolder vh) {
        int isFree = AccountHelper.getIsFree();
        int current_Id = AccountHelper.getUserId(mContext);
        int question_id = item.getQuestion() != null ? item.getQuestion().getUser_id() : 0;
        //优质免费回答的问题不显示收益
        if (current_Id == question_id && isFree == 1 && item.getQuestion() != null && item.getQuestion().getType() == 3) {
            vh.mTVPerfect.setVisibility(View.GONE);
        } else if (item.getQuestion().getType() == 2) {
            vh.mTVPerfect.setVisibility(View.GONE);
        } else {
            // rewardStatus 1 shows the best-answer badge, 2 shows the earned price, and any other
            // value hides the view.
            if (item.getRewardStatus() == 1) {
                vh.mTVPerfect.setVisibility(View.VISIBLE);
                vh.mTVPerfect.setText("最佳回答");
                vh.mTVPerfect.setTextColor(mContext.getResources().getColor(R.color.play_yellow));
                Drawable drawableMoreScore = mContext.getResources().getDrawable(R.mipmap.fx_details_icon_best);
                drawableMoreScore.setBounds(0, 0, drawableMoreScore.getMinimumWidth(),
                        drawableMoreScore.getMinimumHeight());
                vh.mTVPerfect.setCompoundDrawables(drawableMoreScore, null, null, null); //设置左图标
                vh.mTVPerfect.setCompoundDrawablePadding(15);
            } else if (item.getRewardStatus() == 2) {
                vh.mTVPerfect.setVisibility(View.VISIBLE);
                // The double is joined into the text in Java's default form, so 5.0 shows as
                // "¥5.0".
                double price = BigDecimalUtil.getTwoSize(item.getSystem_price());
                vh.mTVPerfect.setText("¥" + price);
                vh.mTVPerfect.setTextColor(mContext.getResources().getColor(R.color.price_read));
            } else {
                vh.mTVPerfect.setVisibility(View.GONE);
            }

        }
    }

    /**
     * When someone else asked the question, only the audio label and background are set. Otherwise
     * the asker may get a "设为最佳" action.
     */
    private void showReward(AnswerBean item, TextViewHolder vh) {
        // 非本人提问时显示收听价格
        if (item.getQuestion() != null && item.getQuestion().getUser_id() != AccountHelper.getUserId(AppContext.getInstance()//获取自己的id·
        )) {
            if (item.getVedioType() == 2) {
                vh.mTvVoice.setBackgroundResource(R.drawable.bg_vedio_yiyuan);
            } else {

                vh.mTvVoice.setBackgroundResource(R.drawable.bg_vedio_nomoney);

            }
            vh.mTvVoice.setText(getVedioType(item));

        } else if (AccountHelper.getIsFree() == 1 && item.getQuestion() != null && item.getQuestion().getType() == 3) {
            vh.mTVPerfect.setVisibility(View.GONE);
        } else {

            if (item.getQuestion() == null || item.getQuestion().getType() == 2) {
                vh.mTVPerfect.setVisibility(View.GONE);
            } else {
                // Only an answer with rewardStatus 0 offers the action; other statuses keep the
                // view hidden by the reset at bind time.
                if (item.getQuestion() != null && item.getRewardStatus() == 0) {
                    vh.mTVPerfect.setVisibility(View.VISIBLE);
                    vh.mTVPerfect.setText("设为最佳");
                    vh.mTVPerfect.setTextColor(mContext.getResources().getColor(R.color.ask_blue));
                    Drawable drawableMoreScore = mContext.getResources().getDrawable(R.mipmap.fx_details_icon_set_best);
                    drawableMoreScore.setBounds(0, 0, drawableMoreScore.getMinimumWidth(),
                            drawableMoreScore.getMinimumHeight());
                    vh.mTVPerfect.setCompoundDrawables(drawableMoreScore, null, null, null); //设置左图标
                    vh.mTVPerfect.setCompoundDrawablePadding(15);


                    vh.mTVPerfect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds a one-element list, for example [{trans_type: "1",
                            // project_id: answer id, price: question price}], and serializes it
                            // for the request.
                            List<Map<String, String>> jsonMaps = new ArrayList<Map<String, String>>();
                            Map<String, String> jsonMap = new HashMap<>();
                            jsonMap.put("trans_type", 1 + "");
                            jsonMap.put("project_id", item.getId() + "");
                            jsonMap.put("price", item.getQuestion().getPrivce());
                            jsonMaps.add(jsonMap);
                            String data = StringUtils.getJsonString(jsonMaps, jsonMaps.size());
                            Log.i("Json:", data);
                            // The question type is sent as a string and mContext must be an
                            // Activity. Success only posts "rewardRefresh" and does not redraw
                            // this row itself.
                            AppLinkApi.rewardDisptch(item.getQuestion().getType() + "", data, new HttpOnNextListener() {
                                @Override
                                public void onNext(Object o) {
                                    ToastUtils.show("分配成功");

                                    //EventBus发射刷新事件
                                    EventBus.getDefault().post(new MessageEvent("rewardRefresh"));
                                }
                            }, (Activity) mContext);
                        }
                    });

                }
            }

        }


    }

    /**
     * Wraps the header view held by the base adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new HeaderViewHolder(mHeaderView);
    }

    /**
     * The header's content is left unchanged on bind.
     */
    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The fields are filled by ButterKnife.bind through the matching ViewBinder, so each id must
     * exist in item_personal_answer.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.tv_voice)
        MyFrontTextView mTvVoice;
        @Bind(R.id.iv_voice_nor)
        ImageView mIv_voice_nor;
        @Bind(R.id.iv_voice_anim)
        ImageView mIv_voice_anim;

        @Bind(R.id.question_title_tv)
        MyFrontTextView mQuestionTitleTv;
        @Bind(R.id.iv_headerView)
        CircleImageView mIvHeaderView;
        @Bind(R.id.tv_name)
        MyFrontTextView mTvName;
        @Bind(R.id.tv_lawtype)
        MyFrontTextView mTvLawtype;
        @Bind(R.id.answer_time_tv)
        MyFrontTextView mAnswerTimeTv;
        @Bind(R.id.lis_count_tv)
        MyFrontTextView mLisCountTv;
        @Bind(R.id.follow_count_tv)
        MyFrontTextView mFollowCountTv;
        @Bind(R.id.expandable_text)
        ExpandableTextView mExpandable_text;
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

        public TextViewHolder(View itemView) {
            super(itemView);
            // Binding happens here, before onBindDefaultViewHolder reads any field.
            ButterKnife.bind(this, itemView);
        }
    }
}
