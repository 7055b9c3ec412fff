/*
 * Shows a mixed home feed in a RecyclerView. Each HomeListCommonBean's type picks the row: 0 a
 * headline, 1 a horizontal list of themes, 3 an answer with a voice button, 4 a section title with
 * a more link. Answer rows store their adapter position in the bean. Tapping the voice button
 * either plays the clip through MusicUtil, which marks the answer playing and rebinds the row
 * through replaceItem, or, for paid answers, opens login or a pay dialog. The clicked bean is kept
 * in mCurrentBean, so a successful payment can unlock and rebind that same row. Each started
 * playback is reported through addHeared.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.HomeListCommonBean;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.classroom.ThemeBean;
import com.syroro.app.bean.headline.HeadLineBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.bean.user.UserLawTypeBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.ImgAnimation;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.dialog.PayDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePageAdapter extends BaseRecyclerAdapter<HomeListCommonBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    /**
     * Row whose voice button was tapped last. The click handler sets it before any pay dialog
     * opens, and onPaySuccessed reads it back to find the row to unlock.
     */
    private HomeListCommonBean mCurrentBean;
    /**
     * Each showPayDialog call replaces it, so it holds only the most recent dialog.
     */
    PayDialog payDialog;

    public HomeListCommonBean getmCurrentBean() {
        return mCurrentBean;
    }

    public void setmCurrentBean(HomeListCommonBean currentBean) {
        this.mCurrentBean = currentBean;
    }


    /**
     * Registers itself as the header callback, so the base adapter uses onCreateHeaderHolder and
     * onBindHeaderHolder below for the header row. mode goes to BaseRecyclerAdapter unchanged.
     */
    public HomePageAdapter(Context context, int mode) {
        super(context, mode);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected int getItemType(int position) {
        // The view type is the item's own type value. onCreateDefaultViewHolder and
        // onBindDefaultViewHolder both switch on it, so all three must agree on the numbers.
        return mItems.get(position).getType();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Only types 0, 1, 3 and 4 get a holder. Any other type leaves holder null, and null is
        // returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new HeaderNewsViewHolder(mInflater.inflate(R.layout.item_legalheader_news, parent, false));
                break;
            case 1:
                holder = new ClassRoomViewHolder(mInflater.inflate(R.layout.item_courseroom, parent, false));
                break;
            case 3:
                holder = new HomeQuesstionViewHolder(mInflater.inflate(R.layout.item_home_qasklist, parent, false));
                break;
            case 4:
                holder = new LooKMoreViewHolder(mInflater.inflate(R.layout.item_lookmore, parent, false));
                break;

        }
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeListCommonBean item, int position) {
        // A null item returns at once, and the reused holder keeps what it showed before.
        if (item == null) {
            return;
        }
        switch (item.getType()) {
            case 0:
                HeaderNewsViewHolder headerNewsViewHolder = (HeaderNewsViewHolder) holder;
                final HeadLineBean headLineBean;
                // Only the first headline is shown. When the list is null or empty, neither the
                // title nor the click listener is changed.
                List<HeadLineBean> headLines = item.getHeadLines();
                if (headLines != null && headLines.size() > 0) {
                    headLineBean = headLines.get(0);
                    headerNewsViewHolder.title.setText(headLineBean.getTitle());
                    // headLineBean is final, so the listener keeps the headline from this bind and
                    // opens its source_url.
                    headerNewsViewHolder.ll_lawNews.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳到新闻详情
                            HtmlActivity.startHtml(mContext,headLineBean.getSource_url());

                        }
                    });
                }

                break;
            case 1:
                ClassRoomViewHolder headerClassRoomViewHolder = (ClassRoomViewHolder) holder;
                RecyclerView rv = headerClassRoomViewHolder.rv;
                // Every bind sets a new horizontal layout manager and a new HomeClassRoomAdapter,
                // so the nested list always shows this item's themes and nothing from a reused
                // holder.
                rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                List<ThemeBean> themes = item.getThemes();
                HomeClassRoomAdapter homeClassRoomAdapter = new HomeClassRoomAdapter(mContext, 0);
                homeClassRoomAdapter.clear();
                homeClassRoomAdapter.addAll(themes);
                rv.setAdapter(homeClassRoomAdapter);
                break;
            case 3:
                final HomeQuesstionViewHolder homeQuesstionViewHolder = (HomeQuesstionViewHolder) holder;
                final AnswerBean answerBean = item.answerBean;
                // Storing the adapter position in the item lets the play callbacks and
                // notifItemData call replaceItem at the right index later.
                item.setPosition(position);
                //用户基本信息
                final UserInfoBean userInfo = answerBean.getUserInfo();
                if (userInfo != null) {
                    String face_imgUrl = userInfo.getFace_imgUrl();
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), homeQuesstionViewHolder.headerImage, face_imgUrl);
                    homeQuesstionViewHolder.tv_name.setText(userInfo.getRealName());
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),homeQuesstionViewHolder.headerImage, "http://cdn.example/" + userInfo.getFace_imgUrl());

                    // Opening the profile passes the user's id in a bundle under the key userId.
                    homeQuesstionViewHolder.rl_header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("userId", userInfo.getId());
                            UIHelper.openPersonalActivity(mContext, bundle);
                        }
                    });
                    // Builds the law type line from each entry whose law type is not null, each
                    // title followed by one space. For example, titles A and B give "A B ". A null
                    // or empty list gives an empty text.
                    StringBuffer stringBuffer = new StringBuffer();
                    List<UserLawTypeBean> lawTypes = userInfo.getLawTypes();
                    if (lawTypes != null && lawTypes.size() > 0) {
                        for (UserLawTypeBean lawType : lawTypes) {
                            if (lawType.getLawType() != null)
                                stringBuffer.append(lawType.getLawType().getTitle() + " ");
                        }
                    }
                    homeQuesstionViewHolder.tv_type.setText(stringBuffer.toString());
                }
                final QuestionBean question = answerBean.getQuestion();
                // The item goes into the tag, so the click listener reads the bean bound to this
                // view at tap time and not one captured from an earlier bind.
                homeQuesstionViewHolder.tv_voice.setTag(item);
                homeQuesstionViewHolder.iv_voice.setBackgroundResource(R.drawable.voice_anim);
                // The button text depends only on the answer's vedioType; getVedioType below maps
                // the values.
                String vedioType = getVedioType(answerBean);
                homeQuesstionViewHolder.tv_voice.setText(vedioType);

                int duration = answerBean.getDuration();
                // A zero duration clears the time text. 45 is shown as 45''.
                if (duration !=0) {
                    homeQuesstionViewHolder.tv_vediotime.setText(duration + "''");
                } else {
                    homeQuesstionViewHolder.tv_vediotime.setText("");
                }
                if (question != null) {
                    homeQuesstionViewHolder.title.setText(question.getContent());
                    homeQuesstionViewHolder.tv_count.setText("听过" + answerBean.getHeared_num());
                    homeQuesstionViewHolder.tv_voice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // setmCurrentBean runs before the branch below, so if a pay dialog
                            // opens, its success callback finds this row.
                            final HomeListCommonBean tag = (HomeListCommonBean) v.getTag();
                            setmCurrentBean(tag);
                            final AnswerBean answerBean = tag.getAnswerBean();
                            final String vedioType = getVedioType(answerBean);
                            String str = "http://cdn.example/" + answerBean.getVedio_url();
                            int vedioType1 = answerBean.getVedioType();
                            if (vedioType1 == 2) {//打赏的时候回根据是否登录处理不同的逻辑
                                // For paid type 2, a logged-out user is sent to login and nothing
                                // plays. A logged-in user gets the pay dialog, with the answer id
                                // and question id turned into strings.
                                boolean isLogin = AccountHelper.isLogin();
                                if (!isLogin) {//未登录
                                    UIHelper.openLogin(mContext);
                                } else {
                                    String answerIdText = "" + answerBean.getId();
                                    String questionIdText = "" + answerBean.getQuestion_id();
                                    showPayDialog(questionIdText, answerIdText);
                                }

                            } else {
                                // If a clip is already playing, a stop message is posted on the
                                // default EventBus before the new clip starts.
                                if (MusicUtil.getInstance().isPlayIngMusic())
                                    EventBus.getDefault().post(new MessageEvent("stopQAPagePlayMusic"));
                                // The clip URL is a fixed prefix plus vedio_url. The prepared
                                // callback marks the answer playing, rebinds its row and reports
                                // the listen. The completed callback clears the flag and rebinds
                                // the row again.
                                MusicUtil.getInstance().playMusic(homeQuesstionViewHolder.tv_voice, str, vedioType, new MusicUtil.OnPreparedListener<HomeListCommonBean>() {
                                    @Override
                                    public void listener(HomeListCommonBean url) {
                                        final AnswerBean answerBean = url.getAnswerBean();
                                        answerBean.setPlaying(true);
                                        // replaceItem at the stored position rebinds the row, so
                                        // the isPlaying check further down swaps the still icon
                                        // for the animation.
                                        replaceItem(url.getPosition(), url);
                                        //播放成功
                                        //统计播放次数
                                        addHeared(answerBean);
                                    }
                                }, new MusicUtil.OnCompletedListener<HomeListCommonBean>() {
                                    @Override
                                    public void completedListener(HomeListCommonBean url) {
                                        final AnswerBean answerBean = url.getAnswerBean();
                                        answerBean.setPlaying(false);
                                        //取消播放
                                        replaceItem(url.getPosition(), url);
                                    }
                                });

                            }
                        }
                    });
                } else {
                    // Without a question, the play listener is cleared in this branch, and the voice
                    // text shows an expired notice.
                    homeQuesstionViewHolder.tv_voice.setOnClickListener(null);
                    homeQuesstionViewHolder.tv_voice.setText("该条回答已经失效");
                }

                homeQuesstionViewHolder.ll_gotodetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // question comes from this bind. When it is null, the tap does nothing.
                        if (question == null) {
                            return;
                        }
                        // Question type 2 opens the detail screen with mode 2. Any other type
                        // opens it with mode 7.
                        if (question.getType() == 2) {
                            UIHelper.openQuestionDetailActivityV2(mContext, question.getId() + "", 2);
                        } else {
                            UIHelper.openQuestionDetailActivityV2(mContext, question.getId() + "", 7);
                        }
                    }
                });


                // Exactly one of the two icons is visible. While playing, the animated one runs
                // and the still one is gone; otherwise the animation stops and the still one
                // returns. Both branches set both views because holders are reused.
                if (answerBean.isPlaying()) {
                    homeQuesstionViewHolder.iv_voice_anim.setVisibility(View.VISIBLE);
                    ImgAnimation.startPlayingVoiceAnim(homeQuesstionViewHolder.iv_voice_anim);
                    homeQuesstionViewHolder.iv_voice.setVisibility(View.GONE);
                } else {
                    ImgAnimation.stopVoiceAnim(homeQuesstionViewHolder.iv_voice_anim);
                    homeQuesstionViewHolder.iv_voice_anim.setVisibility(View.GONE);
                    homeQuesstionViewHolder.iv_voice.setVisibility(View.VISIBLE);
                }

                // The background follows the same vedioType 2 test that the click handler uses for
                // paid answers.
                if (answerBean.getVedioType() == 2) {//收费
                    homeQuesstionViewHolder.tv_voice.setBackgroundResource(R.drawable.bg_vedio_yiyuan);
                } else {//有免费
                    homeQuesstionViewHolder.tv_voice.setBackgroundResource(R.drawable.bg_vedio_nomoney);
                }
                break;
            case 4:
                LooKMoreViewHolder looKMoreViewHolder = (LooKMoreViewHolder) holder;
                String title = item.getItemTitle();
                // Only this title hides the arrow and the "more" text. Other titles show them
                // again here.
                if("其他回答".equals(title)){
                    looKMoreViewHolder.iv_arrow.setVisibility(View.INVISIBLE);
                    looKMoreViewHolder.tv_lookmore.setVisibility(View.INVISIBLE);
                } else {
                    looKMoreViewHolder.iv_arrow.setVisibility(View.VISIBLE);
                    looKMoreViewHolder.tv_lookmore.setVisibility(View.VISIBLE);
                }
                looKMoreViewHolder.title.setText(title);
                //加上tag
                looKMoreViewHolder.rl_lookmore.setTag(title);
                //更多
                looKMoreViewHolder.rl_lookmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title is read back from the tag. Only the two titles below open a
                        // list; any other title does nothing on tap.
                        String title1 = (String) v.getTag();
                        if ("法加精选".equals(title1)) {
                            UIHelper.openJXAnswerList(mContext);
                        } else if ("法加专题".equals(title1)) {
                            UIHelper.openThemeListActivity(mContext);
                        }
                    }
                });
                break;
        }

    }


    /**
     * Reports one listen of the answer, sending the user id, answer id and vedioType as strings. A
     * success reply is ignored, and an error shows its message in a toast. mContext must be an
     * RxAppCompatActivity for the cast to succeed.
     */
    private void addHeared(AnswerBean answerBean) {
        String userId = "" + AccountHelper.getUserId(mContext);
        String answer_id = "" + answerBean.getId();
        String videoType = "" + answerBean.getVedioType();
        AppLinkApi.addHeared(userId, answer_id, videoType, (RxAppCompatActivity) mContext, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });

    }

    /**
     * Maps vedioType to the button text. 0 gives 点击听听, 1 gives 限时听听, and every other value, such
     * as 2, gives 1元听听.
     */
    public String getVedioType(AnswerBean answerBean) {
        String vedioText;
        int vedioType1 = answerBean.getVedioType();
        if (vedioType1 == 0) {
            vedioText = "点击听听";
        } else if (vedioType1 == 1) {
            vedioText = "限时听听";
        } else {
            vedioText = "1元听听";
        }
        return vedioText;

    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // The header row wraps the mHeaderView kept by the base adapter. onBindHeaderHolder below
        // has nothing to fill in.
        return new HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Clears the playing flag and rebinds the row at the position stored during binding. The bean
     * must carry an answer bean, and that position must still be the row's index, or another row
     * is replaced.
     */
    public void notifItemData(HomeListCommonBean dataBean) {
        dataBean.getAnswerBean().setPlaying(false);
        replaceItem(dataBean.getPosition(), dataBean);
    }

    /**
     * 支付点播
     */
    public void showPayDialog(String questionId, String answerId) {
        // Each call builds a new dialog for the given question and answer ids and keeps it in
        // payDialog.
        payDialog = new PayDialog(mContext, questionId, answerId);
        payDialog.setFromType(5);
        payDialog.setmOnPaySuccessedListener(new PayDialog.OnPaySuccessedListener() {
            @Override
            public void onPaySuccessed() {
                // On success, the current row's answer becomes type 0, so it shows the free text
                // and background and a later tap plays it. notifItemData then rebinds the row with
                // playing cleared. With no current bean, nothing changes.
                HomeListCommonBean currentBean = getmCurrentBean();
                if (currentBean != null) {
                    AnswerBean answerBean = currentBean.getAnswerBean();
                    if (answerBean != null) {
                        answerBean.setVedioType(0);
                    }
                    notifItemData(currentBean);
                }
            }
        });
        payDialog.show();
    }

    /**
     * Holder for type 0 headline rows. ButterKnife.bind fills its fields through the matching
     * ViewBinder.
     */
    class HeaderNewsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.ll_lawNews)
        LinearLayout ll_lawNews;

        public HeaderNewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 1 rows: one nested RecyclerView that gets a new adapter on each bind.
     */
    class ClassRoomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rv_courserlist)
        RecyclerView rv;

        public ClassRoomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 3 answer rows. iv_voice and iv_voice_anim swap visibility according to the
     * answer's playing flag.
     */
    class HomeQuesstionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_userheader)
        CircleImageView headerImage;
        @Bind(R.id.rl_header)
        RelativeLayout rl_header;
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Bind(R.id.tv_count)
        TextView tv_count;
        @Bind(R.id.tv_voice)
        TextView tv_voice;
        @Bind(R.id.iv_voice_nor)
        ImageView iv_voice;
        @Bind(R.id.iv_voice_anim)
        ImageView iv_voice_anim;
        @Bind(R.id.ll_gotodetail)
        LinearLayout ll_gotodetail;
        @Bind(R.id.tv_vediotime)
        TextView tv_vediotime;

        public HomeQuesstionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 4 section rows. title is bound to the tv_type id, and rl_lookmore carries
     * the title as its tag for the click handler.
     */
    class LooKMoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView title;
        @Bind(R.id.rl_lookmore)
        RelativeLayout rl_lookmore;
        @Bind(R.id.tv_lookmore)
        TextView tv_lookmore;
        @Bind(R.id.iv_arrow)
        ImageView iv_arrow;
        public LooKMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
