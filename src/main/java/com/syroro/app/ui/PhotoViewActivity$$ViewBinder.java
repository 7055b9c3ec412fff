/*
 * Looks up the photo pager and the position label by id in the given source and stores them on
 * PhotoViewActivity; unbind sets both back to null. Each lookup throws if its id is not found, and
 * the error names the field.
 */
package com.syroro.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mPhotoViewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mPhotoViewPager'"), R.id.viewpager, "field 'mPhotoViewPager'");
    target.mtv_position = finder.castView((View) finder.findRequiredView(source, R.id.tv_position, "field 'mtv_position'"), R.id.tv_position, "field 'mtv_position'");
  }

  @Override public void unbind(T target) {
    target.mPhotoViewPager = null;
    target.mtv_position = null;
  }
}
