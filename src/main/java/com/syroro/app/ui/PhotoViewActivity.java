/*
 * Full-screen image viewer. openPhotoViewActivity puts a list of image paths and a start index in
 * the Intent; initView reads them back, fills a pager and keeps a "current/total" label in step
 * with page changes. Each page is a zoomable PhotoView loaded through ImageLoadUtils, and tapping
 * it closes the screen. The static isFromServer flag decides whether paths get a fixed server
 * prefix, and it is read once, when the adapter is built.
 */
package com.syroro.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.view.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览
 */
public class PhotoViewActivity extends BaseActivity {

  @Bind(R.id.viewpager) PhotoViewPager mPhotoViewPager;
  @Bind(R.id.tv_position) TextView mtv_position;
  List<String> mImageUrls;
  PhotoViewAdapter mPhotoViewAdapter;
  int currentPosition;
  /**
   * 是服务器返回的路径还是本地的路径
   */
  static boolean isFromServer = true;

  public static void setFromServer(boolean isFromServer) {
    PhotoViewActivity.isFromServer = isFromServer;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_photo_view;
  }

  public static void openPhotoViewActivity(Context context, int position,
      List<String> imageUrls) {
    Intent intent = new Intent(context, PhotoViewActivity.class);
    // The list is cast to ArrayList for the extra, so callers must pass an ArrayList or this line
    // throws ClassCastException.
    intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) imageUrls);
    intent.putExtra("position", position);
    context.startActivity(intent);
  }

  @Override public void initView() {
    super.initView();
    setTitleText("图片预览");
    mBtn_topRight.setVisibility(View.INVISIBLE);
    setTopbarIsShow(false);

    mImageUrls = getIntent().getStringArrayListExtra("imageUrls");
    // If the "position" extra is absent, the viewer starts at index 0.
    currentPosition = getIntent().getIntExtra("position", 0);
    mPhotoViewAdapter = new PhotoViewAdapter(this, mImageUrls, isFromServer);
    mPhotoViewPager.setAdapter(mPhotoViewAdapter);
    mPhotoViewPager.setCurrentItem(currentPosition);
    // The page index starts at 0 but the label starts at 1, so index 2 of 5 images shows "3/5".
    mtv_position.setText((currentPosition + 1) + "/" + mImageUrls.size());
    mPhotoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        super.onPageSelected(position);
        currentPosition = position;
        mtv_position.setText((currentPosition + 1) + "/" + mImageUrls.size());
      }
    });
  }

  class PhotoViewAdapter extends PagerAdapter {

    private Activity mContext;
    private List<String> imageUrls;
    /**
     * This copy of the static flag is taken at construction, so a later setFromServer call does
     * not change an adapter that already exists.
     */
    boolean isFromServer;

    public PhotoViewAdapter(Activity context, List<String> imageUrls, boolean isFromServer) {
      mContext = context;
      this.imageUrls = imageUrls;
      this.isFromServer = isFromServer;
    }

    @Override public int getCount() {
      return imageUrls.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself, so each page's key and its view are the same
      // object.
      return view == object;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      String url;
      if (isFromServer) {
        // Paths from the server are relative and get the fixed base prefix; local paths are used
        // unchanged.
        url = "http://cdn.images.example/" + imageUrls.get(position);
      } else {
        url = imageUrls.get(position);
      }
      PhotoView bigImageView = new PhotoView(mContext);
      ImageLoadUtils.getInstance()
          .setImageFromNet(AppContext.getInstance(), bigImageView, url);

      // 添加点击监听
      bigImageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
        @Override public void onViewTap(View view, float v, float v1) {
          // A tap anywhere on the image closes the viewer.
          finish();
        }
      });
      container.addView(bigImageView);
      return bigImageView;
    }
  }
}
