package com.syroro.app.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Map;

/**
 * ViewPager Activity
 * Bundle
 * get view
 * get data
 * add listener
 */
public abstract class BaseViewPagerActivity extends RxAppCompatActivity {

    @Bind(R.id.tab_nav)
    protected TabLayout mTabNav;
    @Bind(R.id.topbar_layout)
    protected FrameLayout mTopBarLayout;
    @Bind(R.id.base_viewPager)
    protected ViewPager mBaseViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_view_pager);
        // Bind first so the @Bind fields exist when the subclass hooks run. initBundle comes
        // before initView so getPagers and getTopBarLayout can use its values.
        ButterKnife.bind(this);        // view
        initBundle();                  // bundle
        initView();
        initData();
        addListener();
    }

    private void initView() {

        mTopBarLayout.addView(getTopBarLayout());
        BaseViewPagerAdapter mPagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), getPagers());
        mBaseViewPager.setAdapter(mPagerAdapter);
        // Keeps up to 3 pages on each side of the current page alive instead of recreating them on
        // swipe.
        mBaseViewPager.setOffscreenPageLimit(3);
        // This call must follow setAdapter, since the tabs are built from the adapter's page
        // titles.
        mTabNav.setupWithViewPager(mBaseViewPager);
        mBaseViewPager.setCurrentItem(0, true);
    }

    public class BaseViewPagerAdapter extends FragmentPagerAdapter {
        private PagerInfo[] mInfoList;
        private Fragment mCurFragment;
        /**
         * Fragments are cached by title, so two PagerInfo entries with the same title share one
         * fragment. Titles must be unique.
         */
        private Map<String, Fragment> mFragments = new ArrayMap<>();

        public BaseViewPagerAdapter(FragmentManager fm, PagerInfo[] array) {
            super(fm);
            mInfoList = array;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                mCurFragment = ((Fragment) object);
            }
        }

        public Fragment getCurFragment(){
            return mCurFragment;
        }

        @Override
        public Fragment getItem(int position) {
            PagerInfo info = mInfoList[position];
            Fragment fragment = mFragments.get(info.title);
            if (fragment == null) {
                // Creates the fragment from its class name with the given args, so the class needs
                // a public no-argument constructor.
                fragment = Fragment.instantiate(BaseViewPagerActivity.this, info.clx.getName(), info.args);
                mFragments.put(info.title, fragment);
            }
            return fragment;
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
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }

    public static class PagerInfo {
        private Class<?> clx;
        private Bundle args;
        private String title;

        public PagerInfo(String title, Class<?> clx, Bundle args) {
            this.title = title;
            this.clx = clx;
            this.args = args;
        }
    }

    protected abstract void initBundle();

    protected abstract View getTopBarLayout();

    protected abstract PagerInfo[] getPagers();

    protected abstract void initData();

    protected abstract void addListener();
}
