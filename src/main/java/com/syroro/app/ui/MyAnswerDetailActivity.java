/*
 * Shows one question with its answers and lets the signed-in user answer it in text or by voice.
 * initView registers for EventBus and prepares the switch links and list managers. initData reads
 * quesstionId, type and userId from the intent and calls showData, which picks a server request by
 * type: type 2 loads the follow-up thread, and any other value loads the answer list, split into
 * the user's own answer and everyone else's. Both replies pass through setQuesstionData, which
 * fills the header, price, images and own-answer list and sets the values that submissions send
 * back. After a successful submission or a payment event, initData runs again to reload the page.
 */
package com.syroro.app.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.adapter.AnawerCommonListAdapter;
import com.syroro.app.adapter.ProfessorAnswerAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.answer.AnswerBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.question.QuestionImgBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.retrofit.entity.resulte.QuesstionDeatilResult;
import com.syroro.app.retrofit.entity.resulte.QuesstionProfessorDeatilResult;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.RecordFrameLayout;
import com.syroro.app.view.dialog.DialogHelper;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 问题回答详情页
 */
public class MyAnswerDetailActivity extends BaseActivity implements ProfessorAnswerAdapter.Callback {
    @Bind(R.id.iv_userheader)
    CircleImageView mHeaderView;
    @Bind(R.id.tv_username)
    TextView mUserName;
    @Bind(R.id.tv_quesstiondesc)
    TextView mQuesstionDesc;
    @Bind(R.id.tv_price)
    TextView mQuesstionPrice;
    @Bind(R.id.scrollView)
    NestedScrollView mScrollView;
    @Bind(R.id.ll_images)
    LinearLayout mLl_images;
    @Bind(R.id.my_answer_lr)
    LinearLayout myAnswerLr;
    @Bind(R.id.answer_lr)//已被抢答的Layout
    LinearLayout mLL_status_Qanswer;
    @Bind(R.id.professor_answer_lr)
    LinearLayout mProfessorAnswerLr;
    @Bind(R.id.ll_status2)//未抢答状态的Layout
            LinearLayout mLL_status_BefQanswer;
    @Bind(R.id.rl_prepareRecord)
    LinearLayout mRl_prepareRecord;
    @Bind(R.id.rl_Recording)
    RelativeLayout mRl_Recording;
    @Bind(R.id.iv_goRecord)
    ImageView mGoRecord;
    @Bind(R.id.recordView)
    RecordFrameLayout mRecordView;//录音控件
    @Bind(R.id.tv_rrecord)
    TextView mButtonRecordAgain;//重新录制
    @Bind(R.id.tv_sure)
    TextView mButtonSure;//确定按钮
    @Bind(R.id.ll_operation)
            LinearLayout mLL_operation;
    @Bind(R.id.tv_fontAnswer)
    TextView mTv_FontAnswer;//文字回答
    @Bind(R.id.tv_VedioAnswer)
    TextView mTv_VedioAnswer;//语音回答
    @Bind(R.id.et_comment)
    EditText mEdittext;
    @Bind(R.id.tv_count)
    TextView mTvCount;//回答字数统计
    @Bind(R.id.tv_send)
    TextView mTvSend;//提交
    @Bind(R.id.ll_fontAnswer)
    LinearLayout mLL_fontAnswer;
    @Bind(R.id.ll_prepareVideo)
    LinearLayout mLL_prepareVideo;
    //其他人的回答
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    //追问列表
    @Bind(R.id.professor_recyclerview)
    RecyclerView mProfessorRecyclerView;
    //我的回答列表
    @Bind(R.id.my_answer_recyclerview)
    RecyclerView mMyAnswerRecyclerView;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.btn_qanswer)
    LinearLayout mButtonQanswer;
    @Bind(R.id.btn_video_answer)
    LinearLayout mButtonVideoAnswer;
    @Bind(R.id.answer_ly)
    LinearLayout mAnswerLy;

    /**
     * This list is filled in the non-follow-up branch with every answer whose user id differs from
     * userId. It is cleared before each refill when the server returns answers, but left as it is
     * when the server returns none.
     */
    List<AnswerBean> otherAnswerList = new ArrayList<>();
    AnswerBean mAnswerBean;
    AnawerCommonListAdapter anawerCommonListAdapter;//别人回答问题的列表
    AnawerCommonListAdapter myAnawerCommonListAdapter;//我的回答列表
    String quesstionId;  //问题ID
    /**
     * Copied from the intent extra "type", with 0 as the default. The value 2 selects the
     * follow-up view in showData.
     */
    int type;
    /**
     * Set from AccountHelper at the start of each showData call. It is used in both requests and
     * in the role checks of the follow-up branch. Answer submission and the own-answer match use
     * userId instead.
     */
    int mUserId;//当前登录用户的ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_answer_detail;
    }

    /**
     * Sets up the view state that doesn't depend on server data. It registers on EventBus, which
     * is paired with the unregister in onDestroy, hides the top-right button and makes the back
     * button finish the activity. It then builds the answer-mode links and gives each RecyclerView
     * a vertical linear layout manager, which a RecyclerView needs before it can lay out any rows.
     */
    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        setTitleText("问题详情");
        mBtn_topRight.setVisibility(View.GONE);
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setFontAnswerColor();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProfessorRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMyAnswerRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    public String getQuesstionId() {
        // Reads the value fresh from the intent on each call, and returns null when the extra is
        // absent.
        return getIntent().getStringExtra("quesstionId");
    }

    @Override
    public void initData() {
        // This method runs again after each successful submission and after the payment event. It
        // re-reads the intent and reloads everything rather than patching views. userId defaults
        // to 0 when the extra is missing.
        super.initData();
        quesstionId = getQuesstionId();
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getIntExtra("userId", 0);
        showData(type);
    }

    @Override
    public void addListener() {
        super.addListener();
        // A finished recording shows the operation row with the re-record and confirm buttons. Any
        // scroll of the page hides the pre-answer panel.
        mRecordView.setVoiceCompletedListener(new RecordFrameLayout.IVoiceCompletedListener() {
            @Override
            public void voiceCompleted() {
                setLL_operationStatus(true);
            }
        });
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                setIsShowRecordLayout(false);
            }
        });


    }

    /**
     * Both values are sent with every answer submission. In the shown code they only ever hold 0:
     * their default, and the value setQuesstionData writes when the user has no answer yet.
     */
    int status;
    int isFirst;

    /**
     * The parameter is the intent's type, not the status field it shadows. For 2, it shows the
     * follow-up panel and time line and requests the follow-up detail. For any other value, it
     * shows the answer-count line, hides the pre-answer panel and requests the plain detail.
     * onCacheNext and onError only defer to the listener defaults, so on an error the views keep
     * the state set before the call.
     */
    private void showData(int status) {
        mUserId = AccountHelper.getUserId(this);
        if (status == 2) {
            //追问问题
            mLL_status_Qanswer.setVisibility(View.GONE);
            mProfessorAnswerLr.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
            mTvNum.setVisibility(View.GONE);
            AppLinkApi.getQuesstionProfessorDetailNew("" + mUserId, "" + quesstionId, null, new HttpOnNextListener<QuesstionProfessorDeatilResult>() {
                @Override
                public void onNext(QuesstionProfessorDeatilResult result) {
                    QuestionBean question = result.question;
                    List<QuestionBean> addQuestion = result.addQuestion;
                    // The code treats -1 as expired: each check below prints the ended message for
                    // -1 and the hour count otherwise.
                    int remainingTime = StringUtils.getRemainingTime(question.getAddTime());
                    // Statuses 0 and 1 get a message that depends on the viewer's role, and every
                    // other status gets the ended message. A viewer who is neither the asker nor
                    // the answerer gets no new text in the 0 and 1 case.
                    if (question.getStatus() == 0 || question.getStatus() == 1) {
                        if (mUserId == question.getUser_id()) {//登录的是用户
                            // For example, if the asker has 5 hours left and 3 follow-ups so far,
                            // the line reports 5 hours and 10 - 3 = 7 follow-ups remaining.
                            if (remainingTime != -1)
                                mTvTime.setText("该问题还剩" + remainingTime + "小时，您还有" + (10 - addQuestion.size()) + "次追问机会");
                            else mTvTime.setText("问题已经结束");

                            // This check runs after the text above is set. Reaching 10 follow-ups
                            // therefore overrides even a positive remaining time with the ended
                            // message.
                            if (addQuestion.size() >= 10) {
                                mTvTime.setText("问题已经结束");
                            }
                        } else if (mUserId == question.getAnswer_user_id()) {
                            // For the answerer, expiry also hides the answer area.
                            if (remainingTime != -1) {
                                mTvTime.setText("该问题还剩" + remainingTime + "小时，请尽快做出回复");
                            } else {
                                mTvTime.setText("问题已经结束");
                                mAnswerLy.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        mTvTime.setText("问题已经结束");
                    }
                    setQuesstionData(question);
                    showProfessorAnswerList(addQuestion, question.getAnswer_user_id(), remainingTime);
                }

                @Override
                public void onCacheNext(String string) {
                    super.onCacheNext(string);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }, this);
        } else {
            // In this branch the pre-answer panel stays hidden until setQuesstionData decides
            // whether the user still needs to answer.
            mProfessorAnswerLr.setVisibility(View.GONE);
            mTvTime.setVisibility(View.GONE);
            mTvNum.setVisibility(View.VISIBLE);
            setIsShowRecordLayout(false);
            AppLinkApi.getQuesstionDetail("" + quesstionId, "" + mUserId, new HttpOnNextListener<QuesstionDeatilResult>() {
                @Override
                public void onNext(QuesstionDeatilResult result) {
                    QuestionBean question = result.question;
                    List<AnswerBean> answerList = result.answerList;
                    // The count covers every returned answer, including the user's own.
                    mTvNum.setText("已经有" + answerList.size() + "人抢答，被选中的答主将平分赏金\n" + "若未选择最佳回答，12小时后前三位抢答者将平分赏金");
                    if (answerList.size() > 0) {
                        otherAnswerList.clear();
                        // Answers are split by the intent's userId. A matching answer becomes the
                        // question's single-item own-answer list, and a later match replaces an
                        // earlier one. All other answers go to otherAnswerList. For example, with
                        // answers by users 7, 9 and 7 and userId 7, the own list ends up holding
                        // the third answer and otherAnswerList holds only user 9's.
                        for (int i = 0; i < answerList.size(); i++) {
                            if (userId == answerList.get(i).getUser_id()) {
                                List<AnswerBean> answerBeen = new ArrayList<>();
                                answerBeen.add(answerList.get(i));
                                question.setAnswerList(answerBeen);
                            } else {
                                otherAnswerList.add(answerList.get(i));
                            }
                        }
                    }
                    // This call must come after the split, because setQuesstionData reads the
                    // own-answer list just set on question.
                    setQuesstionData(question);
                    showAnswerList(otherAnswerList);
                }

                @Override
                public void onCacheNext(String string) {
                    super.onCacheNext(string);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }, this);
        }

    }

    /**
     * 显示追问列表
     *
     * @param list
     * @param answer_user_id
     * @param remainingTime
     */
    private void showProfessorAnswerList(List<QuestionBean> list, int answer_user_id, int remainingTime) {
        // When there are follow-ups, the answer area is hidden and the list is shown. With none,
        // the answer area shows only while time remains, that is, when remainingTime is not -1.
        if (list.size() > 0) {
            mAnswerLy.setVisibility(View.GONE);
            // A new adapter is built on every load, unlike the answer lists. This activity is
            // passed as its Callback, so taps on items reach click().
            professorAnswerAdapter = new ProfessorAnswerAdapter(MyAnswerDetailActivity.this, 0, this);
            professorAnswerAdapter.addAll(list);
            professorAnswerAdapter.setAnswerUserId(answer_user_id);
            professorAnswerAdapter.setRemainingTime(remainingTime);
            mProfessorRecyclerView.setAdapter(professorAnswerAdapter);
        } else {
            if (remainingTime != -1) {
                mAnswerLy.setVisibility(View.VISIBLE);
            } else {
                mAnswerLy.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示回答的列表
     */
    public void showAnswerList(List<AnswerBean> answerBeanList) {
        // The first non-empty call creates the adapter with the list. Later calls replace the
        // existing adapter's items and notify it.
        if (answerBeanList.size() > 0) {
            if (anawerCommonListAdapter == null) {
                anawerCommonListAdapter = new AnawerCommonListAdapter(MyAnswerDetailActivity.this, 0);
                anawerCommonListAdapter.setFromType(5);
                anawerCommonListAdapter.addAll(answerBeanList);
                mRecyclerView.setAdapter(anawerCommonListAdapter);
            } else {
                anawerCommonListAdapter.clear();
                anawerCommonListAdapter.addAll(answerBeanList);
                anawerCommonListAdapter.notifyDataSetChanged();
            }
        } else {
            // When nobody else has answered, the answered-state layout is hidden.
            mLL_status_Qanswer.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same create-once-then-refill pattern as showAnswerList, but for the user's own
     * answers. An empty list shows the pre-answer panel and hides the own-answer block.
     * setQuesstionData only calls this method with a non-empty list.
     */
    public void showMyAnswerList(List<AnswerBean> answerBeanList) {
        if (answerBeanList.size() > 0) {
            if (myAnawerCommonListAdapter == null) {
                myAnawerCommonListAdapter = new AnawerCommonListAdapter(MyAnswerDetailActivity.this, 0);
                myAnawerCommonListAdapter.setFromType(5);
                myAnawerCommonListAdapter.addAll(answerBeanList);
                mMyAnswerRecyclerView.setAdapter(myAnawerCommonListAdapter);
            } else {
                myAnawerCommonListAdapter.clear();
                myAnawerCommonListAdapter.setFromType(5);
                myAnawerCommonListAdapter.addAll(answerBeanList);
                myAnawerCommonListAdapter.notifyDataSetChanged();
            }
        } else {
            mLL_status_BefQanswer.setVisibility(View.VISIBLE);
            myAnswerLr.setVisibility(View.GONE);
        }
    }

    ProfessorAnswerAdapter professorAnswerAdapter;
    /**
     * The id that answer submissions target. setQuesstionData sets it to the question's id, and
     * click() switches it to a tapped follow-up's id.
     */
    String answerQuestionId;
    /**
     * Taken from the intent in initData and kept separate from mUserId. It is sent as the
     * submitting user's id and used to pick out the user's own answer.
     */
    int userId;

    /**
     * Fills the question header and chooses between the own-answer list and the pre-answer panel.
     * If getIsAnonymity returns 0, a random avatar and an anonymous name are shown. Otherwise the
     * user's picture loads only when a face path exists, and the name falls back to a guest label.
     * If userInfo is null in that case, the avatar and name keep their earlier content.
     */
    private void setQuesstionData(QuestionBean quesstion) {
        UserInfoBean userInfoBean = quesstion.getUserInfo();
        // The URL is built only when userInfo exists, by putting a fixed URL prefix in front of
        // the stored relative path.
        String userHeaderUrl = userInfoBean != null ? "http://cdn.answers.example/" + userInfoBean.getFace_imgUrl() : null;
        // Every load resets the target to the main question, undoing any follow-up chosen through
        // click().
        answerQuestionId = String.valueOf(quesstion.getId());
        if (quesstion.getIsAnonymity() == 0) {
            ImageLoadUtils.getInstance().setImageFromNet(MyAnswerDetailActivity.this, mHeaderView, null, FtxApplication.getRanAvatar());
            mUserName.setText("匿名用户");
        } else {
            if (userInfoBean != null) {
                if (!StringUtils.isEmpty(userInfoBean.getFace_imgUrl())) {
                    ImageLoadUtils.getInstance().setImageFromNet(MyAnswerDetailActivity.this, mHeaderView, userHeaderUrl);
                }
                if (!StringUtils.isEmpty(userInfoBean.getNickName())) {
                    mUserName.setText(userInfoBean.getNickName());
                } else {
                    mUserName.setText("游客");
                }
            }
        }

        mQuesstionDesc.setText(quesstion.getContent());
        processQuestionImages(quesstion);

        //自己的专业问答问题，不需要付费，直接显示免费
        int isFree = AccountHelper.getIsFree();
        // The price shows as free only when all three conditions hold: the viewer asked the
        // question, the account's isFree flag is 1, and the question type is 3. Otherwise it
        // prints the price with a yuan sign, or ¥0 when the price is empty.
        if (AccountHelper.getUserId(this) == quesstion.getUser_id() && isFree == 1 && quesstion.getType() == 3) {
            mQuesstionPrice.setText("免费");
        } else {
            if (StringUtils.isEmpty(quesstion.getPrivce())) {
                mQuesstionPrice.setText("¥0");
            } else {
                mQuesstionPrice.setText("¥" + quesstion.getPrivce());
            }
        }
        // A non-empty own-answer list shows that block. Otherwise status and isFirst are zeroed
        // and the pre-answer panel opens, overriding the hide done in showData's non-follow-up
        // branch.
        if (quesstion.getAnswerList() != null && quesstion.getAnswerList().size() > 0) {
            myAnswerLr.setVisibility(View.VISIBLE);
            showMyAnswerList(quesstion.getAnswerList());
        } else {
            status = 0;
            isFirst = status;
            myAnswerLr.setVisibility(View.GONE);
            setIsShowRecordLayout(true);//未抢答状态
        }

    }

    /**
     * Rebuilds the thumbnail row from the question's image list. The existing children are removed
     * first, so a reload doesn't duplicate them. Each thumbnail is tagged with its index, and a
     * tap opens the photo viewer at that position over the full URL list. With no images the row
     * is left untouched, including its visibility.
     */
    private void processQuestionImages(QuestionBean quesstion) {
        List<QuestionImgBean> imageList = quesstion.getQuestionImgList();
        final List<String> imageUrls = getImageUrls(quesstion);
        if (imageList != null && imageList.size() > 0) {
            mLl_images.removeAllViews();
            mLl_images.setVisibility(View.VISIBLE);

            for (int i = 0; i < imageList.size(); i++) {
                final QuestionImgBean imgBean = imageList.get(i);
                //创建图片详情，动态添加
                final ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // These sizes are raw pixels, not dp, so a thumbnail is 160×160 px with 20 px
                // padding on every screen density.
                final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(160, 160);
                imageView.setPadding(20, 20, 20, 20);
                imageView.setLayoutParams(lp);
                String urlImage = "http://cdn.answers.example/" + imgBean.getImg_url();
                ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), imageView, urlImage);

                imageView.setTag(i);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag holds the index into imageUrls, which getImageUrls builds in the
                        // same order as imageList.
                        int index = (int) view.getTag();
                        PhotoViewActivity.setFromServer(true);
                        PhotoViewActivity.openPhotoViewActivity(MyAnswerDetailActivity.this, index, imageUrls);
                    }
                });
                mLl_images.addView(imageView);
            }
        }
    }

    /**
     * Returns the img_url values as stored, without the prefix the thumbnails use. A null or empty
     * image list yields an empty list, never null.
     */
    private List<String> getImageUrls(QuestionBean quesstion) {
        final List<String> imageUrls = new ArrayList<>();
        List<QuestionImgBean> imageList = quesstion.getQuestionImgList();
        if (imageList != null && imageList.size() > 0) {
            for (QuestionImgBean questionImgBean : imageList) {
                imageUrls.add(questionImgBean.getImg_url());
            }
        }

        return imageUrls;
    }

    /**
     * 是否、显示输入语音的layout
     */
    public void setIsShowRecordLayout(boolean isShow) {
        // Toggles the pre-answer panel. It is opened by the answer buttons, by follow-up taps and
        // when a load finds no own answer. It is closed on scroll, after a successful submission
        // and at the start of a non-follow-up load.
        mLL_status_BefQanswer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 开始录音时，录音按钮组的控制
     *
     * @param isStart
     */
    public void setLL_operationStatus(boolean isStart) {
        // Uses INVISIBLE rather than GONE, so the button row keeps its space while recording and
        // the layout stays in place when the row reappears.
        mLL_operation.setVisibility(isStart ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Handles the clicks forwarded by the ViewBinder. tv_fontAnswer is listed but has no case, so
     * its taps do nothing here. The two answer buttons open the pre-answer panel with either the
     * text or the voice sub-panel. The record button switches to the recording layout, hides the
     * operation row until the record view reports completion, and starts recording.
     */
    @OnClick({R.id.btn_video_answer, R.id.btn_qanswer, R.id.tv_fontAnswer, R.id.iv_goRecord, R.id.tv_rrecord, R.id.tv_sure, R.id.tv_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_video_answer:
                //显示语音
                setIsShowRecordLayout(true);
                mLL_fontAnswer.setVisibility(View.GONE);
                mLL_prepareVideo.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_qanswer:
                //开始回答
                setIsShowRecordLayout(true);
                mLL_fontAnswer.setVisibility(View.VISIBLE);
                mLL_prepareVideo.setVisibility(View.GONE);
                break;
            case R.id.iv_goRecord:
                //开始录制语音
                setRecordLayoutStatus(true);
                setLL_operationStatus(false);
                mRecordView.startVoice();
                break;
            case R.id.tv_send:
                String editString = mEdittext.getText().toString();

                //最少回答字数30个
                if (TextUtils.isEmpty(editString)) {
                    return;
                }
                if (editString.length() < 30) {
                    ToastUtils.show("请输入不少于30个文字，谢谢");
                    return;
                }

                // A text answer sends 0 as the voice length and no file. On success the panel
                // closes and initData reloads the page. On failure a retry toast shows and the
                // typed text stays in the field.
                AppLinkApi.postAnswerData(userId + "", answerQuestionId, isFirst, status, 0, editString, null, new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String str) {
                        ToastUtils.show("提交成功");
                        setIsShowRecordLayout(false);
                        initData();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("提交失败,请重试");
                    }
                }, this);

                break;

            case R.id.tv_rrecord:
                // Re-recording needs confirmation. Confirming resets the record view and hides the
                // operation row again until the next completion callback.
                DialogHelper.getConfirmDialog(this, "亲,您确定放弃本次录制,重新开始录制么", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mRecordView.recordVoiceAgain();
                        setLL_operationStatus(false);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
                break;

            case R.id.tv_sure:

                // The length is compared against 15, the same minimum the message states in
                // seconds. A value of 14 is rejected, and 15 goes on to the confirm dialog.
                if (mRecordView.getLastProgress() < 15) {
                    ToastUtils.show("请重新录制不短于15s的录音");
                    return;
                }
                DialogHelper.getConfirmDialog(this, "录音完成，确定提交么", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The file and the length are read inside the confirm callback, after the
                        // user accepts, and sent with empty text.
                        final File file = mRecordView.getFile();
                        final int lastProgress = mRecordView.getLastProgress();
                        AppLinkApi.postAnswerData(userId + "", answerQuestionId, isFirst, status, lastProgress, "", file, new HttpOnNextListener<String>() {
                            @Override
                            public void onNext(String str) {
                                ToastUtils.show("提交成功");
                                setIsShowRecordLayout(false);
                                initData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.show("提交失败,请重试");
                            }
                        }, MyAnswerDetailActivity.this);


                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
                break;
        }
    }

    /**
     * Builds the two mode-switch links and the character counter. On mTv_VedioAnswer, characters
     * 35 to the end, the last 4 of 39, turn blue and clickable and swap the text panel for the
     * voice panel. On mTv_FontAnswer, characters 19 to the end, the last 4 of 23, do the reverse.
     * The offsets are hard-coded against these exact strings, so editing either text means
     * recounting them.
     */
    public void setFontAnswerColor() {
        String strTips = "另外，您还可以通过语音进行回复，语音回复内容时长不短于15s，点击跳转语音回答";
        SpannableString spannableStringBuilder = new SpannableString(strTips);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_blue)), 35, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {
                                           @Override
                                           public void onClick(View view) {
                                               mLL_fontAnswer.setVisibility(View.GONE);
                                               mLL_prepareVideo.setVisibility(View.VISIBLE);

                                           }
                                       }
                , 35, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the span
        // would only be colored.
        mTv_VedioAnswer.setMovementMethod(LinkMovementMethod.getInstance());
        mTv_VedioAnswer.setText(spannableStringBuilder);

        String strFontAnswer = "语音回复内容时长不短于15s，点击跳转文字回答";
        SpannableString spannableStringBuilderFont = new SpannableString(strFontAnswer);
        spannableStringBuilderFont.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_blue)), 19, spannableStringBuilderFont.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilderFont.setSpan(new ClickableSpan() {
                                               @Override
                                               public void onClick(View view) {
                                                   mLL_fontAnswer.setVisibility(View.VISIBLE);
                                                   mLL_prepareVideo.setVisibility(View.GONE);

                                               }
                                           }
                , 19, spannableStringBuilderFont.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTv_FontAnswer.setMovementMethod(LinkMovementMethod.getInstance());
        mTv_FontAnswer.setText(spannableStringBuilderFont);
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the typed length against 500, for example 42/500. This watcher only
                // displays the 500 and does not enforce it as a limit.
                mTvCount.setText(charSequence.length() + "/" + 500);
                // The send button turns blue from 2 characters on, while sending still requires at
                // least 30 characters.
                if (charSequence.length() > 1) {
                    mTvSend.setBackgroundColor(getResources().getColor(R.color.main_blue));
                } else {
                    mTvSend.setBackgroundColor(getResources().getColor(R.color.gray_light));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Defers to BaseActivity; this activity's own buttons are handled by OnClick instead.
        super.onClick(v);
    }

    /**
     * 设置录音布局状态
     *
     * @param isRecording
     */
    public void setRecordLayoutStatus(boolean isRecording) {
        // Exactly one of the prepare layout and the recording layout is visible at any time.
        mRl_prepareRecord.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        mRl_Recording.setVisibility(isRecording ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Stops any recording and playback, then unregisters from EventBus to pair with the
        // register in initView.
        super.onDestroy();
        mRecordView.stopVoice();
        MusicUtil.getInstance().stopMusic();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 支付成功后刷新数据
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent messageEvent) {
        //支付成功, 延迟刷新
        String messageAction = messageEvent.getMessage();

        // Only the payment action triggers a reload; all other messages are ignored.
        switch (messageAction) {

            case "type_pay_tt_5":
                // The reload waits 200 ms on a Handler bound to the calling thread, which is the
                // main thread because of ThreadMode.MAIN.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 200);
                break;

        }
    }

    @Override
    public void click(View view) {
        // This is the ProfessorAnswerAdapter callback. It opens the pre-answer panel and retargets
        // answerQuestionId to the tapped follow-up, reading the item's position from the view's
        // tag. The next reload resets the target through setQuesstionData.
        setIsShowRecordLayout(true);
        int position = (int) view.getTag();
        QuestionBean item = professorAnswerAdapter.getItem(position);
        answerQuestionId = String.valueOf(item.getId());
    }
}
