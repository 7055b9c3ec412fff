/*
 * Shows one classroom: it loads the class details by id, fills a list header (poster, title,
 * teacher, introduction, chapter list) and a bottom bar, and pages comments into the main list.
 * Whether the user has joined the class sets the bottom bar, the comment page size, item clicks
 * and a join prompt row. Chapters are flattened on a pool thread and posted back through mHandler.
 * The resulting section list reaches the bound music service binder in whichever order the list
 * and the binder arrive. Giving, sharing, commenting and buying go through onClick, and pay
 * messages and local music broadcasts trigger a reload or row updates.
 */
package com.syroro.app.ui.classroom;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.syroro.app.AppConfig;
import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.ClassCommentListAdapter;
import com.syroro.app.adapter.ClassDetailAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.classroom.ChapterBean;
import com.syroro.app.bean.classroom.ClassCommentBean;
import com.syroro.app.bean.classroom.ClassSectionBean;
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.service.MusicService;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.BigDecimalUtil;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.ThreadManager;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.ExpandableTextView;
import com.syroro.app.view.RecycleViewDivider;
import com.syroro.app.view.dialog.CommentDialog;
import com.syroro.app.view.dialog.GiveFriendsDialog;
import com.syroro.app.view.dialog.ShareDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//课堂详情页面
public class ClassRoomDetailActivity extends BaseRecyclerViewActivity<ClassCommentBean> {


    //分页
    int pageIndex = 0;
    /**
     * Comment page size. getCommentListFromServer sets it to 2 or 10 and loadmoreData reuses the
     * last value. pageIndex above starts at 0, is reset by requestData and rises once per shown
     * page in onDataBehindshow.
     */
    int pageSize = 10;

    //课课程id
    String mClassId;

    //课堂名称
    String mClassTitle;

    //是否进入课堂
    boolean isInClassRoom;
    /**
     * Collapsible introduction in the header, looked up in initHeaderView and filled in
     * processData.
     */
    ExpandableTextView mExpandable_text;

    //课程详情课程内容部分
    RelativeLayout mRl_teacher;
    @Bind(R.id.tv_comment)
    TextView mTVGocomment;

    //课程价格
    double mClassOldPrice;
    /**
     * Current price parsed from cur_price; mClassOldPrice holds the list price. Each keeps its
     * previous value when the server string is empty.
     */
    double mClassPrice;

    @Bind(R.id.tv_giving)
    TextView mTvgivng;
    @Bind(R.id.tv_giving2)
    TextView mTvgivng2;
    TextView mTVteacherDesc;//老师描述
    TextView mTVClassTeacher;//主讲老师
    @Bind(R.id.tv_dot_num)
    TextView mTvdotNum;
    @Bind(R.id.tv_dot_num0)
    TextView mTvdotNum0;
    TextView mTvClassContent;//课堂简介
    TextView mTVClassRoomTitle;//课堂名称


    @Bind(R.id.ll_status1)
    LinearLayout mLL_status1;//购买课程状态
    @Bind(R.id.ll_status2)
    LinearLayout mLL_status2;//已经加入课堂状态

    /**
     * Created in initView and used by the join click to send the payment request.
     */
    private IWXAPI api;
    /**
     * Order type passed first to addOrder from the join click.
     */
    String TYPE_MSELF = "2";
    /**
     * Text form of the logged-in user id, used in the giving share link and the order. It is
     * refreshed before each order.
     */
    String mUserId;

    /**
     * Built on the first comment click and reused afterwards.
     */
    CommentDialog mCommentDialog;
    //默认未赠送
    int plus_amount;

    //实际的课堂价格
    double mNeedClassPrice;
    //课程海报
    ImageView mIvclassRomm;
    /**
     * Teacher face loaded once by Glide at 200x200 and handed to the giving share dialog. It is
     * still null if loading has not finished, and it is recycled in onDestroy.
     */
    Bitmap mBitmapTeacher;
    /**
     * 1 means free. This makes the giving click return early and makes a placed order reload
     * details instead of paying.
     */
    int isFree;//查看是否免费


    /**
     * Numeric user id read in init, sent with the detail request and with posted comments.
     */
    int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_room_detail;
    }

    @Override
    public void initView() {
        // The base setup runs first. The list, adapter, inflater and top-right button used below
        // are inherited from the base class.
        super.initView();
        setTitleText("课堂详情");
        // Paired with unregister in onDestroy; pay messages arrive in onUserEvent.
        EventBus.getDefault().register(this);
        mUserId = "" + AccountHelper.getUserId(this);
        // The app id is registered with the API before any sendReq call made from the join click.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");    // 将应用的appId注册到微信

        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.bg_itemline));
        mBtn_topRight.setVisibility(View.VISIBLE);
        //分享课堂

        setTopRightButtOn(R.mipmap.nav_icon_share_contrary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog is built on every tap and replaces any earlier one in
                // msShareDialog. Its own click listener does nothing.
                msShareDialog = new ShareDialog(ClassRoomDetailActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The link embeds mClassId, which init reads from the intent.
                String url = "http://mp8.app-host.example/api/classroom/share?sharetype=a1&classId=" + mClassId;

                String message = "快快把课堂分享给好友吧";
                msShareDialog.setMessage(message, url, mClassTitle, "示例微课", null);
                msShareDialog.isShowTitle(false);
                msShareDialog.show();
            }
        });
        // The header is inflated without a parent and set on the comment adapter. initHeaderView
        // then caches its children, which processData writes into later.
        View mInflate = mInflater.inflate(R.layout.headerview_classroomdetail, null);
        mAdapter.setHeaderView(mInflate);
        initHeaderView(mInflate);
    }


    /**
     * Shows the buy bar when the user is not in the classroom and the joined bar otherwise. It
     * also stores plus_amount for the giving click and mirrors it on both badges: 3 shows "3" on
     * each, and 0 hides both.
     */
    private void setBottomLayoutStatus(ClassroomBean mData) {//底部加入课堂状态
        mLL_status1.setVisibility(isInClassRoom ? View.GONE : View.VISIBLE);
        mLL_status2.setVisibility(isInClassRoom ? View.VISIBLE : View.GONE);
        plus_amount = mData.getPlus_amount();

        if (plus_amount != 0) {
            mTvdotNum.setVisibility(View.VISIBLE);
            mTvdotNum.setText("" + plus_amount);
            mTvdotNum0.setVisibility(View.VISIBLE);
            mTvdotNum0.setText("" + plus_amount);
        } else {
            mTvdotNum.setVisibility(View.GONE);
            mTvdotNum0.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the header child views into fields. The nested chapter list gets its own
     * ClassDetailAdapter, and this list is separate from the comment list.
     */
    private void initHeaderView(View mInflate) {
        mIvclassRomm = (ImageView) mInflate.findViewById(R.id.iv_classRomm);
        mRl_teacher = (RelativeLayout) mInflate.findViewById(R.id.rl_teacher);

        mTVClassRoomTitle = (TextView) mInflate.findViewById(R.id.tv_title);//课堂名称
        mTVClassTeacher = (TextView) mInflate.findViewById(R.id.tv_teacher);//主讲老师
        mTVteacherDesc = (TextView) mInflate.findViewById(R.id.tv_userdesc);//老师描述

        mTvClassContent = (TextView) mInflate.findViewById(R.id.tv_classcontent);//课堂简介
        mExpandable_text = (ExpandableTextView) mInflate.findViewById(R.id.expandable_text);

        //课堂简介展开和收缩


        mExpandable_text.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean collapsed) {

            }
        });

        //章节列表
        mClassRecyclerView = (RecyclerView) mInflate.findViewById(R.id.recyclerview_header);
        mClassRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mClassRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.bg_itemline));

        // processData later tells this adapter whether the user has joined, and the service
        // connection gives it the music binder.
        classDetailAdapter = new ClassDetailAdapter(this, 0);
        mClassRecyclerView.setAdapter(classDetailAdapter);
    }

    /**
     * Header chapter list, filled by showClassList through classDetailAdapter.
     */
    RecyclerView mClassRecyclerView;
    ClassDetailAdapter classDetailAdapter;
    //最近一次的章节列表，服务连接后交给播放器
    private List<ClassSectionBean> mClassSections;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        userId = AccountHelper.getUserId(AppContext.getInstance());
        //课堂id
        mClassId = getIntent().getStringExtra("classId");
        // BIND_AUTO_CREATE creates the service if needed. The binder arrives later in
        // mMusicConnection, and the binding is released in onDestroy.
        bindService(new Intent(this, MusicService.class), mMusicConnection, Context.BIND_AUTO_CREATE);
        registMusicBroadcast();

    }


    /**
     * Pauses any playing music if the binder is connected, resets paging, then fetches the class
     * details. A result goes to processData, which also requests the first comment page. The
     * cache, error and cancel paths only stop the refresh indicator, and errors are toasted with
     * the exception message.
     */
    @Override
    protected void requestData() {
        super.requestData();

        if (myBinder != null) {
            if (myBinder.isPlayIngMusic()) {
                myBinder.pauseMusic();
            }
        }
        // Makes the next comment request fetch page 0 and lets onDataBehindshow append the join
        // prompt again.
        pageIndex = 0;
        AppLinkApi.getClassDetail(mClassId, "" + userId, new HttpOnNextListener<ClassroomBean>() {
            @Override
            public void onNext(ClassroomBean mData) {
                processData(mData);
            }

            @Override
            public void onCacheNext(String s) {
                super.onCacheNext(s);
                mRefreshLayout.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                ToastUtils.show(e.getMessage());
                mRefreshLayout.onComplete();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mRefreshLayout.onComplete();
            }
        }, this);

    }


    /**
     * Replaces the chapter rows and caches the list. If the binder is not connected yet,
     * onServiceConnected hands over the cached list instead, so the player gets the sections
     * whichever arrives first.
     */
    public void showClassList(List<ClassSectionBean> classData) {
        classDetailAdapter.clear();
        classDetailAdapter.addAll(classData);
        //音乐播放赋值
        mClassSections = classData;
        if (myBinder != null) {
            myBinder.setMusicBeanlist(classData);
        }

    }

    /**
     * Fills the screen from one detail response. The joined and free flags are set before the
     * comment request and the bottom bar, because both read them.
     */
    private void processData(final ClassroomBean classBean) {

        isFree = classBean.getIsFree();
        // Only the value 1 counts as joined; any other value keeps the buy bar.
        isInClassRoom = classBean.getIsInClassroom() == 1;

        mClassTitle = classBean.getTitle();
        classDetailAdapter.setInClassRoom(isInClassRoom);
        // Runs after isInClassRoom is set, because the page size is chosen from it.
        getCommentListFromServer();
        //设置底部状态
        setBottomLayoutStatus(classBean);

        if (!TextUtils.isEmpty(classBean.getCur_price())) {
            mClassPrice = Double.parseDouble(classBean.getCur_price());
        }
        if (!TextUtils.isEmpty(classBean.getPrice())) {
            mClassOldPrice = Double.parseDouble(classBean.getPrice());
        }
        // During an activity the current price is charged and the list price is shown struck
        // through. For example, cur_price 9.9 and price 19.9 charge 9.9 and label 19.9. Otherwise
        // the list price is charged and the old-price label is hidden.
        boolean isActivity = classBean.getInActivty() == 1;
        if (isActivity) {
            //有活动
            mNeedClassPrice = mClassPrice;
            double twoClassOldPrice = BigDecimalUtil.getTwoSize(mClassOldPrice);
            mTvOldPrice.setText("（原价: ¥" + twoClassOldPrice + "）");
            mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            //无活动
            mNeedClassPrice = mClassOldPrice;
            mTvOldPrice.setVisibility(View.GONE);
        }
        // Used for the participation label, for example "9.9元立即参与" when the charge is 9.9.
        double twoClassPrice = BigDecimalUtil.getTwoSize(mNeedClassPrice);
        //免费
        if (classBean.getIsFree() == 1) {

            // For a free class both giving labels are struck through and the join label offers
            // free participation.
            mTvgivng.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvgivng2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvgivng.setText("赠送好友");
            mTvgivng2.setText("赠送好友");

            mtVparticipation.setText("免费参与");
        } else {
            //收费
            mtVparticipation.setText(twoClassPrice + "元立即参与");

        }

        // The server's image path is appended to a fixed host prefix.
        String imgUrl = "http://cdn.app-host.example/" + classBean.getImg_url();
        ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), mIvclassRomm, imgUrl);
        mTVClassRoomTitle.setText(classBean.getTitle());

        //主讲人
        final UserInfoBean mUserInfo = classBean.getUserInfo();
        if (mUserInfo != null) {
            mTVClassTeacher.setText("主讲人:" + mUserInfo.getRealName());
            mTVteacherDesc.setText(classBean.getLaw_office_name());
            //主讲老师face
            final String testuserImg = "http://cdn.app-host.example/" + mUserInfo.getFace_imgUrl();
            // The face is fetched only while no bitmap is held, so reloads keep the first one. The
            // target stores the 200x200 bitmap when Glide delivers it.
            if (mBitmapTeacher == null) {
                Glide.with(AppContext.getInstance())
                        .load(testuserImg)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>(200, 200) {

                            @Override
                            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                mBitmapTeacher = bitmap;
                            }
                        });
            }
            // Both the teacher row and the poster open the teacher's personal page, passing the
            // teacher id under "userId".
            mRl_teacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("userId", mUserInfo.getId());
                    UIHelper.openPersonalActivity(ClassRoomDetailActivity.this, mBundle);
                }
            });
            mIvclassRomm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("userId", mUserInfo.getId());
                    UIHelper.openPersonalActivity(ClassRoomDetailActivity.this, mBundle);
                }
            });

        }

        mTvClassContent.setText(classBean.getIntroduce());
        mExpandable_text.setText(classBean.getIntroduce(), true);


        // Flattening runs on a short-task pool. The list is posted as message 0x100 to mHandler,
        // which was created with the activity, so the adapter is updated on that thread.
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {

                List<ChapterBean> chapters = classBean.getChapters();
                List<ClassSectionBean> classData = parpareClassData(chapters);
                Message message = Message.obtain();
                message.what = 0x100;
                message.obj = classData;
                mHandler.sendMessage(message);
            }
        });

    }

    /**
     * A non-member gets no further comment page and the adapter is set to state 1. A member
     * requests the current pageIndex with the current pageSize.
     */
    @Override
    protected void loadmoreData() {
        super.loadmoreData();
        if (!isInClassRoom) {
            mAdapter.setState(1, true);
        } else {
            AppLinkApi.getClassCommentList("" + pageIndex, "" + pageSize, null, mClassId, mSimpleOnNextListener, this);
        }

    }

    /**
     * A non-member gets a preview of 2 comments and a member gets pages of 10. Results go to the
     * inherited mSimpleOnNextListener.
     */
    private void getCommentListFromServer() {
        if (!isInClassRoom) {
            pageSize = 2;
        } else {
            pageSize = 10;
        }
        AppLinkApi.getClassCommentList("" + pageIndex, "" + pageSize, null, mClassId, mSimpleOnNextListener, this);
    }

    /**
     * After a page is shown, a non-member on page 0 gets an extra bean flagged as the join row.
     * Then pageIndex advances. For example, a preview of 2 comments plus the join row leaves
     * pageIndex at 1.
     */
    @Override
    protected void onDataBehindshow() {
        super.onDataBehindshow();

        if (!isInClassRoom && pageIndex == 0) {
            ClassCommentBean mBean = new ClassCommentBean();
            mBean.setItemType_jionclassroom(1);
            mAdapter.addItem(mBean);
        }
        pageIndex++;
    }


    /**
     * Flattens chapters into one list. Each chapter contributes a header bean with item type 256
     * carrying its title, followed by its child sections in order, so two chapters with 3 and 2
     * children give 7 entries. A null input gives null.
     */
    public List<ClassSectionBean> parpareClassData(List<ChapterBean> chapterBeanList) {
        if (chapterBeanList == null) {
            return null;
        } else {

            List<ClassSectionBean> classSectionBeanList = new ArrayList<>();
            for (ChapterBean mChapter : chapterBeanList) {
                //add section root
                String title = mChapter.getTitle();
                ClassSectionBean classSectionBean = new ClassSectionBean();
                classSectionBean.setTitle(title);
                classSectionBean.setItemType(256);

                classSectionBeanList.add(classSectionBean);
                //add sub item
                classSectionBeanList.addAll(mChapter.getChild_chapters());
            }
            return classSectionBeanList;
        }


    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // The main list holds comments; 3 is passed to ClassCommentListAdapter.
        return new ClassCommentListAdapter(this, 3);
    }

    @Override
    protected void onItemLongClick(ClassCommentBean mData, int mPosition) {

    }


    /**
     * Releases what init and initView set up: the service binding, the local receiver and the
     * EventBus registration. It also dismisses open dialogs and recycles the teacher bitmap.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mMusicConnection);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        EventBus.getDefault().unregister(this);
        if (mGiveFriendsDialog != null) {
            mGiveFriendsDialog.dismiss();
            mGiveFriendsDialog = null;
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
            mBitmapTeacher.recycle();
            mBitmapTeacher = null;
        }
    }

    GiveFriendsDialog mGiveFriendsDialog;


    /**
     * A non-member only gets a toast. A member opens the comment detail for any row except the
     * join placeholder.
     */
    @Override
    protected void onItemClick(ClassCommentBean mData, int mPosition) {
        super.onItemClick(mData, mPosition);

        if (!isInClassRoom) {
            ToastUtils.show("请您先购买课程");
        } else {
            if (mData.getItemType_jionclassroom() != 1) {
                UIHelper.openClassCommentDetail(this, mData.getId() + "");
            }
        }
    }

    //分享弹框
    ShareDialog msShareDialog;

    /**
     * One handler for the four views bound in the ViewBinder.
     */
    @OnClick({R.id.tv_comment, R.id.tv_giving, R.id.tv_giving2, R.id.ll_joinclass})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // No break, so tv_giving falls through to tv_giving2's branch.
            case R.id.tv_giving:
                //赠送课堂
            case R.id.tv_giving2:
                //赠送课堂
                if (AccountHelper.isLogin() && AccountHelper.getIsWxUser() != -1) {

                    // Giving needs a class id and a nonzero charge price; otherwise the click does
                    // nothing.
                    if (mClassId == null || mNeedClassPrice == 0) {

                    } else {
                        //赠送好友
                        if (isFree == 1) {
                            return;
                        }
                        // With plus_amount 0 the give dialog is shown. It is built once with the
                        // class id and the price at that moment, then reused. Otherwise a share
                        // dialog reports the count left, for example "您还可以赠送2位好友" for 2.
                        if (plus_amount == 0) {
                            //未赠送
                            if (mGiveFriendsDialog == null) {
                                mGiveFriendsDialog = new GiveFriendsDialog(this, mClassId, mNeedClassPrice);
                            }
                            mGiveFriendsDialog.show();
                        } else {
                            //已赠送  显示分享框
                            msShareDialog = new ShareDialog(this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                            // The share link carries the user id and class id appended to
                            // AppConfig.BASE_URL.
                            String url = AppConfig.BASE_URL + "classroomAbout/gotoPresent.html?user_id=" + mUserId + "&classroom_id=" + mClassId;

                            String message = "您还可以赠送" + plus_amount + "位好友";
                            msShareDialog.setMessage(message, url, mClassTitle, "示例微课,私家干货全纪录", mBitmapTeacher);
                            msShareDialog.show();

                        }

                    }
                } else {

                    // Reached when not logged in or when getIsWxUser returns -1. The login screen
                    // is given this activity class.
                    UIHelper.openLogin(this, ClassRoomDetailActivity.class);
                }
                break;
            case R.id.ll_joinclass:
                //加入课堂 //购买课程
                if (AccountHelper.isLogin() && AccountHelper.getIsWxUser() != -1) {
                    // Re-read so the order uses the current login rather than the one from
                    // initView.
                    mUserId = "" + AccountHelper.getUserId(this);
                    // The charge price is sent as text, so 9.9 becomes "9.9".
                    AppLinkApi.addOrder(TYPE_MSELF, mUserId, "" + mNeedClassPrice, "1", mClassId, this, new HttpOnNextListener<OrderBean>() {
                        @Override
                        public void onNext(OrderBean mData) {
                            if (mData == null) {
                                ToastUtils.show("提交订单失败,请重试");
                            } else {

                                // A free order skips payment and reloads details after 300 ms. A
                                // paid order builds the payment request from the order's prepay
                                // id, nonce, timestamp and sign, sends it, and stores 2 under
                                // "type_pay".
                                if (isFree == 1) {


                                    //刷新课堂详情
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestData();
                                        }
                                    }, 300);

                                } else {
                                    //发起支付
                                    PayReq req = new PayReq();
                                    req.appId = "YOUR_WX_APP_ID";

                                    req.partnerId = "YOUR_WX_PARTNER_ID";
                                    req.prepayId = mData.getPrepayid();
                                    req.nonceStr = mData.getNoncestr();
                                    req.timeStamp = mData.getTimestamp();
                                    req.packageValue = "Sign=WXPay";
                                    req.sign = mData.getSign();

                                    api.sendReq(req);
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
                    //去登录
                    UIHelper.openLogin(this, ClassRoomDetailActivity.class);
                }

                break;
            // The dialog opens only when checkLogin returns false. It is built once, and each sent
            // comment is posted with the numeric user id and the class id.
            case R.id.tv_comment:
                //课堂评论  CommentDialog
                if (!checkLogin()) {
                    if (mCommentDialog == null) {
                        mCommentDialog = new CommentDialog(this);
                        mCommentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
                            @Override
                            public void sendComment(String inputText) {
                                //课堂评论
                                AppLinkApi.postCommentTOClassRoom("" + userId, mClassId, inputText, ClassRoomDetailActivity.this, new HttpOnNextListener<ClassCommentBean>() {
                                    @Override
                                    public void onNext(ClassCommentBean classCommentBean) {

                                        // The returned comment is inserted at adapter position 1.
                                        mAdapter.addItem(1, classCommentBean);
                                    }

                                    @Override
                                    public void onCacheNext(String s) {
                                        super.onCacheNext(s);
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

            default:
                break;
        }

    }

    @Bind(R.id.tv_participation)
    TextView mtVparticipation;//底部参与
    @Bind(R.id.tv_price)
    TextView mTvOldPrice;
    /**
     * Null until the service connects; requestData and showClassList check for that.
     */
    MusicService.MyBinder myBinder;

    /**
     * On connect, stores the binder, gives it to the chapter adapter and pushes any section list
     * cached by showClassList. A disconnect changes nothing.
     */
    private ServiceConnection mMusicConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {

            myBinder = (MusicService.MyBinder) iBinder;
            if (classDetailAdapter != null) {
                classDetailAdapter.setMyBinder(myBinder);
            }
            if (mClassSections != null) {
                myBinder.setMusicBeanlist(mClassSections);
            }
        }
    };


    /**
     * ASYNC delivers on a background thread. Either of the two pay messages reloads the details.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onUserEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("type_pay_class2")) {
            requestData();
        } else if (messageEvent.getMessage().equals("type_pay_class_f2")) {
            requestData();
        }
    }

    /**
     * Handles only message 0x100, carrying the flattened section list from processData.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 0x100:
                    List<ClassSectionBean> total = (List<ClassSectionBean>) msg.obj;
                    showClassList(total);
                    break;
            }

        }
    };


    /**
     * Listens for local broadcasts with this action; the receiver is unregistered in onDestroy.
     */
    public void registMusicBroadcast() {
        //注册音乐信息广播，以便用来接收播放状态
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.syroro.app.music_receiver");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Replaces the chapter row at the bean's own position with the broadcast bean, so the list
     * follows the play state sent by the service. A broadcast without "itemBean" changes nothing.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String mAction = intent.getStringExtra("com.syroro.app.music_receiver");//得到行为

            ClassSectionBean itemBean = (ClassSectionBean) intent.getSerializableExtra("itemBean");

            if (itemBean != null) {
                classDetailAdapter.replaceItem(itemBean.getPosition(), itemBean);
            }
        }
    };


}
