/*
 * My-account screen: a header shows the signed-in user's name and avatar, and each row opens a
 * personal page. initData first draws the stored user from AccountHelper. It then fetches fresh
 * data from the server, saves it and draws again. setUserInfo also decides which sections are
 * visible from the user's role and authentication category. The fragment registers with EventBus
 * and fetches again when a settings or message-count event arrives; it unregisters in onDestroy.
 * Row clicks arrive in onItmeClick, are turned into the row view and are routed by onClick.
 */
package com.syroro.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseFragment;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.view.PersionalItemGroup;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的：头部显示登录用户，每一行打开一个个人页面。
 * 资料、认证改动（persionalSetting）或消息已读（message_getmegcout）后重新获取用户信息
 */
public class PersionalFragment extends BaseFragment implements PersionalItemGroup.ItemOnClickListener {

    /**
     * Every row view id that gets this fragment as its click listener. A row missing here never
     * reaches onClick, so a new row needs an entry both here and in the switch.
     */
    private static final int[] ITEMS = {R.id.my_ask_pi, R.id.professor_answer_pi, R.id.heard_answer_pi,
            R.id.focus_pi, R.id.my_class_pi, R.id.wealth_pi, R.id.my_answer_pi, R.id.taking_order_pi,
            R.id.contract_pi, R.id.price_pi, R.id.answer_authent_pi, R.id.lawyer_authent_pi,
            R.id.enterprise_authent_pi, R.id.authent_pi, R.id.persional_setting_pi, R.id.setting_pi};

    private ImageView mIvAvatar;
    private TextView mTvName;
    /*认证类别：0 未认证，1 答主，2 律师，其他是企业*/
    private int mCategory;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_persional;
    }

    @Override
    public void initView(View view) {
        setThMyTheme(R.color.main_blue);
        mIvAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        // Each id must resolve to a PersionalItemGroup in the layout, or the cast fails.
        for (int id : ITEMS) {
            ((PersionalItemGroup) view.findViewById(id)).setItemOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        // The guard stops a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Draws the stored user at once, so the header is filled before the network reply arrives.
        setUserInfo(AccountHelper.getUserInfoBean());
        getUserInfo();
    }

    private void getUserInfo() {
        // The current user's id fills both id arguments of the request.
        int userId = AccountHelper.getUserId(mContext);
        AppLinkApi.getUserInfo(getActivity(), new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                // Saves before drawing, so later reads from AccountHelper, such as the next
                // initData, get this fresh copy.
                AccountHelper.saveUserInfo(mContext, bean);
                setUserInfo(bean);
            }
        }, userId, userId);
    }

    private void setUserInfo(UserInfoBean bean) {
        mTvName.setText(bean.getNickName());
        // The server gives a relative path, which is joined to a fixed host prefix; with no path,
        // the avatar keeps its current image.
        if (bean.getFace_imgUrl() != null) {
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), mIvAvatar, "http://cdn.lawapp.example/" + bean.getFace_imgUrl(), R.mipmap.me_authentication_head_default);
        }
        // The category arrives as a string. A missing record or an empty value counts as 0,
        // meaning not authenticated. For example, "2" gives 2 (lawyer), and a null authentication
        // gives 0.
        mCategory = bean.getAuthentication() == null || TextUtils.isEmpty(bean.getAuthentication().getCategory())
                ? 0 : Integer.parseInt(bean.getAuthentication().getCategory());
        // Role 0 hides the professor section; any other role shows it.
        mRootView.findViewById(R.id.professor_ly).setVisibility(bean.getRole() == 0 ? View.GONE : View.VISIBLE);
        // Category 0 shows the apply rows and hides authent_pi; any other value does the reverse,
        // so the user sees either the apply rows or the edit row.
        mRootView.findViewById(R.id.authent_apply_ly).setVisibility(mCategory == 0 ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.authent_pi).setVisibility(mCategory == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 点到的是行里面的布局，行本身是它的父布局
     */
    @Override
    public void onItmeClick(View v) {
        // The listener receives the inner view. Its parent carries the row id the switch tests, so
        // a click anywhere on a row maps to that row's id in ITEMS.
        onClick((View) v.getParent());
    }

    @Override
    public void onClick(View v) {
        // An id with no case falls through and does nothing.
        switch (v.getId()) {
            case R.id.my_ask_pi:
                UIHelper.openMyAskActivity(mContext);
                break;
            case R.id.professor_answer_pi:
                UIHelper.openMyAskProfessorAnswer(mContext);
                break;
            case R.id.heard_answer_pi:
                UIHelper.openMyHearedAnswer(mContext);
                break;
            case R.id.focus_pi:
                UIHelper.openMyFocus(mContext);
                break;
            case R.id.my_class_pi:
                UIHelper.openMyClassRoom(mContext);
                break;
            case R.id.wealth_pi:
                UIHelper.openMywealthActivityity(mContext);
                break;
            case R.id.my_answer_pi:
                UIHelper.openMyAnswer(mContext);
                break;
            case R.id.taking_order_pi:
                UIHelper.openMyTakingOrderActivityityV2(mContext);
                break;
            case R.id.contract_pi:
                UIHelper.openContract(mContext);
                break;
            case R.id.price_pi:
                UIHelper.openAuthentChangActivity(mContext);
                break;
            case R.id.answer_authent_pi:
                // Apply rows pass a fixed category with type 0; authent_pi passes the user's
                // current category with type 1 to edit it.
                openAuthent(1, 0);
                break;
            case R.id.lawyer_authent_pi:
                openAuthent(2, 0);
                break;
            case R.id.enterprise_authent_pi:
                openAuthent(3, 0);
                break;
            case R.id.authent_pi:
                openAuthent(mCategory, 1);
                break;
            case R.id.persional_setting_pi:
                UIHelper.openPersionalSetting(mContext);
                break;
            case R.id.setting_pi:
                UIHelper.openSetting(mContext);
                break;
        }
    }

    /**
     * 按认证类别打开认证页
     *
     * @param type 0 申请认证，1 修改认证信息
     */
    private void openAuthent(int category, int type) {
        // The answerer and lawyer pages read category and type from this bundle; the enterprise
        // page takes them as plain arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("category", category);
        bundle.putInt("type", type);
        if (category == 1) {
            UIHelper.openAnswerAuthent(mContext, bundle);
        } else if (category == 2) {
            UIHelper.openAuthent(mContext, bundle);
        } else {
            // Every other category, 3 included, opens the enterprise page.
            UIHelper.openEnterpriseAuthent(mContext, category, type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent event) {
        // Only these two message strings trigger a fetch; they must match the senders' strings
        // exactly, and any other event is ignored.
        if (event.getMessage().equals("persionalSetting") || event.getMessage().equals("message_getmegcout")) {
            getUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initData, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
