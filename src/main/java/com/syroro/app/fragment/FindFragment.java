/*
 * Builds a three-tab page for Q&A, micro courses and lawyers: a ViewPager of child fragments under
 * a custom title bar. Tapping a title moves the pager to that tab. onPageSelected then stores the
 * position and restyles the titles, highlighting the chosen title and showing its underline view.
 * Tapping the Q&A title while that tab is already shown also posts a QASK_REPEAT event on
 * EventBus.
 */
package com.syroro.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.base.BaseFragment;
import com.syroro.app.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * description：发现页面
 */

public class FindFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private static final String TAG = "FindFragment";

    @Bind(R.id.v_ask)
    View mVask;

    @Bind(R.id.v_Class)
    View mVclass;

    @Bind(R.id.v_lawyer)
    View mVlawyer;

    @Bind(R.id.base_viewPager)
    protected ViewPager mBaseViewPager;

    @Bind(R.id.rl_ask)
    RelativeLayout mRl_ask;
    @Bind(R.id.tv_ask)
    TextView mTv_ask;

    @Bind(R.id.tv_Class)
    TextView mTv_class;

    @Bind(R.id.tv_lawyer)
    TextView mTv_lawyer;

    @Bind(R.id.iv_arrow)
    ImageView mIV_arrow;

    /**
     * Filled by getPagers. The array order fixes pager positions 0 to 2, and the switch cases in
     * onClick and setFontSelctedState depend on these positions.
     */
    PagerInfo[] mPages;

    /**
     * Changed only in onPageSelected. It starts at 0, matching the initial item.
     */
    private int mCurrPosition;  // 当前fragment的位置

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView(View view) {
        // The child fragment manager keeps the page fragments nested inside this fragment.
        BaseViewPagerAdapter mBaseViewPagerAdapter = new BaseViewPagerAdapter(getChildFragmentManager(), getPagers());
        mBaseViewPager.setAdapter(mBaseViewPagerAdapter);
        // The listener is added only on the next line, so no onPageSelected call happens for this
        // first item. The titles for page 0 start in whatever state the layout gives them.
        mBaseViewPager.setCurrentItem(0, true);
        mBaseViewPager.addOnPageChangeListener(this);

        // For Q&A the whole container takes the click, but for the other two tabs only the text
        // view does. This fragment's onClick handles all three.
        mRl_ask.setOnClickListener(this);
        mTv_class.setOnClickListener(this);
        mTv_lawyer.setOnClickListener(this);


    }

    private PagerInfo[] getPagers() {
        mPages = new PagerInfo[]{
                new PagerInfo("问答", QuestionTypeListFragment.class, null),
                new PagerInfo("微课", ClassListFragment.class, null),
                new PagerInfo("律师", FindProfessorFragment.class, null)
        };
        return mPages;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListener() {

    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_ask:
                // The check runs before the page change. If page 2 is shown, a tap only switches
                // to page 0. If page 0 is already shown, the tap posts the refresh event.
                if(mCurrPosition==0){
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.QASK_REPEAT));
                }
                mBaseViewPager.setCurrentItem(0);
                break;
            case R.id.tv_Class:
                mBaseViewPager.setCurrentItem(1);
                break;
            case R.id.tv_lawyer:
                mBaseViewPager.setCurrentItem(2);
                break;


            default:
                break;

        }
    }


    /**
     * 适配器类
     */
    public class BaseViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The page fragment the ViewPager last made primary. It is updated in setPrimaryItem and
         * read through getCurFragment.
         */
        private Fragment mCurFragment;
        private PagerInfo[] mInfoList;

        public BaseViewPagerAdapter(FragmentManager fm, PagerInfo[] infoList) {
            super(fm);
            mInfoList = infoList;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The instanceof check keeps any non-Fragment object from replacing the stored
            // fragment.
            if (object instanceof Fragment) {
                mCurFragment = (Fragment) object;
            }
        }

        public Fragment getCurFragment() {
            return mCurFragment;
        }

        @Override
        public Fragment getItem(int position) {
            PagerInfo info = mInfoList[position];

            // Builds a new fragment from the class name and arguments (null for all three pages).
            // FragmentPagerAdapter calls this only when its manager has no fragment for that
            // position.
            return Fragment.instantiate(getContext(), info.clazz.getName(), info.args);
        }

        @Override
        public int getCount() {
            return mInfoList.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mInfoList[position].title;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every item as changed when
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }

    /**
     * Describes one tab: its title, the fragment class to build, and the arguments to give it.
     */
    public static class PagerInfo {
        private String title;
        private Class<?> clazz;
        private Bundle args;

        public PagerInfo(String title, Class<?> clazz, Bundle args) {
            this.title = title;
            this.clazz = clazz;
            this.args = args;
        }
    }
    /**
     * viewpage的滚动监听
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * viewpage的切换监听
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // The position is stored before restyling, so the next onClick compares against the page
        // that is actually shown.
        mCurrPosition=position;
        setFontSelctedState(position);
    }
    /**
     * viewpage的滚动状态监听
     *
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 处理导航栏title的样式切换
     */
    public void setFontSelctedState(int position) {
        // Everything is reset first, then one tab is highlighted. Without the reset, earlier
        // highlights would stay. Only position 0 shows the arrow.
        setFontDeauflatState();
        mVask.setVisibility(View.GONE);
        mVclass.setVisibility(View.GONE);
        mVlawyer.setVisibility(View.GONE);
        switch (position) {
            case 0:
                mTv_ask.setTextColor(getResources().getColor(R.color.main_blue));
                mVask.setVisibility(View.VISIBLE);
                mIV_arrow.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTv_class.setTextColor(getResources().getColor(R.color.main_blue));
                mVclass.setVisibility(View.VISIBLE);
                break;
            case 2:

                mTv_lawyer.setTextColor(getResources().getColor(R.color.main_blue));
                mVlawyer.setVisibility(View.VISIBLE);

                break;

            default:
                break;
        }
    }

    /**
     * 所有titile  初始态
     */
    public void setFontDeauflatState() {
        mTv_ask.setTextColor(getResources().getColor(R.color.find_title));
        mTv_class.setTextColor(getResources().getColor(R.color.find_title));
        mTv_lawyer.setTextColor(getResources().getColor(R.color.find_title));
        // INVISIBLE keeps the arrow's space in the layout. The underline views use GONE and give
        // their space up.
        mIV_arrow.setVisibility(View.INVISIBLE);
    }

}
