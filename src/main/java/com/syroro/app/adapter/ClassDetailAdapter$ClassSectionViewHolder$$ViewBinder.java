/*
 * Fills the six views of a course section row into the section holder and nulls them on unbind:
 * the trial label, the title, the play icon, the duration text, the progress bar and the play-area
 * layout. Every id must exist in the row's layout or binding fails, and the quoted field name
 * appears in the message.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.mSeekBar;

public class ClassDetailAdapter$ClassSectionViewHolder$$ViewBinder<T extends com.syroro.app.adapter.ClassDetailAdapter.ClassSectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shiting, "field 'tv_shiting'");
    target.tv_shiting = (TextView) finder.castView(view, R.id.tv_shiting, "field 'tv_shiting'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play'");
    target.iv_play = (ImageView) finder.castView(view, R.id.iv_play, "field 'iv_play'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    // Cast to the app's mSeekBar class, so a plain SeekBar in the layout fails the castView check.
    target.seekbar = (mSeekBar) finder.castView(view, R.id.seekbar, "field 'seekbar'");
    // The view with id ll_playVedio is stored as mll_playVedio. The adapter tags it with the
    // section bean and listens for taps on it.
    view = finder.findRequiredView(source, R.id.ll_playVedio, "field 'mll_playVedio'");
    target.mll_playVedio = (LinearLayout) finder.castView(view, R.id.ll_playVedio, "field 'mll_playVedio'");
  }

  @Override
  public void unbind(T target) {
    target.tv_shiting = null;
    target.tv_title = null;
    target.iv_play = null;
    target.tv_time = null;
    target.seekbar = null;
    target.mll_playVedio = null;
  }
}
