/*
 * Supplies a ViewPager with one fragment per PagerInfo, titled by the entry's title. getItem
 * builds each fragment from the entry's class and Bundle on first request and afterwards returns
 * the instance cached in mFragments; setPrimaryItem records the fragment the pager makes current,
 * which getCurFragment returns.
 */
package com.syroro.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.ArrayMap;
import android.view.ViewGroup;

import java.util.Map;

/**
 * ViewPager 的 Fragment adapter，页面由 PagerInfo 描述；换上新的 adapter（如课堂重新加载后）时用新参数建新页面
 */
public class BaseViewPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private PagerInfo[] mInfoList;
    private Fragment mCurFragment;
    /**
     * Keyed by page title, so two entries with the same title share one fragment: the one built
     * from whichever entry was asked for first.
     */
    private Map<String, Fragment> mFragments = new ArrayMap<>();

    public BaseViewPagerAdapter(Context context, FragmentManager fm, PagerInfo[] array) {
        super(fm);
        mContext = context;
        mInfoList = array;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof Fragment) {
            mCurFragment = ((Fragment) object);
        }
    }

    /**
     * Null until the pager first calls setPrimaryItem with a Fragment.
     */
    public Fragment getCurFragment(){
        return mCurFragment;
    }

    @Override
    public Fragment getItem(int position) {
        PagerInfo info = mInfoList[position];
        Fragment fragment = mFragments.get(info.title);
        if (fragment == null) {
            fragment = Fragment.instantiate(mContext, info.clx.getName(), info.args);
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
        // POSITION_NONE makes the pager drop every page on notifyDataSetChanged and call getItem
        // again, which returns the fragment already cached for that title.
        return POSITION_NONE;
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
}
