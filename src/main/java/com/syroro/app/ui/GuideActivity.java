/*
 * Shows a four-page swipeable intro and opens the main screen when the last page's image is
 * tapped. initView inflates the four page layouts into pageview, and PageAdapter serves them by
 * position, adding and removing those same View objects as the pager asks. initData then hands
 * each page's image to ImageLoadUtils. Tapping imageView4 calls UIHelper.openMainActivity and
 * finishes this activity, so going back does not return to the guide.
 */
package com.syroro.app.ui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.utils.ImageLoadUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;
    private ViewGroup group;
    private ArrayList<View> pageview;
    private ImageView[] imageViews;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    private AppContext mAppContext;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {

        mAppContext = (AppContext) this.getApplication();
        setTopbarIsShow(false);
        group = (ViewGroup) findViewById(R.id.viewGroup);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Pages are inflated with no parent because the adapter attaches them to the pager itself
        // in instantiateItem.
        LayoutInflater inflater = getLayoutInflater();
        View view1 = inflater.inflate(R.layout.guide_item01, null);
        View view2 = inflater.inflate(R.layout.guide_item02, null);
        View view3 = inflater.inflate(R.layout.guide_item03, null);
        View view4 = inflater.inflate(R.layout.guide_item04, null);
        imageView1 = (ImageView) view1.findViewById(R.id.guide1);
        imageView2 = (ImageView) view2.findViewById(R.id.guide2);
        imageView3 = (ImageView) view3.findViewById(R.id.guide3);
        imageView4 = (ImageView) view4.findViewById(R.id.guide4);
        // List order is page order: index 0 holds guide_item01 and index 3 holds guide_item04,
        // whose image ends the guide.
        pageview = new ArrayList<View>();
        pageview.add(view1);
        pageview.add(view2);
        pageview.add(view3);
        pageview.add(view4);
        PageAdapter pageAdapter = new PageAdapter();
        viewPager.setAdapter(pageAdapter);
        // The pager keeps up to two pages on each side of the current one. With four pages, at
        // most one page is detached at a time; on page 0, for example, only index 3 is removed.
        viewPager.setOffscreenPageLimit(2);
        GuideActivity.PageChangeListener pageChangeListener = new GuideActivity.PageChangeListener();
        // Every callback of this listener is empty, so page changes trigger nothing beyond the
        // pager's own scrolling.
        viewPager.setOnPageChangeListener(pageChangeListener);
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openMainActivity(GuideActivity.this);
                finish();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // Each page image is passed as a resource id. These calls rely on initView having already
        // found the four image views.
        ImageLoadUtils.getInstance().setImageFromNet(this, imageView1, R.mipmap.guide1_new);
        ImageLoadUtils.getInstance().setImageFromNet(this, imageView2, R.mipmap.guide2_new);
        ImageLoadUtils.getInstance().setImageFromNet(this, imageView3, R.mipmap.guide3_new);
        ImageLoadUtils.getInstance().setImageFromNet(this, imageView4, R.mipmap.guide4_new);

    }

    /**
     * Serves the prebuilt views in pageview by position. Each page object is the view itself,
     * which is why isViewFromObject compares by identity.
     */
    class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageview.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Keeps the default, which reports every page as unchanged, so notifyDataSetChanged would
         * not rebuild existing pages.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }


        /**
         * Removes the page by its index in pageview instead of through arg2. Both refer to the
         * same view because instantiateItem returned it.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(pageview.get(arg1));
        }

        /**
         * A view can have only one parent, so this relies on the pager destroying a page before
         * instantiating it again.
         */
        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(pageview.get(arg1));
            return pageview.get(arg1);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * The adapter saves no state, and restoreState ignores what it is given.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
        }
    }

}
