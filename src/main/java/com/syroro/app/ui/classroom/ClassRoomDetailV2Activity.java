/*
 * Shows one classroom and lets the user join it, comment on it or play its videos. initView reads
 * the class id from the intent, and initData then calls getClassDetail, so initView must run
 * first. That fetch ends in processData, which fills the header, prices and teacher info, builds
 * one Bundle per tab and attaches a fresh five-tab pager. isInClassRoom decides whether the join
 * bar or the Q&A bar shows. Joining places an order: a free class is fetched again after a delay,
 * while a paid class sends a payment request. EventBus messages mark the class as paid or play and
 * pause header videos, which replace the cover image.
 */
package com.syroro.app.ui.classroom;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.base.BaseViewPagerAdapter;
import com.syroro.app.bean.classroom.ClassCommentBean;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.fragment.classs.ClassAudioFragment;
import com.syroro.app.fragment.classs.ClassDocFragment;
import com.syroro.app.fragment.classs.ClassIntroductionFragment;
import com.syroro.app.fragment.classs.ClassLeaveFragment;
import com.syroro.app.fragment.classs.ClassVideoFragment;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.BigDecimalUtil;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.CustomerVideoView;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.dialog.CommentDialog;
import com.syroro.app.view.dialog.ShareDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassRoomDetailV2Activity extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tab_nav)
    TabLayout mTabNav;
    @Bind(R.id.iv_classRomm)
    ImageView mIvclassRomm;
    @Bind(R.id.videoplayer)
    CustomerVideoView mVideoplayer;
    @Bind(R.id.tv_title)
    MyFrontTextView mTVClassRoomTitle;
    @Bind(R.id.tv_teacher)
    MyFrontTextView mTVClassTeacher;
    @Bind(R.id.tv_userdesc)
    MyFrontTextView mTVteacherDesc;
    @Bind(R.id.rl_teacher)
    RelativeLayout mRl_teacher;
    @Bind(R.id.collapsing)
    CollapsingToolbarLayout mCollapsing;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.tv_participation)
    MyFrontTextView mtVparticipation;
    @Bind(R.id.tv_price)
    MyFrontTextView mTvOldPrice;//原价

    @Bind(R.id.ll_joinclass)
    LinearLayout mLlJoinclass;//参与课堂底部

    @Bind(R.id.ll_joinclass2)
    LinearLayout mLlJoinclass2;//留言答疑底部

    /**
     * Set from the server's isInClassroom flag and again by payment events; setBottomLayoutStatus
     * reads it to choose the visible bottom bar.
     */
    boolean isInClassRoom;

    //课堂id
    String mClassId;
    //课堂标题
    String mClassTitle;

    //userId
    String mUserId;

    //分享弹窗
    ShareDialog msShareDialog;

    //评论弹窗
    CommentDialog mCommentDialog;

    //课堂的现价
    double mClassPrice;
    //课堂的原价
    double mClassOldPrice;
    //实际课堂的价格(如果活动期间就是现价,如果是平时就是原价)
    double mNeedClassPrice;
    //老师头像
    Bitmap mBitmapTeacher;
    //1 表示页面暂停过,恢复时继续播放视频
    int videoType = 0;

    int pageIndex = 0;

    int pageSize = 10;

    /**
     * These tab bundles stay null until the first detail response, and getPagers reads them, so
     * the pager can only be built after processData fills them.
     */
    Bundle introduct_bundle;


    Bundle audio_bundle;

    Bundle video_bundle;


    Bundle doc_bundle;


    Bundle leave_bundle;


   /**
    * Created and registered in initView; the join flow uses it to send the payment request.
    */
   private IWXAPI api;

    /**
     * Replaced on every getPagers call, so it always matches the most recent adapter.
     */
    BaseViewPagerAdapter.PagerInfo[] mPages;
    /**
     * Passed as the first argument of every addOrder call from this screen.
     */
    String TYPE_MSELF = "2";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_room_detail_v2;
    }

    /**
     * The unregister call matches the registration in initView. Playback is stopped only if the
     * video is still playing, and open dialogs are dismissed so they do not outlive the window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mVideoplayer != null && mVideoplayer.isPlaying()) {
            mVideoplayer.stopPlayback();
        }
        if (msShareDialog != null) {
            msShareDialog.dismiss();
            msShareDialog = null;
        }
        if (mCommentDialog != null) {
            mCommentDialog.dismiss();
            mCommentDialog = null;
        }
        if (mBitmapTeacher != null && !mBitmapTeacher.isRecycled()) {
            mBitmapTeacher = null;
        }
    }

    /**
     * Records whether the video was playing (1) or not (0) before pausing, so onResume restarts
     * only a video the user was actually watching.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(mVideoplayer != null) {
            videoType = mVideoplayer.isPlaying() ? 1 : 0;
            mVideoplayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(videoType == 1) {
            mVideoplayer.start();
        }
    }

    /**
     * Sets up the title, event subscription, class id and share button; none of this needs the
     * server response.
     */
    @Override
    public void initView() {
        super.initView();
        setTitleText("课堂详情");
        // EventBus rejects a second registration of the same subscriber, so the check keeps this
        // safe if initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Concatenating with an empty string turns the user id into the String form the API calls
        // expect.
        mUserId = "" + AccountHelper.getUserId(this);
        mClassId = getIntent().getStringExtra("classId");

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        mBtn_topRight.setVisibility(View.VISIBLE);
        // A new share dialog is built on every tap from the current mClassId and mClassTitle.
        // Before the first detail response, the title is still null.
        setTopRightButtOn(R.mipmap.nav_icon_share_contrary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msShareDialog = new ShareDialog(ClassRoomDetailV2Activity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                String shareURL = "http://mp8.classroom.example/api/classroom/share?sharetype=a1&classId=" + mClassId;
                msShareDialog.setMessage("快快把课堂分享给好友吧", shareURL, mClassTitle, "在线课堂", null);
                msShareDialog.isShowTitle(false);
                msShareDialog.show();
            }
        });
    }

    /**
     * The detail fetch starts here. The prepared listener makes every video this player loads fill
     * the view, cropping the edges instead of letterboxing.
     */
    @Override
    public void initData() {
        super.initData();
        getClassDetail();
        mVideoplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
        });
    }

    /**
     * Tab order is fixed: introduction, audio, video, documents, Q&A. Each page gets whichever
     * bundle the field holds at call time, which is why processData creates the bundles first.
     */
    private BaseViewPagerAdapter.PagerInfo[] getPagers() {
        mPages = new BaseViewPagerAdapter.PagerInfo[]{
                new BaseViewPagerAdapter.PagerInfo("简介", ClassIntroductionFragment.class, introduct_bundle),
                new BaseViewPagerAdapter.PagerInfo("音频", ClassAudioFragment.class, audio_bundle),
                new BaseViewPagerAdapter.PagerInfo("视频", ClassVideoFragment.class, video_bundle),
                new BaseViewPagerAdapter.PagerInfo("文档", ClassDocFragment.class, doc_bundle),
                new BaseViewPagerAdapter.PagerInfo("问答", ClassLeaveFragment.class, leave_bundle)};

        return mPages;
    }


    /**
     * Handles the two views wired in the binder: the join bar and the comment button.
     */
    @OnClick({R.id.ll_joinclass, R.id.tv_comment})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_joinclass:
                // Ordering needs a logged-in user whose getIsWxUser value is not -1; otherwise the
                // login screen opens.
                if (AccountHelper.isLogin() && AccountHelper.getIsWxUser() != -1) {
                    mUserId = "" + AccountHelper.getUserId(ClassRoomDetailV2Activity.this);
                    // The user id is read again because it may have changed after a login. The
                    // price is sent as the text of mNeedClassPrice, so 9.9 is sent as "9.9".
                    AppLinkApi.addOrder(TYPE_MSELF, mUserId, "" + mNeedClassPrice, "1", mClassId, this, new HttpOnNextListener<OrderBean>() {
                        @Override
                        public void onNext(OrderBean orderBean) {
                            if (orderBean == null) {
                                ToastUtils.show("提交订单失败,请重试");
                            } else {
                                // isFree comes from the latest processData. For a free class no
                                // payment is made: after 300 ms the details are fetched again so
                                // the server's membership flag can switch the bottom bar.
                                if (isFree == 1) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getClassDetail();
                                        }
                                    }, 300);
                                } else {
                                    // The payment request is filled from the order's prepay id,
                                    // nonce, timestamp and sign, together with fixed app and
                                    // partner ids and the fixed package value.
                                    PayReq request = new PayReq();
                                    request.appId = "YOUR_WX_APP_ID";
                                    request.partnerId = "YOUR_WX_PARTNER_ID";//商家id
                                    request.prepayId = orderBean.getPrepayid();//预支付id
                                    request.nonceStr = orderBean.getNoncestr();
                                    request.timeStamp = orderBean.getTimestamp();
                                    request.packageValue = "Sign=WXPay";
                                    request.sign = orderBean.getSign();
                                    api.sendReq(request);
                                    // Stores type_pay = 2 in shared preferences right after the
                                    // request is sent, before any payment result arrives.
                                    SPUtils.put(AppContext.getInstance(), "type_pay", 2);
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.show("提交订单失败,请重试");
                        }
                    });
                } else {
                    UIHelper.openLogin(ClassRoomDetailV2Activity.this,ClassRoomDetailActivity.class);
                }
                break;
            case R.id.tv_comment:
                // The comment flow runs only when checkLogin() returns false.
                if (!checkLogin()) {
                    // The dialog and its send listener are created once and reused on later taps;
                    // only show() runs every time.
                    if (mCommentDialog == null) {
                        mCommentDialog = new CommentDialog(this);
                        mCommentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
                            @Override
                            public void sendComment(String msg) {
                                AppLinkApi.postCommentTOClassRoom("" + mUserId, mClassId, msg, ClassRoomDetailV2Activity.this, new HttpOnNextListener<ClassCommentBean>() {
                                    @Override
                                    public void onNext(ClassCommentBean classCommentBean) {
                                        // A successful comment is broadcast as the
                                        // "type_pay_class2_leave" message. Failures go only to the
                                        // base listener, so the user sees no toast.
                                        EventBus.getDefault().post(new MessageEvent("type_pay_class2_leave"));
                                    }

                                    @Override
                                    public void onCacheNext(String string) {
                                        super.onCacheNext(string);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                            }
                        });
                    }
                    mCommentDialog.show();
                }
                break;
        }

    }

    /**
     * Resets pageIndex and requests details for mClassId and mUserId. A success goes to
     * processData; an error shows the exception message as a toast.
     */
    private void getClassDetail() {
        pageIndex = 0;
        AppLinkApi.getClassDetail(mClassId, "" + mUserId, new HttpOnNextListener<ClassroomBean>() {
            @Override
            public void onNext(ClassroomBean classroomBean) {
                processData(classroomBean);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        }, this);
    }

    /**
     * Applies one detail response to the screen. Membership is set first so the bottom bar
     * switches before anything else renders.
     */
    private void processData(ClassroomBean classroomBean) {
        isFree = classroomBean.getIsFree();
        isInClassRoom = classroomBean.getIsInClassroom() == 1 ? true : false;
        mClassTitle = classroomBean.getTitle();
        setBottomLayoutStatus();
        // A price is parsed only when its text is non-empty; otherwise the previous value stays,
        // which is 0.0 on the first load. A non-numeric string would throw from parseDouble.
        if (!TextUtils.isEmpty(classroomBean.getCur_price())) {
            mClassPrice = Double.parseDouble(classroomBean.getCur_price());
        }
        if (!TextUtils.isEmpty(classroomBean.getPrice())) {
            mClassOldPrice = Double.parseDouble(classroomBean.getPrice());
        }
        // Example: cur_price "9.9", price "19.9" and inActivty 1 give mNeedClassPrice 9.9, plus a
        // struck-through original-price label built from getTwoSize(19.9). With inActivty 0,
        // mNeedClassPrice is 19.9 and the label is hidden.
        int inActivty = classroomBean.getInActivty();
        boolean isInAcitvty = (inActivty == 1);
        if (isInAcitvty) {//是活动期间
            mNeedClassPrice = mClassPrice;
            double twoSize = BigDecimalUtil.getTwoSize(mClassOldPrice);
            mTvOldPrice.setText("（原价: ¥" + twoSize + "）");
            mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mNeedClassPrice = mClassOldPrice;
            mTvOldPrice.setVisibility(View.GONE);
        }
        // The button text joins the double directly with the Chinese suffix, so 9.9 shows as
        // "9.9元立即参与"; a free class shows the free label instead.
        double twoSize = BigDecimalUtil.getTwoSize(mNeedClassPrice);
        if (classroomBean.getIsFree() == 1) {
            mtVparticipation.setText("免费参与");
        } else {
            mtVparticipation.setText(twoSize + "元立即参与");
        }

        // The cover image path from the response is appended to a fixed base address.
        String url = "http://cdn.classroom.example/" + classroomBean.getImg_url();
        ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), mIvclassRomm, url);
        mTVClassRoomTitle.setText(classroomBean.getTitle());
        final UserInfoBean userInfo = classroomBean.getUserInfo();
        if (userInfo != null) {
            mTVClassTeacher.setText("主讲人:" + userInfo.getRealName());
            mTVteacherDesc.setText(classroomBean.getLaw_office_name());
            final String headUrl = "http://cdn.classroom.example/" + userInfo.getFace_imgUrl();
            // The teacher avatar is decoded at 200 by 200 only while no bitmap is held, so a
            // repeated fetch does not load it again.
            if (mBitmapTeacher == null) {
                Glide.with(AppContext.getInstance()).load(headUrl).asBitmap().into(new SimpleTarget<Bitmap>(200, 200) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mBitmapTeacher = resource;
                    }
                });
            }
            // Both the teacher row and the cover image open the teacher's profile, passing the
            // teacher's id under "userId". Without userInfo, neither gets a click listener.
            mRl_teacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", userInfo.getId());
                    UIHelper.openPersonalActivity(ClassRoomDetailV2Activity.this, bundle);
                }
            });
            mIvclassRomm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", userInfo.getId());
                    UIHelper.openPersonalActivity(ClassRoomDetailV2Activity.this, bundle);
                }
            });
        }
        // All five bundles are rebuilt on every response. The video, document and Q&A tabs also
        // receive the raw isInClassroom int, so each can apply membership itself.
        introduct_bundle = new Bundle();
        introduct_bundle.putString("class_introduction",classroomBean.getIntroduce());

        audio_bundle = new Bundle();
        audio_bundle.putString("classId",mClassId);

        video_bundle = new Bundle();
        video_bundle.putString("classId",mClassId);
        video_bundle.putInt("isInClassRoom",classroomBean.getIsInClassroom());

        doc_bundle = new Bundle();
        doc_bundle.putString("classId",mClassId);
        doc_bundle.putInt("isInClassRoom",classroomBean.getIsInClassroom());

        leave_bundle = new Bundle();
        leave_bundle.putString("classId",mClassId);
        leave_bundle.putInt("isInClassRoom",classroomBean.getIsInClassroom());


        // Each response attaches a new adapter and resets the view to the first tab. With an
        // offscreen limit of 3, tabs 1 to 3 are kept alive next to tab 0.
        BaseViewPagerAdapter baseViewPagerAdapter = new BaseViewPagerAdapter(this, getSupportFragmentManager(), getPagers());
        mViewPager.setAdapter(baseViewPagerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        mTabNav.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0, true);
    }


    /**
     * Exactly one bar is visible at a time: the join bar for non-members and the Q&A bar for
     * members.
     */
    private void setBottomLayoutStatus() {
        mLlJoinclass.setVisibility(isInClassRoom ? View.GONE : View.VISIBLE);
        mLlJoinclass2.setVisibility(isInClassRoom ? View.VISIBLE : View.GONE);
    }


    /**
     * Assigned in processData and read by the order callback; 1 means free.
     */
    int isFree;//1 免费
    int plus_amount;


    /**
     * Runs on the main thread because every branch touches views. Either payment-success message
     * switches to the members' bar without fetching the details again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent event) {
        if (event.getMessage().equals("type_pay_class2") || event.getMessage().equals("type_pay_class_f2")) {
            isInClassRoom = true;
            setBottomLayoutStatus();
        } else if (event.getMessage().equals("messagePlayVideo")) {
            doMessage(event);
        }else if(event.getMessage().equals("messageStopVideo")){
            // Marks the video as paused by this event, so doMessage can resume the same URL
            // instead of reloading it.
            stopPosition = 1;
            mVideoplayer.pause();
        }
    }



    /**
     * 1 only between a stop event and the next play event; doMessage always resets it to 0.
     */
    int stopPosition = 0;
    /**
     * The URL most recently loaded into the player, compared against the next play request.
     */
    String mVideoUrl;
    /**
     * Plays a video in the header in place of the cover image. The URL comes from the event's
     * params and stays null when they are empty.
     */
    private void doMessage(MessageEvent event) {

        mIvclassRomm.setVisibility(View.GONE);
        mVideoplayer.setVisibility(View.VISIBLE);
        String url_video = null;
        if (!StringUtils.isEmpty(event.getParams())) {
            url_video = event.getParams();
        }

        // A controller is created on every call but attached only when a new URL is loaded.
        MediaController mediaController = new MediaController(ClassRoomDetailV2Activity.this);

        // Example: stop, then play the same URL, and playback resumes where it paused. A different
        // URL, or a play without a prior stop, loads the new source and starts it from the
        // beginning.
        if(stopPosition == 1 && TextUtils.equals(url_video, mVideoUrl)){
           stopPosition = 0;
           mVideoplayer.start();
       }else {
           stopPosition = 0;
           mVideoUrl = url_video;
           mVideoplayer.setVideoURI(Uri.parse(url_video));
           mediaController.setMediaPlayer(mVideoplayer);
           mVideoplayer.setMediaController(mediaController);
           mVideoplayer.start();
        }
    }
}
