/*
 * Backs a pager of four order-taking tabs, turning each title into a type code and supplying a
 * MyOrderTakingListFragment built with that code. Each fragment is kept in a title-keyed map once
 * made. instantiateItem shows the fragment the base class returns, and destroyItem only hides the
 * cached one.
 */
package com.syroro.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.syroro.app.fragment.MyOrderTakingListFragment;

import java.util.HashMap;
import java.util.Map;

public class OrderTakingPageAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fm;
    private String titles[] = {"全部接单", "审查合同", "代写文书", "律师函"};
    private Map<String,Fragment> fragmentList=null;
    private Map<String,Integer> types=null;

    public OrderTakingPageAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
        fragmentList=new HashMap<String,Fragment>();
        types=new HashMap<String,Integer>();
        initData();
    }

    private void initData() {
        types.put("全部接单", -1);
        types.put("审查合同", 7);
        types.put("代写文书", 8);
        types.put("律师函",12);
    }

    @Override
    public Fragment getItem(int position) {
        // For example, position 3 reads "律师函", which maps to type 12; position 0 maps to -1.
        Integer type=types.get(titles[position]);
        Fragment f=fragmentList.get(titles[position]);
        if(f==null){
            f=MyOrderTakingListFragment.newInstance(type);
            fragmentList.put(titles[position],f);
        }
        return f;
    }

    @Override
    public int getCount() {

        // types.size() gives 4; titles must list the same names in page order for each position to
        // find its type.
        return types.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment=fragmentList.get(titles[position]);
        fm.beginTransaction().hide(fragment).commit();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment object = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(object).commit();
        return object;
    }
}
