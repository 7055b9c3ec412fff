/*
 * Finds eleven views by id in the source, casts each one to its field's type and stores it in a
 * HomeQuesstionViewHolder, so the adapter can fill the answer row. unbind clears the same eleven
 * fields. Each lookup is required, so a layout that lacks any of these ids fails at bind time
 * instead of leaving a field null.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class HomePageAdapter$HomeQuesstionViewHolder$$ViewBinder<T extends HomePageAdapter.HomeQuesstionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_userheader, "field 'headerImage'");
    target.headerImage = finder.castView(view, R.id.iv_userheader, "field 'headerImage'");
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
    target.rl_header = finder.castView(view, R.id.rl_header, "field 'rl_header'");
    // tv_title is also the id used by the header news holder. Each lookup searches only its own
    // source view, so the two holders do not clash.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'tv_voice'");
    target.tv_voice = finder.castView(view, R.id.tv_voice, "field 'tv_voice'");
    // The field iv_voice is filled from the id iv_voice_nor. The id and the field name differ, so
    // a change to either one must still agree with the layout and the @Bind on the holder.
    view = finder.findRequiredView(source, R.id.iv_voice_nor, "field 'iv_voice'");
    target.iv_voice = finder.castView(view, R.id.iv_voice_nor, "field 'iv_voice'");
    view = finder.findRequiredView(source, R.id.iv_voice_anim, "field 'iv_voice_anim'");
    target.iv_voice_anim = finder.castView(view, R.id.iv_voice_anim, "field 'iv_voice_anim'");
    view = finder.findRequiredView(source, R.id.ll_gotodetail, "field 'll_gotodetail'");
    target.ll_gotodetail = finder.castView(view, R.id.ll_gotodetail, "field 'll_gotodetail'");
    view = finder.findRequiredView(source, R.id.tv_vediotime, "field 'tv_vediotime'");
    target.tv_vediotime = finder.castView(view, R.id.tv_vediotime, "field 'tv_vediotime'");
  }

  /**
   * Clears every field that bind filled, in the same order, so an unbound holder no longer refers
   * to its old views.
   */
  @Override public void unbind(T target) {
    target.headerImage = null;
    target.rl_header = null;
    target.title = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_count = null;
    target.tv_voice = null;
    target.iv_voice = null;
    target.iv_voice_anim = null;
    target.ll_gotodetail = null;
    target.tv_vediotime = null;
  }
}
