/*
 * Connects the view fields of PersionalSettingActivity to the views in its layout and sends taps
 * to its onClick. bind looks up eleven ids in source, casts each view and stores it in the
 * matching field, then puts the same click handler on the avatar and the five editable rows.
 * unbind sets all eleven fields back to null, so the activity must not touch them after unbinding.
 */
package com.syroro.app.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class PersionalSettingActivity$$ViewBinder<T extends PersionalSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing from source, and the text passed in names the field so
   * the message points to it. Assigning the field before adding the listener means onClick always
   * finds it set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_iv, "field 'mHeaderIv' and method 'onClick'");
    target.mHeaderIv = finder.castView(view, R.id.header_iv, "field 'mHeaderIv'");
    // The debouncing listener drops further taps until the current one has been handled, so a
    // double tap on a row opens only one picker or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five text views only show values and get no listener; only the avatar and the row
    // containers are clickable.
    target.mNickname = finder.castView(finder.findRequiredView(source, R.id.nickname, "field 'mNickname'"), R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.nick_name_lr, "field 'mNickNameLr' and method 'onClick'");
    target.mNickNameLr = finder.castView(view, R.id.nick_name_lr, "field 'mNickNameLr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSexTv = finder.castView(finder.findRequiredView(source, R.id.sex_tv, "field 'mSexTv'"), R.id.sex_tv, "field 'mSexTv'");
    view = finder.findRequiredView(source, R.id.sex_lr, "field 'mSexLr' and method 'onClick'");
    target.mSexLr = finder.castView(view, R.id.sex_lr, "field 'mSexLr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBrithdayTv = finder.castView(finder.findRequiredView(source, R.id.brithday_tv, "field 'mBrithdayTv'"), R.id.brithday_tv, "field 'mBrithdayTv'");
    view = finder.findRequiredView(source, R.id.brithday_lr, "field 'mBrithdayLr' and method 'onClick'");
    target.mBrithdayLr = finder.castView(view, R.id.brithday_lr, "field 'mBrithdayLr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEducationTv = finder.castView(finder.findRequiredView(source, R.id.education_tv, "field 'mEducationTv'"), R.id.education_tv, "field 'mEducationTv'");
    view = finder.findRequiredView(source, R.id.education_lr, "field 'mEducationLr' and method 'onClick'");
    target.mEducationLr = finder.castView(view, R.id.education_lr, "field 'mEducationLr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProfessionTv = finder.castView(finder.findRequiredView(source, R.id.profession_tv, "field 'mProfessionTv'"), R.id.profession_tv, "field 'mProfessionTv'");
    view = finder.findRequiredView(source, R.id.profession_lr, "field 'mProfessionLr' and method 'onClick'");
    target.mProfessionLr = finder.castView(view, R.id.profession_lr, "field 'mProfessionLr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the references are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mHeaderIv = null;
    target.mNickname = null;
    target.mNickNameLr = null;
    target.mSexTv = null;
    target.mSexLr = null;
    target.mBrithdayTv = null;
    target.mBrithdayLr = null;
    target.mEducationTv = null;
    target.mEducationLr = null;
    target.mProfessionTv = null;
    target.mProfessionLr = null;
  }
}
