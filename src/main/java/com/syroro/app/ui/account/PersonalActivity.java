/*
 * Shows a user's profile page: a header with avatar, counts, credentials and case types, then a
 * paged list of that user's answers, plus a paid-question form when someone else's page is viewed.
 * initView inflates the header and binds its views. initUserInfo then compares the viewed user id
 * from the intent with the logged-in id, and that comparison decides whether the ask form and
 * follow button appear or a price-setting link does. getAuthentInfo loads the profile, and
 * setHeaderData fills the header and rewires its buttons each time it runs. Asking uploads the
 * text and chosen images; a successful reply through addHandler creates an order and sends a
 * payment request, after which the activity closes.
 */
package com.syroro.app.ui.account;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.adapter.PersonalListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.QaskRespons;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.bean.user.UserLawTypeBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.PhotoViewActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.utils.imageutil.Luban;
import com.syroro.app.utils.imageutil.OnCompressListener;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.dialog.AppDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen whose list rows are QuestionBean answers; paging and adapter wiring come from
 * BaseRecyclerViewActivity through the overridden hooks at the bottom.
 */
public class PersonalActivity extends BaseRecyclerViewActivity<QuestionBean> {

    private ImageView mOpenAskIv;        //开放提问
    private ImageView mSelectHideIv;     //选择匿名
    private ImageView mAddImg;           //添加图片
    private Button mAskBt;
    private CircleImageView mIvAvatar;
    private MyFrontTextView mAnswerCountTv;
    private MyFrontTextView mFollowerCountTv;
    private MyFrontTextView mAnswerBoTv;    //回答数量标题
    private MyFrontTextView mFocusTv;       //关注
    private MyFrontTextView mLawNameTv;     //律师名字
    private MyFrontTextView mImgHint;   //提示文字
    private MyFrontTextView mOpenHintTv;  //开放提问框的小提示文字
    private MyFrontTextView mProfessTypeTv; //身份类别
    private MyFrontTextView mAskToTv;   //xx律师提问标签
    private MyFrontTextView mLawOfficeTv; //律所名称
    private MyFrontTextView mAskCountTv;  //提问字数显示
    private MyFrontTextView mAskRuleTv;   //查看提问规则
    private LinearLayout mAddImgLr;      //添加图片容器
    private LinearLayout mLawTypeLr;    //擅长案类容器
    private LinearLayout mAskLr;    //提问容器
    private EditText mAskToEt;        //提问Edit

    private MyFrontTextView mIntroduceTv; //个人简介

    /**
     * Sent as the "isPublic" parameter of the question; only selectHide changes it.
     */
    private int isPublic=0; //是否对粉丝公开 0 不公开  1公开
    /**
     * Sent as the "type" parameter; no shown code changes it from 2.
     */
    private int type=2; //问题类型

    /**
     * selectHide reads this before flipping it. Starting from false, the first tap sets isPublic
     * to 0 and the second sets it to 1.
     */
    private boolean isHide;
    private int user_id;
    private int mUserId;

    /**
     * Question price from the profile's authentication, or null when the profile has none. It is
     * used both as the "price" ask parameter and as the order price in addOrder.
     */
    private String privce;

    /**
     * Reused by every ask; pushAsk overwrites the same keys each time instead of building a new
     * map.
     */
    private HashMap<String,String> params=new HashMap<>();
    /**
     * Paths of the currently selected images; files holds the matching File objects, possibly
     * compressed, that are uploaded with the question.
     */
    List<String> mImgUrls = new ArrayList<>();

    /**
     * amount and orderType are passed unchanged to addOrder for every order.
     */
    String amount="1";
    String orderType="4";
    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;

    List<File> files = new ArrayList<>();
    /**
     * requestData resets this to 0 and onLoadingSuccess increments it, so loadmoreData always asks
     * for the page after the last one loaded.
     */
    private int pageIndex = 0;  //从0开始
    private int pageSize = 10;
    private String content; //要提问的内容
    /**
     * Taken from the profile's identity. It stays 0 until a profile with an identity has loaded.
     */
    private int identity_id;
    private int isAnonymity=0; //是否匿名
    /**
     * Direction sent with the next follow request. It is flipped after each successful request and
     * set again from the server's isFocused in setHeaderData.
     */
    private int status=0;   //0 为添加关注 -1为删除
    private IWXAPI api;   //微信api
    /**
     * 0 while the open-question hint is hidden, 1 while it is shown; toggled by taps on
     * mOpenAskIv.
     */
    private int openHint=0;  //是否显示开放提问提示

    /**
     * The header must be attached and its views bound before initUserInfo, which shows or hides
     * mAskLr and relabels mFocusTv.
     */
    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(true);
        // Registered here and unregistered in onDestroy, so onUserEvent only receives events while
        // the activity exists.
        EventBus.getDefault().register(this);
        api= FtxApplication.getWxApi();
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.INVISIBLE);
        mEmptyLayout.setErrorType(4);
        View headerView = mInflater.inflate(R.layout.header_personal_layout, null);
        mAdapter.setHeaderView(headerView);

        // initHeaderView runs first because initUserInfo uses the view fields it assigns.
        initHeaderView(headerView);
        initUserInfo();
    }

    /**
     * 初始化头部布局控件
     */
    private void initHeaderView(View headerView) {
            mIvAvatar = (CircleImageView) headerView.findViewById(R.id.iv_avatar);
            mAnswerCountTv = (MyFrontTextView) headerView.findViewById(R.id.answer_count_tv);
            mFollowerCountTv = (MyFrontTextView) headerView.findViewById(R.id.follower_count_tv);
            mLawNameTv = (MyFrontTextView) headerView.findViewById(R.id.law_name_tv);
            mLawOfficeTv = (MyFrontTextView) headerView.findViewById(R.id.law_office_tv);
            mIntroduceTv = (MyFrontTextView) headerView.findViewById(R.id.introduce_tv);
            mAskToTv = (MyFrontTextView) headerView.findViewById(R.id.ask_to_tv);
            mAskCountTv = (MyFrontTextView) headerView.findViewById(R.id.ask_count_tv);
            mImgHint = (MyFrontTextView) headerView.findViewById(R.id.img_hint);
            mAskToEt = (EditText) headerView.findViewById(R.id.ask_to_et);
            mAddImg = (ImageView) headerView.findViewById(R.id.add_img);
            mSelectHideIv = (ImageView) headerView.findViewById(R.id.select_hide_iv);
            mAskBt = (Button) headerView.findViewById(R.id.ask_bt);
            mAddImgLr = (LinearLayout) headerView.findViewById(R.id.add_img_lr);
            mLawTypeLr = (LinearLayout) headerView.findViewById(R.id.law_type_lr);
            mAskLr = (LinearLayout) headerView.findViewById(R.id.ask_lr);
            mAnswerBoTv = (MyFrontTextView) headerView.findViewById(R.id.answer_bo_tv);
            mFocusTv = (MyFrontTextView) headerView.findViewById(R.id.focus_tv);
            mAskRuleTv = (MyFrontTextView) headerView.findViewById(R.id.ask_rule_tv);
            mOpenAskIv = (ImageView) headerView.findViewById(R.id.open_ask_iv);
            mOpenHintTv = (MyFrontTextView) headerView.findViewById(R.id.open_hint_tv);
            mProfessTypeTv = (MyFrontTextView) headerView.findViewById(R.id.profess_type_tv);
            //添加下划线
            mAskRuleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * user_id 为被查看用户的ID
     * mUserId 为当前登录用户的ID
     */
    private void initUserInfo() {
        // Falls back to 0 when the intent carries no "userId" extra.
        user_id = getIntent().getIntExtra("userId", 0);
        mUserId = AccountHelper.getUserId(this);
        // On the user's own page the ask form is hidden and the follow button becomes a link for
        // setting the question price.
        if (user_id==mUserId){  //判断是否是自己查看自己的主页
            mAskLr.setVisibility(View.GONE);
            mFocusTv.setText("设置提问价格");
        }else {
            mAskLr.setVisibility(View.VISIBLE);
            // The character counter is only wired when the ask form can be shown, that is, on
            // another user's page.
            mAskToEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    doChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        mFocusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same own-page test decides what a tap does: open the authentication screen,
                // or follow or unfollow.
                if(user_id==mUserId){
                    // identity_id is shifted down by one, so identity 2 gives category 1. Before
                    // any profile with an identity has loaded it is 0, which gives -1.
                    int category = identity_id - 1;
                    Bundle bundle = new Bundle();
                    bundle.putInt("category",category);
                    bundle.putInt("type",1);
                    UIHelper.openAuthent(PersonalActivity.this,bundle);
                }else {
                    addFocus();
                }
            }
        });

        // The first profile load. It sets identity_id, status and privce, which the handlers above
        // and pushAsk depend on.
        getAuthentInfo();
    }

    /**
     * 添加关注
     */
    private void addFocus() {
        // Repeats the own-page check from the click handler, so the method cannot be used to
        // follow oneself.
        if (mUserId==user_id){
            ToastUtils.show("自己不能关注自己！");
        }else {
            // status decides the request: 0 asks to follow and -1 asks to unfollow.
            AppLinkApi.addFocus(""+mUserId, ""+user_id,status,this, new HttpOnNextListener<String>() {
                @Override
                public void onNext(String s) {
                    // Reloads the profile so the follower count updates. When that reply arrives,
                    // setHeaderData sets status and the button again from the server's isFocused,
                    // replacing the local flip made just below.
                    getAuthentInfo();
                    if (status==0){
                        status=-1;
                        mFocusTv.setText("已关注");
                        mFocusTv.setTextColor(getResources().getColorStateList(R.color.white));
                        mFocusTv.setSelected(true);
                    }else {
                        status=0;
                        mFocusTv.setText("关注");
                        mFocusTv.setTextColor(getResources().getColorStateList(R.color.ask_blue));
                        mFocusTv.setSelected(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mFocusTv.setEnabled(true);
                }
            });
        }
    }

    /**
     * 编辑提问值的数量改变
     */
    private void doChanged() {
        // Shows a warning at 300 characters or more but does not cut the text. The counter shows,
        // for example, "120/300".
        if (mAskToEt.getText().length() >= 300) {
            ToastUtils.show("输入框限制字数够了哦！");
        }
        mAskCountTv.setText(mAskToEt.getText().length() + "/" + 300);
    }


    /**
     * 请求个人认证信息
     */
    private void getAuthentInfo() {
        // Every successful load reruns setHeaderData, which updates the text, rebuilds the
        // case-type row and replaces the header click listeners.
        AppLinkApi.getUserInfo(this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                setHeaderData(userInfoBean);
            }
        }, user_id, mUserId);
    }

    /**
     * 设置头部数据
     */
    private void setHeaderData(final UserInfoBean userInfoBean) {
        String realName = userInfoBean.getRealName();
        mProfessTypeTv.setSelected(true);
        // identity_id and the identity label are only updated when the profile has an identity;
        // otherwise they keep earlier values.
        if (userInfoBean.getAuthentication()!=null && userInfoBean.getAuthentication().getIdentity()!=null){
            identity_id = userInfoBean.getAuthentication().getIdentity().getId();
            mProfessTypeTv.setVisibility(View.VISIBLE);
            mProfessTypeTv.setText(userInfoBean.getAuthentication().getIdentity().getIdentity_name());
        }
        if(this.mUserId==user_id) {
            setTitleText("我的主页");
        }else {
            // A viewed profile whose role is 1 gets no ask form, even though initUserInfo showed
            // it.
            if (userInfoBean.getRole()==1){
              mAskLr.setVisibility(View.GONE);
            }
            setTitleText(realName + "的主页");
            // isFocused 0 means not yet followed, so status 0 makes the next tap send a follow
            // request; any other value sets -1 for an unfollow.
            if (userInfoBean.getIsFocused()==0){
                status=0;
                mFocusTv.setText("关注");
                mFocusTv.setTextColor(getResources().getColorStateList(R.color.ask_blue));
                mFocusTv.setSelected(false);
            }else {
                mFocusTv.setText("已关注");
                status=-1;
                mFocusTv.setTextColor(getResources().getColorStateList(R.color.white));
                mFocusTv.setSelected(true);
            }
        }
        ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), mIvAvatar, "http://cdn.app.example/"+userInfoBean.getFace_imgUrl());
        // Null when there is no authentication, and pushAsk then puts null as the price.
        privce=userInfoBean.getAuthentication()!=null ? userInfoBean.getAuthentication().getPrice() : null;
        mAnswerCountTv.setText(""+userInfoBean.getMyAnswerCount());
        mAnswerBoTv.setText("回答"+"("+userInfoBean.getMyAnswerCount()+")");
        mAskToTv.setText("向"+userInfoBean.getRealName()+"提问");
        // Name with job start time, office, introduction and the priced ask button are only filled
        // from an authentication record; without one they keep their layout defaults.
        if (userInfoBean.getAuthentication()!=null){
            mAskBt.setText("¥"+userInfoBean.getAuthentication().getPrice()+"立即提问");
            mLawNameTv.setText(userInfoBean.getRealName() + "(" + userInfoBean.getAuthentication().getJob_start_time() + ")");
            mLawOfficeTv.setText(userInfoBean.getAuthentication().getLaw_office_name());
            mIntroduceTv.setText(userInfoBean.getAuthentication().getIntroduce());
        }

        mFollowerCountTv.setText(""+userInfoBean.getFocusNum());

        // Listeners are set anew on each profile load and replace the previous ones, so repeated
        // loads do not stack handlers.
        mAskBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushAsk();
            }
        });

        mAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelector();
            }
        });

        mSelectHideIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               selectHide();
            }
        });

        if(userInfoBean.getLawTypes().size()>0){
            // Cleared before rebuilding so that reloading after a follow does not duplicate the
            // case-type chips.
            mLawTypeLr.removeAllViews();
            for(int i=0;i<userInfoBean.getLawTypes().size();i++){
                // Entries without a law type are skipped, so the row can have fewer chips than the
                // list has entries.
                if(((UserLawTypeBean) userInfoBean.getLawTypes().get(i)).getLawType()!=null) {
                    MyFrontTextView textView = new MyFrontTextView(this);
                    LinearLayout linearLayout = new LinearLayout(this);
                    Drawable drawable = getResources().getDrawable(R.mipmap.home_icon_table);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable,null,null,null);
                    textView.setCompoundDrawablePadding(15);
                    textView.setText(((UserLawTypeBean) userInfoBean.getLawTypes().get(i)).getLawType().getTitle());
                    // Each chip gets weight 1 inside mLawTypeLr, so chips share the row width
                    // equally.
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                    linearLayout.setGravity(Gravity.CENTER);
                    linearLayout.addView(textView);
                    mLawTypeLr.addView(linearLayout);
                }
            }
        }

            mAskRuleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDialog.showProfessRuleDialog(PersonalActivity.this);
                }
            });
          mOpenAskIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openHint==0){
                        openHint=1;
                        mOpenHintTv.setVisibility(View.VISIBLE);
                    }else {
                        openHint=0;
                        mOpenHintTv.setVisibility(View.GONE);
                    }
                }
            });

    }

    /**
     * 进行提问
     */
    private void pushAsk() {
        // Texts shorter than 10 characters are rejected; for example a 9-character question only
        // shows a toast.
        if (mAskToEt.getText().toString().length() < 10) {
            ToastUtils.show("请输入提问问题！");
        } else {
            content=mAskToEt.getText().toString();
           // Disabled until addHandler receives the upload result, which prevents a second
           // submission while the first is in flight.
           mAskBt.setEnabled(false);
             content=mAskToEt.getText().toString();
             params.put("user_id",""+mUserId);
             params.put("content",content);
             params.put("price",privce);
             // The request always sends isAnonymity as "1". The fan-visibility choice is sent
             // separately as isPublic.
             params.put("isAnonymity","1");
             params.put("type",""+type);
             params.put("isPublic",""+isPublic);
             params.put("lawType","");
             params.put("answer_user_id",""+user_id);
             params.put("first_question_id","");
             showWaitDialog();
             // Posts the images in files together with params to the ask endpoint. The outcome
             // comes back as a Message to addHandler.
             AppLinkApi.upImgs(files,params,"question/askQuestion.html", addHandler,QaskRespons.class);
           }
    }

    /**
     * 压缩图片
     */
    private File compressImg(File file){
        // A one-element array lets the anonymous listener store its result, because captured
        // locals must be effectively final.
        final File[] mfile={file};
        // The threshold is 5120*16 = 81920 bytes (80 KB). Smaller files are returned as they are.
        if(file.length()>=5120*16){
            Luban.get(this)
                   .load(file)
                   .putGear(3)
                   .setCompressListener(new OnCompressListener() {
                       @Override
                       public void onStart() {

                       }
                       @Override
                       public void onSuccess(File file) {
                           mfile[0] =file;
                           Log.d("TAG", "压缩后图片的大小为："+file.length()/1024+"kb");
                       }
                       @Override
                       public void onError(Throwable e) {

                       }
                   }).launch(); //启动压缩
            // mfile[0] holds the compressed file once onSuccess has set it, and the original file
            // otherwise; onError leaves the original in place.
            file=mfile[0];
        }
        return file;
    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch views.
     */
    private Handler addHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Re-enables asking and closes the wait dialog for every message, whatever its result.
            mAskBt.setEnabled(true);
            hideWaitDialog();
            // Only what == 1 carries a QaskRespons. ret 1 continues to the order, ret 0 shows the
            // server message, and any other ret does nothing more.
            if(msg.what==1){
                QaskRespons msg1 = (QaskRespons) msg.obj;
                if(msg1.getRet()==1){
                    QuestionBean questionBean = msg1.getData();
                    addOrder(questionBean);
                }else if(msg1.getRet()==0){
                    ToastUtils.show(msg1.getMsg());
                }
            }
        }
    };

    /**
     * 添加订单
     */
    private void addOrder(QuestionBean questionBean) {
        // The order is tied to the new question's id and paid by the logged-in user at privce.
        AppLinkApi.addOrder(orderType,mUserId+"",privce,amount,questionBean.getId()+"",this,new HttpOnNextListener<OrderBean>() {
            @Override
            public void onNext(OrderBean orderBean) {
                if(orderBean!=null){
                    // Stores type_pay = 1 in shared preferences before the payment request is
                    // sent.
                    SPUtils.put(AppContext.getInstance(),"type_pay",1);
                       //微信支付
                        PayReq request = new PayReq();
                       request.appId ="WX_APP_ID";
                       request.partnerId = "WX_PARTNER_ID";
                       // prepayId, nonceStr, timeStamp and sign all come from the server's order;
                       // only the app id, partner id and package value are fixed here.
                       request.prepayId= orderBean.getPrepayid();
                       request.nonceStr= orderBean.getNoncestr();
                       request.timeStamp= orderBean.getTimestamp();
                       request.packageValue = "Sign=WXPay";
                       request.sign= orderBean.getSign();
                       api.sendReq(request);
                    // The page closes as soon as the payment request is sent. If the order comes
                    // back null, nothing happens and the page stays open.
                    finish();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 选择是否匿名提问
     */
    private void selectHide() {
        // Trace: isHide false gives isPublic 0 with the plain icon and then isHide becomes true;
        // the next tap gives isPublic 1 with the anonymous icon.
        if (isHide) {
            isPublic = 1;  //已对粉丝公开
            mSelectHideIv.setBackground(getResources().getDrawable(R.mipmap.sw_icon_anonymous));
        } else {
            isPublic = 0;  //对粉丝不公开
            mSelectHideIv.setBackground(getResources().getDrawable(R.mipmap.sw_icon_anonymous_nor));
        }
        isHide = !isHide;
    }

    /**
     * 从相册里获取图片
     */
    private void showSelector() {
    //相册
        MultiImageSelector.create(this)
                .showCamera(true)
                .count(3)
                .multi()
                .start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the image picker (up to three images, camera allowed) that were
        // confirmed are handled; cancelled picks change nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            final List<String> path = data.getStringArrayListExtra("select_result");
            // A new pick replaces the earlier selection rather than adding to it.
            mImgUrls.clear();
            mImgUrls.addAll(path);
            files.clear();
            if(mImgUrls.size()>0){
                for(int i=0;i<mImgUrls.size();i++){
                    File file = new File(mImgUrls.get(i));
                    // Each path is passed through compressImg, so files keeps the same order as
                    // mImgUrls.
                    files.add(compressImg(file));
                }
            }
            if (path.size() > 0) {
                mImgHint.setVisibility(View.GONE);
                // Old tiles are removed before one 160x160 tile is added for each selected path.
                mAddImgLr.removeAllViews();
                for (int i = 0; i < path.size(); i++) {
                    final RelativeLayout mLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_image_delet_item, null);
                    ImageView imageView = (ImageView) mLayout.findViewById(R.id.img_pag);
                    ImageView mDeletImg = (ImageView) mLayout.findViewById(R.id.delet_img);
                    mLayout.setLayoutParams(new RelativeLayout.LayoutParams(160, 160));
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), imageView, path.get(i));
                    final String path1 = path.get(i);
                    // Holds the image's position in path at creation time; the photo viewer is
                    // opened at the image's current position in the whole list.
                    imageView.setTag(i);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index is looked up when the tile is tapped, not when it is
                            // created. With paths [a, b, c], deleting a and then tapping c opens
                            // the viewer at index 1.
                            int i1 = path.indexOf(path1);
                            PhotoViewActivity.setFromServer(false);
                            PhotoViewActivity.openPhotoViewActivity(PersonalActivity.this, i1, path);
                        }
                    });
                    // The delete handler removes the image by this path value rather than by
                    // position, so earlier deletions do not shift it.
                    mDeletImg.setTag(path1);
                    mDeletImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAddImgLr.removeView(mLayout);
                            String str = (String) v.getTag();
                            // path is shared by the listeners of every tile, so this removal also
                            // changes the indexes the remaining tiles' viewers open at.
                            path.remove(str);
                            mImgUrls.clear();
                            mImgUrls.addAll(path);
                            // The upload list is rebuilt from the remaining paths, and each of
                            // them is compressed again.
                            files.clear();
                            if(mImgUrls.size()>0){
                                for(int i=0;i<mImgUrls.size();i++){
                                    File file = new File(mImgUrls.get(i));
                                    files.add(compressImg(file));
                                }
                            }

                        }
                    });
                    mAddImgLr.addView(mLayout);
                }
            } else {
                mImgHint.setVisibility(View.VISIBLE);
            }
          }
    }


    @Override
    protected void requestData() {
        // A refresh always starts again from the first page.
        pageIndex = 0;
        AppLinkApi.getMyAnswerList(PersonalActivity.this, mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize + "",mUserId+"");
    }


    @Override
    protected void loadmoreData() {
        // Uses the current pageIndex. Trace: the first load asks for page 0 and success moves it
        // to 1; load-more then asks for page 1 and success moves it to 2.
        AppLinkApi.getMyAnswerList(PersonalActivity.this, mSimpleOnNextListener, user_id + "", pageIndex + "", pageSize + "",mUserId+"");
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        // Advances the page only after a successful load, so a failed load-more asks for the same
        // page again.
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<QuestionBean> getRecyclerAdapter() {
        return new PersonalListAdapter(this, 3);
    }

    @Override
    protected void onItemClick(QuestionBean questionBean, int position) {
        // Opens the answer detail with the question id, its type and the viewed user's id.
        UIHelper.openMyAnswerDetailActivity(this,questionBean.getId()+"",questionBean.getType(),user_id);
    }

    @Override
    protected void onItemLongClick(QuestionBean questionBean, int position) {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到 type_pay_tt_5 消息后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent event){
        // On this message the list is reloaded from the first page after a 200 ms delay, on the
        // main thread.
        if(event.getMessage().equals("type_pay_tt_5")){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestData();
                }
            },200);
        }
    }
}
