/*
 * Shows one question's detail screen. initData reads the question id from the intent and loads the
 * question with its answers, filling the header views, the image strip and the answer list. It
 * also loads a list of recommended masters with a header row. The detail callback builds mapList,
 * one price share per answer, and the share bounty button later sends it after a confirmation
 * dialog. initData runs again after a successful split and on a "rewardRefresh" event. EventBus is
 * registered in initView and unregistered in onDestroy.
 */
package com.syroro.app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.adapter.AnawerCommonListAdapter;
import com.syroro.app.adapter.ProfessorAskListAdapter;
import com.syroro.app.adapter.QuestionImagesAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.question.ProfessorAskBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.question.QuestionImgBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.retrofit.entity.resulte.QuesstionDeatilResult;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.account.AskPersonalActivity;
import com.syroro.app.utils.BigDecimalUtil;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.dialog.DialogHelper;
import com.syroro.app.view.dialog.ShareDialog;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//问题问答详情

public class QuestionDetailActivityV2 extends BaseActivity {

    /**
     * Stays null until a detail response with answers arrives, which is why the event handler
     * checks it before use.
     */
    AnawerCommonListAdapter anawerCommonListAdapter;
    @Bind(R.id.iv_userheader)
    CircleImageView mHeaderView;
    @Bind(R.id.tv_username)
    TextView mUserName;
    @Bind(R.id.tv_lawtype)
    TextView mUserLawType;
    @Bind(R.id.tv_quesstiondesc)
    TextView mQuesstionDesc;
    @Bind(R.id.tv_time)
    TextView mTime;
    @Bind(R.id.tv_num)
    TextView mAnswerNum;
    @Bind(R.id.tv_price)
    TextView mQuesstionPrice;
    /**
     * Together with privce and answer_user_id, this is filled by getAuthentInfo and forwarded when
     * the master header row is tapped. It is null or 0 until that response arrives.
     */
    private String userName;
    private String privce;
    @Bind(R.id.share_bounty_bt)
    Button mShareBountyBt;
    String quesstionId;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;

    String mQuestionContent;

    @Bind(R.id.Images_recyclerview)
    RecyclerView mImagesRecyclerview;
    @Bind(R.id.ZJRecyclerView)
    RecyclerView mZJrecyclerView;

    private int answer_user_id;

    ProfessorAskListAdapter mZJListAdapter;

    LinearLayout mAutoPerfessorLy;
    /**
     * Sent as the "type" extra when opening the ask screen from the master header row.
     */
    private static final int PERFESSORTYPE = 0X01;
    /**
     * Read from the "formType" extra, defaulting to 0. Only non-zero values are passed on to the
     * answer adapter.
     */
    int formType;

    ShareDialog msShareDialog;
    @Bind(R.id.ly_default)
    LinearLayout ly_default;


    /**
     * Question type from the latest detail response. It is sent as the first argument of the
     * bounty split request.
     */
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myask_detail;
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        setTitleText("问题详情");
        mBtn_topRight.setVisibility(View.VISIBLE);
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both vertical lists report that they cannot scroll vertically, so they do not scroll on
        // their own.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mZJrecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mImagesRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        setTopRightButtOn(R.mipmap.nav_icon_share_contrary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, and its own click listener does nothing.
                msShareDialog = new ShareDialog(QuestionDetailActivityV2.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
                // Java string concatenation appends the text "null" if the id extra was missing.
                String url = "http://mp8.qa-service.example/api/classroom/share?sharetype=question&questionId=" + quesstionId;
                // mQuestionContent is null until the detail response has been shown.
                msShareDialog.setMessage("", url, mQuestionContent, "法加速问", null);
                msShareDialog.isShowTitle(false);
                msShareDialog.show();
            }
        });

    }

    /**
     * Returns null when the intent carries no "quesstionId" extra.
     */
    public String getQuesstionId() {
        return getIntent().getStringExtra("quesstionId");
    }

    @Override
    public void initData() {
        super.initData();
        quesstionId = getQuesstionId();

        formType = getIntent().getIntExtra("formType", 0);
        // Compared with the question owner's id in setQuesstionData to decide whether the split
        // button and the free label apply.
        userId = AccountHelper.getUserId(AppContext.getInstance());
        AppLinkApi.getQuesstionDetail(quesstionId, userId + "", new HttpOnNextListener<QuesstionDeatilResult>() {
            @Override
            public void onNext(QuesstionDeatilResult res) {
                QuestionBean questionBean = res.question;

                // Stored so the split request can send it later.
                type = questionBean.getType();

                List<AnswerBean> answerList = res.answerList;

                // A null answer list counts as zero answers, so the texts and the button rules
                // still work.
                setQuesstionData(questionBean, answerList == null ? 0 : answerList.size());

                // The placeholder layout replaces the answer list when there are no answers.
                if (answerList == null || answerList.size() == 0) {
                    ly_default.setVisibility(View.VISIBLE);
                } else {
                    ly_default.setVisibility(View.GONE);
                    showAnswerList(answerList);
                }


                // A split table is built only when there are answers and the question has a price.
                // With none, mapList stays empty and the share button shows a toast instead.
                // Cleared first so a reload does not add a second set of entries to the
                // previous ones.
                mapList.clear();
                if (answerList != null && answerList.size() > 0 && !StringUtils.isEmpty(questionBean.getPrice())) {

                    for (int i = 0; i < answerList.size(); i++) {
                        Map<String, String> intentMaps = new HashMap<>();
                        intentMaps.put("trans_type", "1");
                        intentMaps.put("project_id", answerList.get(i).getId() + "");

                        // The share is the price of that answer's own question divided by the
                        // number of answers, to two places. For example, a price of 9 with 3
                        // answers gives 3 per entry.
                        double t = Double.parseDouble(answerList.get(i).getQuestion().getPrivce());
                        double j = answerList.size();
                        // An entry is added only when the division succeeds. If it throws
                        // IllegalAccessException, that answer gets no entry and the loop
                        // continues.
                        try {
                            double p2 = BigDecimalUtil.div(t, j, 2);
                            intentMaps.put("price", String.valueOf(BigDecimalUtil.getTwoSize(p2)));
                            mapList.add(intentMaps);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }


                    }
                }
            }

            @Override
            public void onCacheNext(String s) {
                super.onCacheNext(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request only shows its error message as a toast; the views keep
                // whatever they showed before.
                ToastUtils.show(e.getMessage());
            }
        }, this);


        // This request runs separately from the detail request, so the two can finish in either
        // order. Each call to initData rebuilds the master list.
        AppLinkApi.getRecommendMasterList(this, new HttpOnNextListener<List<ProfessorAskBean>>() {
            @Override
            public void onNext(List<ProfessorAskBean> s) {

                showTJData(s);
            }
        });

    }


    /**
     * Fills the header views from the question. count is the answer total, used in the texts and
     * in the button rules.
     */
    private void setQuesstionData(QuestionBean questionBean, int count) {
        UserInfoBean userInfoBean = questionBean.getUserInfo();


        // An isAnonymity value of 0 means the asker is shown anonymously, with a random avatar and
        // a fixed placeholder name.
        if (questionBean.getIsAnonymity() == 0) {
            int ranAvatar = FtxApplication.getRanAvatar();
            ImageLoadUtils.getInstance().setImageFromNet(this, mHeaderView, null, ranAvatar);
            mUserName.setText("匿名用户");
        } else {
            if (userInfoBean != null) {
                questionUserid = userInfoBean.getId();

                // The avatar is loaded only when a face path exists; otherwise the image view is
                // left unchanged.
                if (!StringUtils.isEmpty(userInfoBean.getFace_imgUrl())) {
                    ImageLoadUtils.getInstance().setImageFromNet(this, mHeaderView, "http://cdn.qa-service.example/" + userInfoBean.getFace_imgUrl());
                }

                if (!StringUtils.isEmpty(userInfoBean.getNickName())) {
                    mUserName.setText(userInfoBean.getNickName());
                } else {
                    mUserName.setText("游客");
                }
            }
        }

        LawTypeBean lawTypeBean = questionBean.getLawType();

        // The law type label is hidden when the question has no law type.
        if (lawTypeBean != null) {
            mUserLawType.setVisibility(View.VISIBLE);
            mUserLawType.setText(lawTypeBean.getTitle());
        } else {
            mUserLawType.setVisibility(View.GONE);
        }

        mQuestionContent = questionBean.getContent();
        mQuesstionDesc.setText(questionBean.getContent());

        processQuestionImages(questionBean);

        //问题状态
        if (questionBean.getStatus() == 0)
        {
            // Only open questions (status 0) show remaining hours; a result of -1 from
            // getRemainingTime is treated as ended.
            int time = StringUtils.getRemainingTime(questionBean.getAddTime());

            if (time != -1) {
                mTime.setText("还剩" + time + "个小时");
            } else {
                mTime.setText("问题已经结束");
            }

        } else {
            mTime.setText("问题已经结束");
        }
        mAnswerNum.setText("已经有" + count + "人抢答，被选中的答主将平分赏金\n若未选择最佳回答，12小时后前三位抢答者将平分赏金");

        // This overwrites the id taken from userInfoBean above, so the owner checks below use the
        // question's user_id.
        questionUserid = questionBean.getUser_id();
        //不是自己的问题不显示分配赏金
        if (userId != questionUserid || count == 0 || questionBean.getStatus() == 1 || questionBean.getType() == 2) {
            mShareBountyBt.setVisibility(View.GONE);
        }

        int isFree = AccountHelper.getIsFree();


        // When the owner has the free flag set to 1 and the question type is 3, the question is
        // shown as free with a shorter answer-count text and no split button.
        if (userId == questionUserid && isFree == 1 && questionBean.getType() == 3) {
            mShareBountyBt.setVisibility(View.GONE);
            mAnswerNum.setText("已经有" + count + "人抢答");
            mQuesstionPrice.setText("免费");
        } else {
            // Every other case shows the price with a currency prefix and the full text about
            // splitting the bounty.
            mQuesstionPrice.setText("¥" + questionBean.getPrivce());
            mAnswerNum.setText("已经有" + count + "人抢答，被选中的答主将平分赏金\n若未选择最佳回答，12小时后前三位抢答者将平分赏金");
        }


    }


    /**
     * The strip receives a new adapter only when the question has images; otherwise it keeps its
     * previous adapter, or none.
     */
    private void processQuestionImages(QuestionBean questionBean) {
        List<QuestionImgBean> questionImgBeanList = questionBean.getQuestionImgList();

        final List<String> imageList = getImageUrls(questionBean);
        if (questionImgBeanList != null && questionImgBeanList.size() > 0) {
            QuestionImagesAdapter adapter = new QuestionImagesAdapter(this, 0);
            mImagesRecyclerview.setAdapter(adapter);
            // The adapter gets both the URL list and the image beans, built from the same list in
            // the same order.
            adapter.setImageUrls(imageList);
            adapter.clear();

            adapter.addAll(questionImgBeanList);
        }
    }

    /**
     * Returns an empty list, never null, when the question has no images.
     */
    private List<String> getImageUrls(QuestionBean questionBean) {
        List<String> list = new ArrayList<>();
        List<QuestionImgBean> questionImgBeanList = questionBean.getQuestionImgList();
        if (questionImgBeanList != null && questionImgBeanList.size() > 0) {
            for (QuestionImgBean imgBean : questionImgBeanList) {
                list.add(imgBean.getImg_url());
            }
        }
        return list;
    }

    /**
     * A new adapter is built on each call, so a reload replaces the old list instead of appending
     * to it.
     */
    public void showAnswerList(List<AnswerBean> answerList) {

        anawerCommonListAdapter = new AnawerCommonListAdapter(this, 0);

        if (formType != 0) {
            anawerCommonListAdapter.setFromType(formType);
        }
        anawerCommonListAdapter.addAll(answerList);
        mRecyclerView.setAdapter(anawerCommonListAdapter);
        anawerCommonListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // A tap opens the personal page of the user who wrote that answer, passing their
                // id under "userId".
                List<AnswerBean> list = (List<AnswerBean>) anawerCommonListAdapter.getItems();
                UserInfoBean userInfoBean = list.get(position).getUserInfo();

                Bundle bundle = new Bundle();
                bundle.putInt("userId", userInfoBean.getId());
                UIHelper.openPersonalActivity(QuestionDetailActivityV2.this, bundle);
            }
        });

    }


    public void showTJData(List<ProfessorAskBean> list) {

        mZJListAdapter = new ProfessorAskListAdapter(this, 3);
        // The header takes the first adapter position, ahead of the masters.
        View quesstionHeaderView = View.inflate(this, R.layout.header_item_zj, null);

        mAutoPerfessorLy = (LinearLayout) quesstionHeaderView.findViewById(R.id.auto_perfessor_ly);
        // The header row's visibility is set only when this request answers.
        getAuthentInfo();

        mZJListAdapter.setHeaderView(quesstionHeaderView);
        mZJListAdapter.addAll(list);
        mZJrecyclerView.setAdapter(mZJListAdapter);
        mZJListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {


                // One is subtracted because the header sits at position 0. For example, tapping
                // the first master gives position 1 and item 0.
                ProfessorAskBean professorAskBean = (ProfessorAskBean) mZJListAdapter.getItems().get(position-1);

                Bundle bundle = new Bundle();
                bundle.putInt("userId", professorAskBean.getId());
                UIHelper.openPersonalActivity(QuestionDetailActivityV2.this, bundle);


            }
        });


        mAutoPerfessorLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putInt("user_id", answer_user_id);
                bundle.putInt("type", PERFESSORTYPE);
                bundle.putString("userName", userName);
                bundle.putString("privce", privce);

                // A logged-in user whose wx flag is not -1 goes straight to the ask screen. Anyone
                // else goes to login, with AskPersonalActivity and the same bundle passed along as
                // the next screen.
                if (AccountHelper.isLogin() && AccountHelper.getIsWxUser() != -1) {
                    UIHelper.openAskPersonalActivity(QuestionDetailActivityV2.this, bundle);
                } else {
                    UIHelper.openLogin(QuestionDetailActivityV2.this, AskPersonalActivity.class, bundle);
                }

            }
        });


    }


    /**
     * Loads the current master's user info. The header row is shown only when it has
     * authentication data, and that data supplies the values the row sends.
     */
    private void getAuthentInfo() {
        AppLinkApi.getMasterUserInfo(this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {

                if (userInfoBean.getAuthentication() != null) {
                    mAutoPerfessorLy.setVisibility(View.VISIBLE);
                    userName = userInfoBean.getAuthentication().getRealName();
                    privce = userInfoBean.getAuthentication().getPrice();
                    answer_user_id = userInfoBean.getId();
                } else {
                    mAutoPerfessorLy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                // On failure the row is hidden, so it cannot send empty values.
                mAutoPerfessorLy.setVisibility(View.GONE);
            }
        });
    }

    int questionUserid;
    int userId;
    /**
     * Set when the activity is created, so it is never null. Refilled by each detail response.
     */
    List<Map<String, String>> mapList = new ArrayList<>();

    @OnClick({R.id.share_bounty_bt})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.share_bounty_bt:

                // An empty table means there is nothing to split, so only a toast is shown.
                if (mapList.size() == 0 || mapList == null) {
                    ToastUtils.show("赏金为0不需要分配");
                } else {
                    DialogHelper.getConfirmDialog(this, "平分赏金后，赏金会平均分给回答过的律师，确认平分赏金吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The table is turned into a JSON string together with its entry count
                            // and sent with the stored question type.
                            String outMaps = StringUtils.getJsonString(mapList, mapList.size());
                            AppLinkApi.rewardDisptch(type + "", outMaps, new HttpOnNextListener() {
                                @Override
                                public void onNext(Object o) {
                                    ToastUtils.show("分配成功");
                                    // Reloads the screen after a successful split so the texts and
                                    // the table reflect the new state.
                                    initData();
                                }
                            }, QuestionDetailActivityV2.this);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching this screen once it is
        // gone.
        EventBus.getDefault().unregister(this);

        // Playback is stopped only when the item being played is an answer.
        if (MusicUtil.getInstance().getmPlayingBean() instanceof AnswerBean) {
            MusicUtil.getInstance().stopMusic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent e) {
        switch (e.getMessage()) {
            case "rewardRefresh":

                // Runs on the main thread because of ThreadMode.MAIN. The reload happens 200 ms
                // after the event.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 200);

                break;

        }


        // This event resets the current answer's video type to 0 and refreshes its row. It is
        // skipped until the answer adapter exists.
        if (e.getMessage().equals("type_pay_tt_5") && anawerCommonListAdapter != null) {
            AnswerBean bean = anawerCommonListAdapter.getmCurrentBean();
            if (bean != null) {
                bean.setVedioType(0);
                anawerCommonListAdapter.notifItemData(bean);
            }
        }

    }

}
