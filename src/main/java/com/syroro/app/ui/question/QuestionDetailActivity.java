/*
 * Shows one question with its answers and recommended experts, and lets a signed-in user answer it
 * by text or by voice recording. initData reads the question id from the intent and requests both
 * the detail and the expert list. The detail reply fills the header through setQuesstionData,
 * which ends in setInitShowLayout deciding whether the answer area appears. OnClick switches
 * between the text box and the recorder, and a successful submit calls initData again to reload
 * the page. initView registers with EventBus and onDestroy unregisters, and a "type_pay_tt_5"
 * event also triggers a reload.
 */
package com.syroro.app.ui.question;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.account.AskPersonalActivity;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.CustomerScrollView;
import com.syroro.app.view.DividerItemDecoration;
import com.syroro.app.view.RecordFrameLayout;
import com.syroro.app.view.dialog.DialogHelper;
import com.syroro.app.view.dialog.ShareDialog;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that EasyPermissions, fed through onRequestPermissionsResult,
 * can report the grant or denial of the recording permissions back here.
 */
public class QuestionDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * 推荐专家列表
     */
    @Bind(R.id.ZJRecyclerView)
    RecyclerView mZJrecyclerView;
    /**
     * 提问者头像
     */
    @Bind(R.id.iv_userheader)
    CircleImageView mHeaderView;
    /**
     * These three fields are filled by getAuthentInfo from the reply's authentication data and
     * read only when the expert-entry header is tapped. Until that reply arrives they hold null,
     * null and 0.
     */
    private String privce;
    private String userName;
    private int answer_user_id;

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
     * Question text from the last detail reply, kept so the share dialog can use it as the
     * message; it is null until the first reply.
     */
    String mQuestionContent;
    @Bind(R.id.Images_recyclerview)
    RecyclerView mImagesRecyclerview;
    @Bind(R.id.ll_status1)
    LinearLayout mLL_status_Qanswer;  //抢答入口
    @Bind(R.id.ll_status2)
    LinearLayout mLL_status_BefQanswer;  //答题区域
    @Bind(R.id.rl_prepareRecord)
    LinearLayout mRl_prepareRecord;
    @Bind(R.id.rl_Recording)
    RelativeLayout mRl_Recording;
    @Bind(R.id.iv_goRecord)
    ImageView mGoRecord;
    @Bind(R.id.recordView)
    RecordFrameLayout mRecordView;
    @Bind(R.id.tv_rrecord)
    TextView mButtonRecordAgain;
    @Bind(R.id.tv_sure)
    TextView mButtonSure;
    @Bind(R.id.ll_operation)
    LinearLayout mLL_operation;
    @Bind(R.id.tv_fontAnswer)
    TextView mTv_FontAnswer;
    @Bind(R.id.tv_VedioAnswer)
    TextView mTv_VedioAnswer;
    @Bind(R.id.et_comment)
    EditText mEdittext;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_send)
    TextView mTvSend;
    @Bind(R.id.ll_fontAnswer)
    LinearLayout mLL_fontAnswer;
    @Bind(R.id.ll_prepareVideo)
    LinearLayout mLL_prepareVideo;
    @Bind(R.id.btn_qanswer)
    LinearLayout mButtonQanswer;
    @Bind(R.id.btn_video_answer)
    LinearLayout mButtonVideoAnswer;
    @Bind(R.id.answer_ly)
    LinearLayout mAnswerLy;
    /**
     * 回答列表
     */
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.customerScrollView)
    CustomerScrollView mCustomerScrollView;
    /**
     * 向专家提问入口
     */
    LinearLayout mAutoPerfessorLy;
    @Bind(R.id.ly_default)
    LinearLayout ly_default;

    /**
     * Question id from the intent extra "quesstionId", read again on every initData. It is used in
     * the detail request, the share link and both answer submits.
     */
    String quesstionId;
    /**
     * Current user's id, also refreshed by initData and sent as a string with each answer.
     */
    int userId;
    /**
     * Passed unchanged to ProfessorAskListAdapter as its type argument.
     */
    private static final int PERFESSORTYPE=1;//专家列表类型
    private static final int RECORD_AUDIO=256;
    /**
     * 分享框
     */
    ShareDialog msShareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qanswer;
    }

    @Override
    public void initView() {
        // Registers with EventBus here, paired with the unregister in onDestroy. The text watcher
        // is attached through setFontAnswerColor, so it is added once per activity even though
        // initData runs again after each submit.
        super.initView();
        setTitleText("问题详情");
        EventBus.getDefault().register(this);
        mBtn_topRight.setVisibility(View.VISIBLE);
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The answer list and the expert list both report that they cannot scroll vertically.
        // Vertical movement is left to mCustomerScrollView, which OnClick scrolls to the bottom.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override  public boolean canScrollVertically() {

        /*是否可以垂直滑动*/
                return false;
            }
        });
        mZJrecyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override  public boolean canScrollVertically() {

        /*是否可以垂直滑动*/
                return false;
            }
        });
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        // Question images are laid out in a single horizontal row.
        mImagesRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        setTopRightButtOn(R.mipmap.nav_icon_share_contrary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap of the share button, and the click listener
                // passed to it does nothing.
                msShareDialog=new ShareDialog(QuestionDetailActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                String shareUrl= "http://mp8.app-host.example/api/classroom/share?sharetype=question&questionId="+quesstionId;
                // The share message is the question text from the last reply, so tapping before
                // the detail has arrived passes null as the text. The link embeds the current
                // quesstionId.
                msShareDialog.setMessage("",shareUrl,mQuestionContent,"律答速问",null);
                msShareDialog.isShowTitle(false);
                msShareDialog.show();
            }
        });
        // Wires the two clickable hint texts and the character counter before any data arrives.
        setFontAnswerColor();
    }

    @Override
    public void addListener() {
        super.addListener();
        mRecordView.setVoiceCompletedListener(new RecordFrameLayout.IVoiceCompletedListener() {
            @Override
            public void voiceCompleted() {
               // When the recorder reports a finished voice, the operation bar (record again and
               // confirm) appears. It is hidden again when recording restarts or starts anew.
               setLL_operationStatus(true);
            }
        });
    }

    public void setLL_operationStatus(boolean isShow){
        // INVISIBLE rather than GONE keeps the bar's space, so the layout below does not shift
        // when the bar appears.
        mLL_operation.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public String getQuesstionId(){
        return getIntent().getStringExtra("quesstionId");
    }

    @Override
    public void initData() {
        super.initData();
        quesstionId=getQuesstionId();
        userId = AccountHelper.getUserId(AppContext.getInstance());
        AppLinkApi.getQuesstionDetail(quesstionId, userId + "", new HttpOnNextListener<QuesstionDeatilResult>() {
            @Override
            public void onNext(QuesstionDeatilResult result) {
                QuestionBean questionBean = result.question;
                setQuesstionData(questionBean);
                List<AnswerBean> answerList = result.answerList;
                // A null or empty list shows ly_default and leaves any adapter from an earlier
                // load on the list. A non-empty list hides the placeholder and installs a fresh
                // adapter.
                if(answerList!=null&&answerList.size()!=0){
                    ly_default.setVisibility(View.GONE);
                    showAnswerList(answerList);
                }else{
                    ly_default.setVisibility(View.VISIBLE);
                }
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
        // The expert list loads independently of the detail request; each reply builds a new
        // adapter and header in showTJData.
        AppLinkApi.getRecommendMasterList(this, new HttpOnNextListener<List<ProfessorAskBean>>() {
            @Override
            public void onNext(List<ProfessorAskBean> professorAskBeans) {
                showTJData(professorAskBeans);
            }
        });

    }

    /**
     * 初始化布局
     * @param questionBean
     */
    private void setQuesstionData(QuestionBean questionBean) {
        UserInfoBean userInfo = questionBean.getUserInfo();
        // The fixed host prefix is added even when the path is empty. The URL is only loaded below
        // when getFace_imgUrl is non-empty; otherwise the header view keeps whatever image it
        // already had.
        String face_imgUrl= "http://cdn.app-host.example/"+userInfo.getFace_imgUrl();

        int isAnonymity = questionBean.getIsAnonymity();
        // An isAnonymity of 0 hides the asker: a fixed "anonymous user" name and a background from
        // FtxApplication.getRanAvatar(). Any other value shows the nickname, or "guest" when the
        // nickname is empty.
        if(isAnonymity==0){
            mUserName.setText("匿名用户");
            mHeaderView.setBackgroundResource(FtxApplication.getRanAvatar());
        }else{
            if(!StringUtils.isEmpty(userInfo.getNickName())){
                mUserName.setText(userInfo.getNickName());
            }else {
                mUserName.setText("游客");
            }
            if(!StringUtils.isEmpty(userInfo.getFace_imgUrl())){
                ImageLoadUtils.getInstance().setImageFromNet(this,mHeaderView,face_imgUrl);
            }
        }
        LawTypeBean lawType = questionBean.getLawType();
        // A missing law type hides the label with INVISIBLE, and nothing in this class makes it
        // visible again on a later reload.
        if(lawType!=null){
            mUserLawType.setText(lawType.getTitle());
        }else{
            mUserLawType.setVisibility(View.INVISIBLE);
        }
        mQuestionContent = questionBean.getContent();
        mQuesstionDesc.setText(questionBean.getContent());
        processQuestionImages(questionBean);
        // Only status 0 can show time left. For example, getRemainingTime returning 5 shows
        // "还剩5个小时" (5 hours left), while -1, or any non-zero status, shows the ended text.
        if(questionBean.getStatus()==0){
            int remainingTime = StringUtils.getRemainingTime(questionBean.getAddTime());
            if(remainingTime!=-1){
                mTime.setText("还剩"+ remainingTime+"个小时");
            }else{
                mTime.setText("问题已经结束");
            }
        }else{
            mTime.setText("问题已经结束");
        }
        int isFree = AccountHelper.getIsFree();
        // The free display needs all three conditions: the viewer is the asker, getIsFree() is 1
        // and the type is 3. The asker viewing a type 2 question, for example, still sees the ¥
        // price and the longer text explaining how the reward is split.
        if(AccountHelper.getUserId(this)==questionBean.getUser_id()&&isFree==1&&questionBean.getType()==3){
            mQuesstionPrice.setText("免费");
            mAnswerNum.setText("已有"+questionBean.getAnswered_count()+"人抢答");
        }else{
            mQuesstionPrice.setText("¥"+questionBean.getPrivce());
            mAnswerNum.setText("已有"+questionBean.getAnswered_count()+"人抢答，被选中的答主将平分赏金\n若未选择最佳回答，12小时后前三位抢答者将平分赏金");
        }
        // Visibility of the answer area is decided last, once the header has been filled.
        setInitShowLayout(questionBean);
    }

    /**
     * 显示问题附带的图片
     * @param questionBean
     */
    private void processQuestionImages(QuestionBean questionBean) {
        List<QuestionImgBean> questionImgList = questionBean.getQuestionImgList();
        // URLs come from the same list that is added as items, so the adapter's URL list and its
        // items stay in the same order. With no images, nothing is set and any earlier adapter
        // stays in place.
        List<String> imageUrls =getImageUrls(questionBean);
        if(questionImgList!=null&&questionImgList.size()>0){
            QuestionImagesAdapter questionImagesAdapter = new QuestionImagesAdapter(this,0);
            mImagesRecyclerview.setAdapter(questionImagesAdapter);
            questionImagesAdapter.setImageUrls(imageUrls);
            questionImagesAdapter.clear();
            questionImagesAdapter.addAll(questionImgList);
        }
    }
    private List<String> getImageUrls(QuestionBean questionBean){
        List<String> imageUrls=new ArrayList<>();
        List<QuestionImgBean> questionImgList = questionBean.getQuestionImgList();
        if(questionImgList!=null&&questionImgList.size()>0){
            for(QuestionImgBean questionImgBean :questionImgList){
                imageUrls.add(questionImgBean.getImg_url());
            }
        }
        return imageUrls;
    }
    AnawerCommonListAdapter anawerCommonListAdapter;
    public void showAnswerList(List<AnswerBean> items){
        // A new adapter is created on each load; setFromType(2) is passed through as is.
        anawerCommonListAdapter=new AnawerCommonListAdapter(QuestionDetailActivity.this,0);
        anawerCommonListAdapter.addAll(items);
        anawerCommonListAdapter.setFromType(2);
        mRecyclerView.setAdapter(anawerCommonListAdapter);
        anawerCommonListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // Tapping an answer opens the answerer's personal page, with their user id under
                // the key "userId".
                AnswerBean answerBean = anawerCommonListAdapter.getItems().get(position);
                UserInfoBean userInfo = answerBean.getUserInfo();
                Bundle bundle=new Bundle();
                bundle.putInt("userId",userInfo.getId());
                UIHelper.openPersonalActivity(QuestionDetailActivity.this,bundle);
            }
        });
    }
    ProfessorAskListAdapter mZJListAdapter;
    public void showTJData(List<ProfessorAskBean> items){
        mZJListAdapter=new ProfessorAskListAdapter(QuestionDetailActivity.this,PERFESSORTYPE);
        // The header row is inflated afresh on each call and holds the ask-an-expert entry.
        View inflate = View.inflate(this, R.layout.header_item_zj, null);
        mAutoPerfessorLy = (LinearLayout) inflate.findViewById(R.id.auto_perfessor_ly);
        // Starts the authentication request before the header is attached. Its reply later toggles
        // mAutoPerfessorLy and fills the three fields that the header click sends.
        getAuthentInfo();
        mZJListAdapter.setHeaderView(inflate);
        mZJListAdapter.addAll(items);
        mZJrecyclerView.setAdapter(mZJListAdapter);
        mZJListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // The position counts the header as row 0, so 1 is subtracted: tapping row 1 opens
                // the first expert in the list.
                ProfessorAskBean professorAskBean = mZJListAdapter.getItems().get(position-1);
                Bundle bundle=new Bundle();
                bundle.putInt("userId",professorAskBean.getId());
                UIHelper.openPersonalActivity(QuestionDetailActivity.this,bundle);
            }
        });
        mAutoPerfessorLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The bundle carries answer_user_id under the key "user_id" (the list taps use
                // "userId"), plus type 1 and the name and price from getAuthentInfo.
                bundle.putInt("user_id",answer_user_id);
                bundle.putInt("type",1);
                bundle.putString("userName",userName);
                bundle.putString("privce",privce);
                // Signed in here means isLogin is true and getIsWxUser() is not -1. Otherwise
                // openLogin receives AskPersonalActivity and the same bundle.
                if(AccountHelper.isLogin()&&AccountHelper.getIsWxUser()!=-1){
                   UIHelper.openAskPersonalActivity(QuestionDetailActivity.this,bundle);
                }else{
                   UIHelper.openLogin(QuestionDetailActivity.this,AskPersonalActivity.class,bundle);
                }
            }
        });

    }
    private void getAuthentInfo() {
        AppLinkApi.getMasterUserInfo(this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // Only a reply with authentication data keeps the entry visible; a reply without
                // it, or a failed request, hides it.
                if (userInfoBean.getAuthentication() != null) {
                    mAutoPerfessorLy.setVisibility(View.VISIBLE);
                    userName = userInfoBean.getAuthentication().getRealName();
                    privce = userInfoBean.getAuthentication().getPrice();
                    answer_user_id =userInfoBean.getId();
                } else {
                    mAutoPerfessorLy.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                mAutoPerfessorLy.setVisibility(View.GONE);
            }
        });

    }
    public void setInitShowLayout(QuestionBean bean){
        // Each check below can only hide mAnswerLy, never show it. The area therefore shows only
        // when status is 0, role is not 0, the viewer is not the asker, isAnswered is not 1, type
        // is not 2 and isCanAnswer is not 0.
        if(bean.getStatus()==0){
            int role = AccountHelper.getRole();
            mAnswerLy.setVisibility(role==0?View.GONE:View.VISIBLE);
         if(AccountHelper.getUserId(this)==bean.getUser_id()){
             mAnswerLy.setVisibility(View.GONE);
         }
         if(bean.getIsAnswered()==1){
             mAnswerLy.setVisibility(View.GONE);
         }
         if(bean.getType()==2){
             mAnswerLy.setVisibility(View.GONE);
         }
         if(bean.getIsCanAnswer()==0){
             mAnswerLy.setVisibility(View.GONE);
         }


        }else{
            mAnswerLy.setVisibility(View.GONE);
        }

    }
    /**
     * 根据是否正在答题切换布局
     * @param isAnswering
     */
    public void setIsShowRecordLayout(boolean isAnswering ){
        // Swaps the answer entry for the answering area, so exactly one of the two is visible
        // after each call.
        mLL_status_Qanswer.setVisibility(isAnswering ? View.GONE : View.VISIBLE);
        mLL_status_BefQanswer.setVisibility(isAnswering ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_video_answer, R.id.btn_qanswer, R.id.iv_goRecord, R.id.tv_rrecord, R.id.tv_sure, R.id.tv_send, R.id.tv_fontAnswer})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.btn_video_answer:
                // Same sign-in rule as the expert entry. The two answer buttons both open the
                // answering area and differ only in whether the text box or the recorder is shown.
                if(AccountHelper.isLogin()&&AccountHelper.getIsWxUser()!=-1){
                    setIsShowRecordLayout(true);
                    mLL_fontAnswer.setVisibility(View.GONE);
                    mLL_prepareVideo.setVisibility(View.VISIBLE);
                    // Posted so the scroll runs after the visibility changes have been laid out,
                    // which lets it reach the new bottom of the page.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mCustomerScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }else{
                    // When not signed in, only the login screen opens, with this activity as the
                    // target and no bundle.
                    UIHelper.openLogin(this,QuestionDetailActivity.class);
                }

                break;
            case R.id.btn_qanswer:
                if(AccountHelper.isLogin()&&AccountHelper.getIsWxUser()!=-1){
                    setIsShowRecordLayout(true);
                    mLL_fontAnswer.setVisibility(View.VISIBLE);
                    mLL_prepareVideo.setVisibility(View.GONE);
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mCustomerScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });

                }else{
                    UIHelper.openLogin(this,QuestionDetailActivity.class);
                }

                break;
            case R.id.iv_goRecord:
                // Recording starts only through requestRECORD_AUDIO, which first checks for the
                // storage and audio permissions.
                requestRECORD_AUDIO();
                break;
            case R.id.tv_rrecord:
                DialogHelper.getConfirmDialog(this, "亲,您确定放弃本次录制,重新开始录制么", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming resets the recorder and hides the operation bar until the
                        // next finished recording.
                        mRecordView.recordVoiceAgain();
                        setLL_operationStatus(false);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_sure:
                // The length is read once, when confirm is tapped, and kept final so the dialog
                // callback submits that same value. For example, 14 is rejected with a toast and
                // 15 passes.
                final int vTime=mRecordView.getLastProgress();
                if(vTime<15){
                    ToastUtils.show("请重新录制不短于15s的录音");
                    return;
                }
               DialogHelper.getConfirmDialog(this, "录音完成，确定提交么", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       File file=mRecordView.getFile();
                       Log.i("TAG","vTime ="+vTime);
                       // A voice answer is sent with empty text, the recorder's file and vTime as
                       // the length; the two zero arguments are passed as is.
                       AppLinkApi.postAnswerData(userId + "", quesstionId,0,0,vTime,"", file, new HttpOnNextListener<String>() {
                                       @Override
                                       public void onNext(String string) {
                                           ToastUtils.show("提交成功");
                                           // On success, the answering area and the answer entry
                                           // are hidden, and initData reloads the page, which runs
                                           // setInitShowLayout again.
                                           setIsShowRecordLayout(false);
                                           mAnswerLy.setVisibility(View.GONE);
                                           initData();

                                       }
                                       @Override
                                       public void onError(Throwable e) {
                                           super.onError(e);
                                           ToastUtils.show(e.getMessage());
                                       }
                                   }
                               ,QuestionDetailActivity.this);
                   }
               }, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                   }
               }).show();

                break;
            case R.id.tv_send:
                String comment = mEdittext.getText().toString();
                if(!TextUtils.isEmpty(comment)){
                    // Fewer than 30 characters is rejected; 30 is the shortest text that is
                    // sent. An empty box does nothing and shows no message.
                    if(comment.length()<30){
                        ToastUtils.show("请输入不少于30个文字，谢谢");
                    }else{
                        // A text answer is sent with the comment as the text, a length of 0 and no
                        // file. A failure shows a generic retry toast rather than the error
                        // message.
                        AppLinkApi.postAnswerData(userId+"",quesstionId ,0,0 , 0,comment,null, new HttpOnNextListener<String>() {
                            @Override
                            public void onNext(String s) {
                                ToastUtils.show("提交成功");
                                setIsShowRecordLayout(false);
                                initData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.show("提交失败,请重试");
                            }
                        },this);
                    }

                }
                break;
            default:
                break;
        }
    }
    public void setFontAnswerColor(){
        SpannableString span=new SpannableString("另外，您还可以通过语音进行回复，语音回复内容时长不短于15s，点击跳转语音回答");
        // Characters 35 to the end, the last four ("语音回答", voice answer), are coloured and made
        // clickable; tapping them shows the recorder in place of the text box.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_blue)), 35, span.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mLL_fontAnswer.setVisibility(View.GONE);
                mLL_prepareVideo.setVisibility(View.VISIBLE);
            }
        }, 35, span.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text
        // would only be coloured.
        mTv_VedioAnswer.setMovementMethod(LinkMovementMethod.getInstance());
        mTv_VedioAnswer.setText(span);
        SpannableString span2=new SpannableString("语音回复内容时长不短于15s，点击跳转文字回答");
        // Here characters 19 to 23 ("文字回答", text answer) switch back from the recorder to the text
        // box.
        span2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_blue)), 19, span2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mLL_fontAnswer.setVisibility(View.VISIBLE);
                mLL_prepareVideo.setVisibility(View.GONE);
            }
        }, 19, span2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTv_FontAnswer.setMovementMethod(LinkMovementMethod.getInstance());
        mTv_FontAnswer.setText(span2);
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over 500, for example "42/500".
                mTvCount.setText(s.length()+"/500");
                    // Send turns blue from 2 characters up and gray at 0 or 1. The colour does not
                    // block tapping, and tv_send still requires 30 characters.
                    if(s.length()>1){
                        mTvSend.setBackgroundColor(getResources().getColor(R.color.main_blue));
                    }else{
                        mTvSend.setBackgroundColor(getResources().getColor(R.color.gray_light));
                    }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public void setRecordLayoutStatus(boolean isRecording ){
        // Swaps the idle record prompt for the recording view.
        mRl_prepareRecord.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        mRl_Recording.setVisibility(isRecording ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the recorder and any music playback when the screen is destroyed.
        mRecordView.stopVoice();
        MusicUtil.getInstance().stopMusic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent messageEvent) {
        // Only the "type_pay_tt_5" message reloads, 200 ms later through a new Handler; any other
        // message is ignored.
        if(messageEvent.getMessage().equals("type_pay_tt_5")){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                   initData();
                }
            },200);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 请求录音权限
     */
    @AfterPermissionGranted(RECORD_AUDIO)
    @SuppressLint("InlinedApi")
    private void requestRECORD_AUDIO() {
        // Storage and audio permissions are requested together, and the recording branch runs only
        // when both are held.
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // If either permission is missing, the request is made. Because of the annotation with the
        // same code, 256, EasyPermissions calls this method again once all of them are granted.
        if (!EasyPermissions.hasPermissions(this, perms)) {

            EasyPermissions.requestPermissions(this,"请求获取系统录音权限", RECORD_AUDIO, perms);
        } else {
            // Have permission, do the thing!
           setRecordLayoutStatus(true);
           // With both permissions held, the recording view is shown and the operation bar from
           // any earlier take is hidden before recording starts.
           setLL_operationStatus(false);
           mRecordView.startVoice();
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The granted list may hold only one of the two permissions, and anything other than
        // exactly two shows the enable-permission toast.
        if(perms==null||perms.size()!=2){
            ToastUtils.show("请开启律答App的录音权限");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial shows the toast first.
        ToastUtils.show("请开启律答App的录音权限");
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to EasyPermissions, which routes it to the two callbacks above and
        // to the annotated requestRECORD_AUDIO.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
