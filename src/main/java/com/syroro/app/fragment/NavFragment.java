/*
 * Hosts the bottom navigation bar and swaps tab fragments into a container supplied by the host.
 * initView gives each button its icon, label and fragment class. setup must then be called with a
 * FragmentManager and a container id before any selection, because doSelect and doTabChanged use
 * them. Selecting a different button detaches the old tab's fragment and attaches or creates the
 * new one, while selecting the current button only reports a reselect. Event-bus messages,
 * registered in initData, can switch tabs from elsewhere, and the personal tab requires a
 * signed-in account.
 */
package com.syroro.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.base.BaseFragment;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.RecyclerViewTextActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.view.NavigationButton;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主页面Navigation bar载体fragment
 */
public class NavFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.nav_item_home)
    NavigationButton mNavHome;

    @Bind(R.id.nav_item_qask)
    NavigationButton mNavQask;

    @Bind(R.id.nav_item_explore)
    NavigationButton mNavExplore;

    @Bind(R.id.nav_item_me)
    NavigationButton mNavMe;
    @Bind(R.id.nav_item_question)
    NavigationButton mNavQuestion;


    /**
     * doSelect calls this instead of switching fragments, and only when a listener was passed to
     * setup.
     */
    public interface OnNavigationReselectListener {//Navigation重复选中监听
        /**
         * @param navigationButton 重新选择的按钮
         */
        void onReselect(NavigationButton navigationButton);
    }

    private OnNavigationReselectListener mOnNavigationReselectListener;

    /**
     * Button whose fragment is currently shown; null until setup selects the home tab.
     */
    private NavigationButton mCurrentNavButton;

    /**
     * Used only to instantiate tab fragments by class name.
     */
    private Context mContext;

    private FragmentManager mFragmentManager;

    private int mContainerId;

    public NavFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nav;
    }

    @Override
    public void initView(View view) {
        mNavHome.init(R.drawable.tab_icon_new, R.string.main_tab_name_news, HomePageFragmentV2.class);
        mNavQask.init(R.drawable.tab_icon_qask, R.string.main_tab_name_tweet, QaskFragmentV2.class);
        mNavQuestion.init(R.drawable.tab_icon_tweet, R.string.main_tab_name_question, FindFragment.class);
        mNavExplore.init(R.drawable.tab_icon_explore, R.string.main_tab_name_explore, HomeClassRoomListFragment.class);
        mNavMe.init(R.drawable.tab_icon_me, R.string.main_tab_name_my, PersionalFragment.class);
    }

    @OnClick({R.id.nav_item_home, R.id.nav_item_explore, R.id.nav_item_me, R.id.nav_item_question,
            R.id.nav_item_qask, R.id.nav_item_tweet_pub})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_item_me:
                // The personal tab opens the login screen instead when no one is signed in or
                // getIsWxUser() returns -1. The "message_persional" tag passed there is the same
                // message that onUserEvent handles by selecting this tab.
                if (!AccountHelper.isLogin()||AccountHelper.getIsWxUser()==-1) {
                    UIHelper.openLogin(getActivity(), "message_persional");
                    return;
                } else {
                    if (v instanceof NavigationButton) {
                        doSelect((NavigationButton) v);
                    }
                }
                break;
            default:
                // Any other button switches tabs; the publish view is not a NavigationButton, so
                // it starts RecyclerViewTextActivity instead.
                if (v instanceof NavigationButton) {
                    doSelect((NavigationButton) v);
                } else {
                    if (v.getId() == R.id.nav_item_tweet_pub) {
                        startActivity(new Intent(getActivity(), RecyclerViewTextActivity.class));
                    }
                }
        }

    }

    /**
     * 初始化，设置Navigation 监听及布局容器
     *
     * @param fragmentManager 用于切换Fragment的FragmentManager
     * @param containerId     布局Layout里Fragment代码段的id
     */
    public void setup(Context context, FragmentManager fragmentManager, int containerId,
                      OnNavigationReselectListener listener) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mContainerId = containerId;
        this.mOnNavigationReselectListener = listener;
        // Fragments the manager already holds are removed first, so the home tab is added into an
        // empty manager.
        clearOldFragment();
        doSelect(mNavHome);
    }

    /**
     * position is not read: the personal tab is always selected, and nothing happens if the views
     * are not bound yet.
     */
    public void select(int position) {
        if (mNavMe == null)
            return;
        doSelect(mNavMe);

    }

    /**
     * 清除fragmentManager中除自身以外的所有fragment
     */
    private void clearOldFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (transaction == null || fragments == null || fragments.size() == 0)
            return;
        boolean doCommit = false;
        for (Fragment fragment : fragments) {
            if (fragment != this) {
                doCommit = true;
                transaction.remove(fragment);
            }
        }
        if (doCommit) {
            // commitNow applies the removals immediately, so they finish before setup adds the
            // home fragment. Nothing is committed when this fragment was the only one.
            transaction.commitNow();
        }
    }

    /**
     * 选择Navigation
     */
    private void doSelect(NavigationButton newNavigationButton) {
        NavigationButton oldNavigationButton = null;
        if (mCurrentNavButton != null) {
            oldNavigationButton = mCurrentNavButton;
            // Tapping the current tab leaves the selection and the fragments unchanged and only
            // notifies the reselect listener.
            if (oldNavigationButton == newNavigationButton) {
                onReselect(oldNavigationButton);
                return;
            }
            oldNavigationButton.setSelected(false);
        }
        newNavigationButton.setSelected(true);
        doTabChanged(oldNavigationButton, newNavigationButton);
        // Recorded after the swap so the next call can detach this button's fragment.
        mCurrentNavButton = newNavigationButton;
    }

    /**
     * 选择Tab改变
     */
    private void doTabChanged(NavigationButton oldNavigationButton, NavigationButton newNavigationButton) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (oldNavigationButton != null) {
            if (oldNavigationButton.getFragment() != null) {
                // detach destroys the fragment's view but keeps it in the manager, so returning to
                // the tab reattaches the same instance instead of creating a new one.
                ft.detach(oldNavigationButton.getFragment());
            }
        }
        if (newNavigationButton != null) {
            if (newNavigationButton.getFragment() == null) {
                // First visit: the fragment is created from the button's class with no arguments,
                // tagged with the button's tag, and cached on the button.
                Fragment newFragment = Fragment.instantiate(mContext,
                        newNavigationButton.getClx().getName(), null);
                ft.add(mContainerId, newFragment, newNavigationButton.getTag());
                newNavigationButton.setFragment(newFragment);
                setPersonlColor(newFragment);
            } else {
                ft.attach(newNavigationButton.getFragment());
                setPersonlColor(newNavigationButton.getFragment());
            }
        }
        // commit is queued, so the switch is applied later on the main thread, not before this
        // method returns.
        ft.commit();
    }

    private void setPersonlColor(Fragment fragment) {
        // Every tab except PersionalFragment gets setThMyTheme(R.color.white); the personal tab
        // gets no call here.
        if(!(fragment instanceof PersionalFragment)){
            setThMyTheme(R.color.white);
        }
    }

    /**
     * 接口回调返回ReselectNavigation
     */
    private void onReselect(NavigationButton navigationButton) {
        if (mOnNavigationReselectListener != null) {
            mOnNavigationReselectListener.onReselect(navigationButton);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Paired with unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void addListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent messageEvent) {
        // "message_qask" switches tabs at once, while the other two messages wait 500 ms on a
        // main-thread Handler before switching.
        if (messageEvent.getMessage().equals("message_qask")) {
            doSelect(mNavQask);
        } else if (messageEvent.getMessage().equals("message_persional")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    doSelect(mNavMe);
                }
            }, 500);
        } else if (messageEvent.getMessage().equals("message_home")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    doSelect(mNavHome);
                }
            }, 500);
        }
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }
}
