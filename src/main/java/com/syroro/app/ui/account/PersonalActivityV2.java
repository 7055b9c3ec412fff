/*
 * Shows one user's profile page: the header with identity and counts, a follow or edit button, a
 * bottom bar for paid questions and phone calls, and a tabbed pager of answers, classes and, for
 * category 2 only, contracts. initView sets up the toolbar, the collapsing-header listener and
 * EventBus, then initUserInfo requests the profile. The response drives setHeaderData, which fills
 * the header, records follow state and category and calls initFragment to build the pager; it also
 * drives getTeacherFace, which prepares the share button. Fields such as user_id, mUserId,
 * comType, status, category, privce and telPrice are written by that flow and read later by
 * onClick and addFocus. A successful follow re-runs the whole request.
 */
package com.syroro.app.ui.account;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.bean.user.UserLawTypeBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.fragment.MyAnswerListFragment;
import com.syroro.app.fragment.MyClassListFragment;
import com.syroro.app.fragment.MyContractListFragment;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.ExpandableTextView;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.dialog.ShareDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalActivityV2 extends BaseActivity {
    private static final int PERFESSORTYPE = 0;
    private IWXAPI api;
    protected ImmersionBar mImmersionBar;
    String amount = "1";
    String orderType = "4";
    /**
     * This is 0 when the viewer does not follow this user and -1 when they do. It is written in
     * setHeaderData and sent unchanged by addFocus.
     */
    private int status = 0;//是否关注
    /**
     * Holds the id of the profile being shown, read from the intent extra userId with 0 as the
     * default.
     */
    private int user_id;
    /**
     * Holds the id of the signed-in viewer. Comparing it with user_id chooses between the edit and
     * follow modes of mCompileTv.
     */
    private int mUserId;
    private int comType = 0;//0是自己，1是关注
    /**
     * Holds the parsed authentication category. A value of 2 makes the pager show three pages and
     * keeps the contract tab; any other value gives two pages.
     */
    private int category = 0;

    /**
     * These fragments are created once and reused when initFragment runs again after a follow
     * triggers a refresh.
     */
    MyAnswerListFragment mFragment1;
    MyClassListFragment mFragment2;
    MyContractListFragment mFragment3;

    PagerAdapter mPagerAdapter;
    @Bind(R.id.share_img)
    ImageView mShareImg;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.toolbar_tab)
    TabLayout toolbar_tab;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.focus_tv)
    MyFrontTextView mFocusTv;
    @Bind(R.id.law_name_tv)
    MyFrontTextView mLawNameTv;
    @Bind(R.id.address_tv)
    MyFrontTextView mAddressTv;
    @Bind(R.id.compile_tv)
    MyFrontTextView mCompileTv;
    @Bind(R.id.profess_type_tv)
    MyFrontTextView mProfessTypeTv;
    @Bind(R.id.law_office_tv)
    MyFrontTextView mLawOfficeTv;
    @Bind(R.id.answer_count_tv)
    MyFrontTextView mAnswerCountTv;
    @Bind(R.id.follower_count_tv)
    MyFrontTextView mFollowerCountTv;
    @Bind(R.id.header_lr)
    LinearLayout mHeaderLr;
    @Bind(R.id.line_v)
    View mLineV;
    ExpandableTextView mExpandable_text;
    @Bind(R.id.law_type_lr)
    LinearLayout mLawTypeLr;
    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @Bind(R.id.authent_iv)
    ImageView mAuthentIv;
    @Bind(R.id.tool_bar_title)
    MyFrontTextView mToolBarTitle;
    @Bind(R.id.login_layout)
    LinearLayout head_layout;
    @Bind(R.id.bottom_ly)
    LinearLayout mBottomLy;
    @Bind(R.id.ask_professor_prive)
    TextView mAskProfessorPrive;
    @Bind(R.id.bottom_professor)
    LinearLayout mBottomProfessor;
    @Bind(R.id.phone_prive)
    TextView mPhonePrive;
    @Bind(R.id.bottom_phone)
    LinearLayout mBottomPhone;
    @Bind(R.id.category_tv)
    MyFrontTextView mCategoryTv;
    @Bind(R.id.phone)
    MyFrontTextView mPhone;

    ShareDialog msShareDialog;
    /**
     * Holds the phone-call price. It is set only when the profile allows calls (isTel not 0), and
     * it is passed on when bottom_phone is tapped.
     */
    private String telPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_layout_v2;
    }

    @Override
    public boolean isShowTheme() {
        return false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initView() {

        setThMyTheme(R.color.main_lawbi_blue);
        setSupportActionBar(mToolbar);
        setTopbarIsShow(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);
        initUserInfo();
        api = FtxApplication.getWxApi();
        // A limit of 1 keeps one page on each side of the current one alive. With three pages, the
        // middle page keeps both neighbours.
        mViewPager.setOffscreenPageLimit(1);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("TAG","verticalOffset==="+verticalOffset);
                Log.d("TAG","head_layout.getHeight()==="+head_layout.getHeight());
                Log.d("TAG","toolbar_tab.getHeight()==="+toolbar_tab.getHeight());
                // The fade starts only once the header has scrolled at least half its height. With
                // head_layout at 600 px the threshold is -300; the offset is 0 when the app bar is
                // fully expanded and grows more negative as it collapses.
                if (verticalOffset <= -head_layout.getHeight()/2) {
                    // Worked example with head_layout 600 and toolbar_tab 100, so the divisor is
                    // (600-100)/2 = 250. An offset of -300 gives 255*300/250 = 306, clamped to
                    // 255. An offset of -400 gives 204, and -500 gives 102. The calculation uses
                    // integer arithmetic throughout.
                    mAlpha = 255*(verticalOffset+head_layout.getHeight())/((head_layout.getHeight()-toolbar_tab.getHeight())/2);
                    if (mAlpha>255){
                        mAlpha=255;
                    }
                    // At 110 or below, the header counts as collapsed. The alpha is forced to 0,
                    // the user's name is shown as the collapsed title, the inverse icons are used
                    // and the status bar turns white.
                    if (mAlpha <=110){
                        mAlpha=0;
                        mCollapsingToolbarLayout.setTitle(userName);
                        mToolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.nav_btn_return_contrary));
                        mShareImg.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_share_contrary));
                        // The flags make the status bar change only on a switch between the two
                        // states, not on every offset callback.
                        if (isblue){
                            setThMyTheme(R.color.white);
                            isblue = false;
                            iswhite = true;
                        }

                    }else {
                        // A single space rather than an empty title keeps CollapsingToolbarLayout
                        // from falling back to another title while the header is still mostly
                        // shown.
                        mCollapsingToolbarLayout.setTitle(" ");
//                      blue
                        mToolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.nav_btn_return));
                        mShareImg.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_share1));
                        if (iswhite) {
                            setThMyTheme(R.color.main_lawbi_blue);
                            isblue = true;
                            iswhite = false;
                        }

                    }
                    // The toolbar background takes the alpha from this pass. In the collapsed
                    // branch the alpha is 0, so the background is fully transparent there.
                    mToolbar.getBackground().setAlpha(mAlpha);
                    Log.d("onOffsetChanged","mAlpha===="+mAlpha);
                } else {
                    // When less than half the header has scrolled, the toolbar is opaque, has a
                    // blank title and uses the normal icons. The status bar color and the two
                    // flags are left as they are.
                    mCollapsingToolbarLayout.setTitle(" ");
                    mToolbar.getBackground().setAlpha(255);
                    mToolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.nav_btn_return));
                    mShareImg.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_share1));

                }
            }
        });
        // The expandable introduction is not annotated with @Bind, so it is looked up here.
        // setHeaderData later sets its text from the authentication data.
        mExpandable_text = (ExpandableTextView) findViewById(R.id.expandable_text);
        mExpandable_text.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean collapsed) {

            }
        });
        // On API 23 and above, the avatar gets an oval outline that matches the view's full width
        // and height.
        if (Build.VERSION.SDK_INT >= 23){
            ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            };
            mIvAvatar.setOutlineProvider(viewOutlineProvider);
        }
    }
    /**
     * Both flags start true, so the first pass through either branch of the offset listener
     * reapplies that branch's status bar color. After that, each branch recolors only if the other
     * branch ran last.
     */
    boolean isblue = true;
    boolean iswhite = true;

    /**
     * Holds the last toolbar background alpha computed by the offset listener, in the range 0 to
     * 255.
     */
    int mAlpha = 255;


    //设置顶部标题栏
    public void setThMyTheme(int color) {
        // The ImmersionBar is built once, with dark status bar icons and a white navigation bar.
        // Later calls reuse it.
        if (mImmersionBar==null){
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarDarkFont(true);
            mImmersionBar.statusBarDarkFont(true, 0.2f);
            mImmersionBar.navigationBarColor(R.color.white);
        }
        // Each call only swaps the status bar color and then calls init to apply the change.
        mImmersionBar.statusBarColor(color);
        mImmersionBar.init();

    }

    @Override
    public void initData() {
        // The call is posted so it runs after toolbar_tab has been laid out and its tab views
        // exist for setIndicator to adjust.
        toolbar_tab.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(toolbar_tab, 15, 15);
            }
        });
    }

    /**
     * Builds the pager after setHeaderData has set category; it may run again after each refresh.
     * Existing fragments are reused and only the adapter is replaced.
     */
    private void initFragment() {
        if (mFragment1 == null){
            mFragment1 = new MyAnswerListFragment();
        }
        if (mFragment2 == null){
            mFragment2 = new MyClassListFragment();
        }
        if (mFragment3 == null){
            mFragment3 = new MyContractListFragment();
        }
        // The list is rebuilt from scratch, so repeated calls do not add duplicate fragments.
        mFragments.clear();
        mFragments.add(mFragment1);
        mFragments.add(mFragment2);
        if (category == 2){
            mFragments.add(mFragment3);
        }
        // A new adapter is created each time, so getCount reads the current category. The adapter
        // takes its pages from the mFragment fields, not from mFragments.
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Old listeners are cleared first so that each refresh does not stack another tab-sync
        // listener on the pager.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbar_tab));
        toolbar_tab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));


    }

    private void initUserInfo() {
        // Reads the profile id from the launching intent's extras, using 0 if the key is missing.
        user_id = getIntent().getExtras().getInt("userId", 0);
        mUserId = AccountHelper.getUserId(this);//登录用户
        getAuthentInfo();
    }

    private void getAuthentInfo() {

        // Passes both the profile id and the viewer id to the request. The response first fills
        // the header and then sets up the share button.
        AppLinkApi.getUserInfo(this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean authentBean) {
                setHeaderData(authentBean);
                getTeacherFace(authentBean);
            }
        }, user_id, mUserId);
    }

    private String userName;
    private int identity_id;
    private String privce;
    private List mFragments = new ArrayList<>();


    /**
     * Fills the header from one profile response and sets comType, status, privce, telPrice and
     * category for later clicks. It can run more than once, because addFocus reloads the profile
     * after a follow.
     */
    private void setHeaderData(UserInfoBean bean) {
        userName = bean.getRealName();
        mProfessTypeTv.setSelected(true);
        mAddressTv.setSelected(true);
        mCompileTv.setSelected(true);
        mFocusTv.setText("粉丝");
        mFocusTv.setEnabled(false);
        if (bean.getAuthentication() != null && bean.getAuthentication().getIdentity() != null) {
            identity_id = bean.getAuthentication().getIdentity().getId();//身份
            mProfessTypeTv.setVisibility(View.VISIBLE);
            mProfessTypeTv.setText(bean.getAuthentication().getIdentity().getIdentity_name());
        }
        // On the viewer's own profile, the button becomes an edit entry with an icon and the
        // bottom price bar is hidden.
        if (mUserId == user_id) {
            comType = 0;
            mCompileTv.setText("编辑");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_homepage_edit);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCompileTv.setCompoundDrawables(drawable, null, null, null);
            mBottomLy.setVisibility(View.GONE);

        } else {
            comType = 1;
            mBottomLy.setVisibility(View.VISIBLE);
            // For another user, role 1 hides the price bar. Otherwise, when authentication data
            // exists, the bar shows the question price and sets up the phone option.
            if (bean.getRole() == 1) {//用户
                mBottomLy.setVisibility(View.GONE);
            } else if (bean.getAuthentication() != null) {
                privce = bean.getAuthentication().getPrice();//律师
                mAskProfessorPrive.setText("¥"+privce);
                // When isTel is 0 the phone button is greyed and disabled, so a tap never reaches
                // the bottom_phone case in onClick.
                if (bean.getAuthentication().getIsTel() == 0) {
                    mPhonePrive.setText("");
                    mBottomPhone.setEnabled(false);
                    mBottomPhone.setBackgroundColor(getResources().getColor(R.color.ask_gray));
                } else {
                    telPrice = bean.getAuthentication().getTelPrice();
                    mPhonePrive.setText("¥"+telPrice);
                    mBottomPhone.setEnabled(true);
                    mBottomPhone.setBackgroundColor(getResources().getColor(R.color.ask_blue));
                }
            }
            // A value of 0 shows the blue follow button with its icon; any other value shows the
            // grey followed state without an icon. status mirrors this choice for addFocus.
            if (bean.getIsFocused() == 0) {
                status = 0;
                mCompileTv.setText("关注");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_homepage_follow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mCompileTv.setCompoundDrawables(drawable, null, null, null);
                mCompileTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_focus_blue));
                mCompileTv.setSelected(true);
            } else {
                status = -1;
                mCompileTv.setText("已关注");
                mCompileTv.setCompoundDrawables(null, null, null, null);
                mCompileTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_focus_gay));
            }
        }
        // The avatar is requested only when an image path exists. That path is appended to the
        // image host prefix, and the default head image is used as the placeholder.
        if (bean.getFace_imgUrl() != null) {
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), mIvAvatar, "http://cdn.lawapp.example/" + bean.getFace_imgUrl(), R.mipmap.me_authentication_head_default);
        }
        mAnswerCountTv.setText(bean.getMyAnswerCount() + "");
        // All three tabs are labelled first, so the layout must define at least three tabs. Tab 2
        // is then removed for every category except 2; a refresh (after a follow) puts it back first.
        toolbar_tab.getTabAt(0).setText("速问回答(" + bean.getSuwenCount() + ")");
        toolbar_tab.getTabAt(1).setText("TA的微课(" + bean.getMyClassroomCount() + ")");
        if (toolbar_tab.getTabCount() < 3) toolbar_tab.addTab(toolbar_tab.newTab());
        TabLayout.Tab tab = toolbar_tab.getTabAt(2);
        tab.setText("TA的合同(" + bean.getSpiderfileCount() + ")");

        if (bean.getAuthentication() != null) {
            // An empty category hides the category label and skips initFragment, so the pager then
            // has no adapter at all.
            if (!TextUtils.isEmpty(bean.getAuthentication().getCategory())){
                mCategoryTv.setVisibility(View.VISIBLE);
                // category is assigned before initFragment because the adapter's page count reads
                // it.
                category = Integer.parseInt(bean.getAuthentication().getCategory());
                initFragment();
                 /*1是答主，2是律师，其他是企业*/
                if (category == 1){
                    mCategoryTv.setText("答主");
                    // The Tab object fetched above is removed directly, so the first two tabs are
                    // left in place.
                    toolbar_tab.removeTab(tab);
                }else if (category == 2){
                    mCategoryTv.setText("律师");
                }else {
                    mCategoryTv.setText("企业");
                    toolbar_tab.removeTab(tab);
                }
            }else {
                mCategoryTv.setVisibility(View.GONE);
            }
            // The phone marker is INVISIBLE rather than GONE, so it keeps its space in the header
            // when hidden.
            mPhone.setVisibility(bean.getAuthentication().getIsTel() == 1 ? View.VISIBLE : View.INVISIBLE);
            mLawNameTv.setText(bean.getRealName());
            // Joins three authentication fields with " | ". For example, address X, office Y and
            // start time Z produce "X | Y | 执业Z".
            mLawOfficeTv.setText(bean.getAuthentication().getAddress() + " | " + bean.getAuthentication().getLaw_office_name() + " | 执业" + bean.getAuthentication().getJob_start_time());
            mLawOfficeTv.setEnabled(false);
            mAddressTv.setVisibility(View.VISIBLE);
            mAddressTv.setText(bean.getAuthentication().getAddress());
            mExpandable_text.setText(bean.getAuthentication().getIntroduce(), true);
        } else {
            mPhone.setVisibility(View.INVISIBLE);
        }
        mFollowerCountTv.setText(bean.getFocusNum() + "");
        // The chips are rebuilt only when the list is non-empty. An empty list on a refresh
        // therefore leaves the chips from the previous pass on screen.
        if (bean.getLawTypes().size() > 0) {
            mLawTypeLr.removeAllViews();
            // At most the first four entries are examined, and entries with a null law type are
            // skipped without taking their place. For example, six entries with index 1 null show
            // three chips, from indices 0, 2 and 3.
            for (int i = 0; i < (bean.getLawTypes().size() > 4 ? 4 : bean.getLawTypes().size()); i++) {
                if (((UserLawTypeBean) bean.getLawTypes().get(i)).getLawType() == null) {
                    continue;
                }
                MyFrontTextView tv = new MyFrontTextView(PersonalActivityV2.this);
                LinearLayout ly = new LinearLayout(PersonalActivityV2.this);
                tv.setText("#" + ((UserLawTypeBean) bean.getLawTypes().get(i)).getLawType().getTitle());
                // Each chip is wrapped in a weight-1 LinearLayout, so the chips share mLawTypeLr's
                // width equally and are centered.
                ly.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                ly.setGravity(Gravity.CENTER);
                ly.addView(tv);
                mLawTypeLr.addView(ly);
            }

        }

    }


    Bitmap bitmap;
    Bitmap mBitmapTeacher;

    /**
     * A null profile hides the share button. Otherwise the avatar bitmap is fetched for the share
     * card and the click handler is installed.
     */
    private void getTeacherFace(final UserInfoBean userInfo) {
        if (userInfo == null) {
            mShareImg.setVisibility(View.INVISIBLE);
        } else {
            String imgurl = "http://cdn.lawapp.example/" + userInfo.getFace_imgUrl();
            // The bitmap is fetched at most once, as a 200 by 200 image, and the field is filled
            // asynchronously when it arrives.
            if (mBitmapTeacher == null) {
                Glide.with(AppContext.getInstance()).load(imgurl).asBitmap().into(new SimpleTarget<Bitmap>(200, 200) {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        mBitmapTeacher = resource;
                    }
                });
            }
            mShareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    msShareDialog = new ShareDialog(PersonalActivityV2.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    // The share link carries the profile's user_id. The dialog receives whatever
                    // mBitmapTeacher holds at click time, which is null if the image has not
                    // loaded yet.
                    String urls = "http://share.lawapp.example/api/classroom/share?" + "sharetype=" + "personal" + "&id=" + user_id;
                    // The dialog is shown only when authentication data exists, because the share
                    // text is the authentication introduction.
                    if (userInfo.getAuthentication() != null) {
                        msShareDialog.setMessage("", urls, userName, userInfo.getAuthentication().getIntroduce(), mBitmapTeacher);
                        msShareDialog.isShowTitle(false);
                        msShareDialog.show();
                    }
                }
            });
        }
    }




    /**
     * A single handler serves the three bound views. For each action, the viewer must be logged in
     * and have getIsWxUser() not equal to -1; otherwise the login page opens first with the target
     * screen and its bundle.
     */
    @Override
    @OnClick({R.id.compile_tv, R.id.bottom_professor, R.id.bottom_phone})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.compile_tv:
                // comType is 1 on someone else's profile, so this case follows or unfollows. Login
                // hands userId, mUserId and status back to this same page.
                if (comType == 1) {//关注
                    if (!AccountHelper.isLogin() || AccountHelper.getIsWxUser() == -1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("userId", user_id);
                        bundle.putInt("mUserId", mUserId);
                        bundle.putInt("status", status);
                        UIHelper.openLogin(PersonalActivityV2.this, PersonalActivityV2.class, bundle);
                    } else {
                        addFocus();
                    }
                } else {
                    // On the viewer's own profile this opens certification. Category 1 goes to the
                    // answer certification screen, and any other category goes to the general one,
                    // with type 1 in the bundle.
                    Bundle bundle = new Bundle();
                    bundle.putInt("category",category);
                    bundle.putInt("type", 1);
                    if (category == 1){
                        if (!AccountHelper.isLogin() || AccountHelper.getIsWxUser() == -1) {
                            UIHelper.openLogin(PersonalActivityV2.this, AnswerAuthentActivity.class, bundle);
                        } else {
                            UIHelper.openAnswerAuthent(PersonalActivityV2.this, bundle);
                        }
                    }else {
                        if (!AccountHelper.isLogin() || AccountHelper.getIsWxUser() == -1) {
                            UIHelper.openLogin(PersonalActivityV2.this, AuthentActivity.class, bundle);
                        } else {
                            UIHelper.openAuthent(PersonalActivityV2.this, bundle);
                        }
                    }

                }
                break;
            case R.id.bottom_professor:
                // A paid question passes the profile id, the name and the question price privce
                // that setHeaderData recorded.
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", user_id);
                bundle.putInt("type", 0);
                bundle.putString("userName", userName);
                bundle.putString("privce", privce);
                if (!AccountHelper.isLogin() || AccountHelper.getIsWxUser() == -1) {
                    UIHelper.openLogin(PersonalActivityV2.this, AskPersonalActivity.class, bundle);
                } else {
                    UIHelper.openAskPersonalActivity(PersonalActivityV2.this, bundle);
                }
                break;
            case R.id.bottom_phone:
                // A phone consultation passes telPrice under the key privce, the same key the
                // question flow uses for its own price.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("user_id", user_id);
                bundle1.putString("privce", telPrice);

                if (!AccountHelper.isLogin() || AccountHelper.getIsWxUser() == -1) {
                    UIHelper.openLogin(PersonalActivityV2.this, PhonePersonalActivity.class, bundle1);
                } else {
                    UIHelper.openPhoneAsk(PersonalActivityV2.this, bundle1);
                }
                break;
        }
    }

    /**
     * Refuses to follow oneself. On success it reloads the user info, so the follow state and fan
     * count come from the server. The signed-in id is read again: login returns to this same page.
     */
    private void addFocus() {
        mUserId = AccountHelper.getUserId(this);
        if (mUserId == user_id) {
            ToastUtils.show("自己不能关注自己！");
        } else {
            // status is sent as it is, 0 or -1, so the server decides whether this is a follow or
            // an unfollow. Both ids are sent as strings.
            AppLinkApi.addFocus(mUserId + "", user_id + "", status, this, new HttpOnNextListener<String>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(String s) {
                    // Reloading the profile re-runs setHeaderData and initFragment, which updates
                    // the button, the fan count and the tabs.
                    initUserInfo();
                }
            });
        }
    }


    /**
     * Serves pages straight from the three fragment fields rather than from mFragments.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 always map to answers and classes. Position 2, contracts, is
            // requested only when getCount allows three pages.
            if (position == 0) {
                return mFragment1;
            } else if (position == 1) {
                return mFragment2;
            } else if (position == 2) {
                return mFragment3;
            }
            return null;
        }

        @Override
        public int getCount() {
            // The count is read on each call, so it follows category as it was when the adapter
            // was last set. Category 2 gives 3 pages; every other value gives 2.
            return category == 2 ? 3 : 2;
        }
    }


    /**
     * 通过反射修改tab的间距
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reaches TabLayout's private mTabStrip by reflection and gives every tab view zero
        // padding, equal weight and the given left and right margins.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;//mTabStrip为TabLayout中承载各个TabView的布局
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;//获取mTabStrip基于LinearLayout
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display density and truncates the result. For
        // example, 15 dp at density 1.5 is 22.5, which becomes 22 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        int count = llTab.getChildCount();//tabLayout下的tab个数
        //每个TabView重新设置布局间距
        for (int i = 0; i < count; i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 makes the tabs share the strip width equally, after the
            // margins are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * This subscriber runs on the main thread and stays active while the activity is registered
     * with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent user) {
        // Only the contract-payment message triggers an export; other messages are ignored.
        if (user.getMessage().equals("type_pay_contract")){
            //合同支付
            sendMail();
        }
    }

    /**
     * Exports a paid contract to the e-mail address and order number stored in SPUtils for the
     * signed-in user. A missing stored value is sent as an empty string.
     */
    private void sendMail() {
        AppLinkApi.exportContract((String) SPUtils.get(AppContext.getInstance(), "orderNum", ""),(String) SPUtils.get(AppContext.getInstance(), "email", ""), AccountHelper.getUserId(AppContext.getInstance())+"", this, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                ToastUtils.show("导出邮箱成功！");
                // Both stored values are cleared only on success, so a later payment event cannot
                // resend the same order. After an error they are kept.
                SPUtils.put(AppContext.getInstance(),"email","");
                SPUtils.put(AppContext.getInstance(),"orderNum","");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
