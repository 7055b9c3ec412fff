/*
 * Binds and releases the three views of an article row holder. bind looks up each required view by
 * its resource id in the source, then casts it into the matching holder field. unbind nulls the
 * same three fields so the holder no longer refers to the row's views.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class HomePageArticleListAdapter$ArticleViewHolder$$ViewBinder<T extends com.syroro.app.adapter.HomePageArticleListAdapter.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is paired with a cast to the field's declared type. The quoted field name lets
    // ButterKnife's failure message say which holder field had no view or the wrong view class.
    view = finder.findRequiredView(source, R.id.tv_articleTitle, "field 'mTv_title'");
      target.mTv_title = finder.castView(view, R.id.tv_articleTitle, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.tv_articleTime, "field 'mTv_time'");
      target.mTv_time = finder.castView(view, R.id.tv_articleTime, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_article, "field 'mIv_article'");
      target.mIv_article = finder.castView(view, R.id.iv_article, "field 'mIv_article'");
  }

  @Override
  public void unbind(T target) {
    target.mTv_title = null;
    target.mTv_time = null;
    target.mIv_article = null;
  }
}
