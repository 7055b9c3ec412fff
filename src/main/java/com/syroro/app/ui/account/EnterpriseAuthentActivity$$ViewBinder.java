/*
 * Binds the six enterprise form fields and the certificate image by id, casting each into the
 * activity's matching field. Taps on the image go through a debouncing listener to the activity's
 * onClick. Unbind nulls all seven references so the views are no longer held.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

public class EnterpriseAuthentActivity$$ViewBinder<T extends EnterpriseAuthentActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_name_et, "field 'mRelNameEt'");
    target.mRelNameEt = finder.castView(view, R.id.rel_name_et, "field 'mRelNameEt'");
    view = finder.findRequiredView(source, R.id.law_regnumber_et, "field 'mLawRegnumberEt'");
    target.mLawRegnumberEt = finder.castView(view, R.id.law_regnumber_et, "field 'mLawRegnumberEt'");
    view = finder.findRequiredView(source, R.id.profession_et, "field 'mProfessionEt'");
    target.mProfessionEt = finder.castView(view, R.id.profession_et, "field 'mProfessionEt'");
    view = finder.findRequiredView(source, R.id.user_name_et, "field 'mUserNameEt'");
    target.mUserNameEt = finder.castView(view, R.id.user_name_et, "field 'mUserNameEt'");
    view = finder.findRequiredView(source, R.id.user_phone_et, "field 'mUserPhoneEt'");
    target.mUserPhoneEt = finder.castView(view, R.id.user_phone_et, "field 'mUserPhoneEt'");
    view = finder.findRequiredView(source, R.id.user_job_et, "field 'mUserJobEt'");
    target.mUserJobEt = finder.castView(view, R.id.user_job_et, "field 'mUserJobEt'");
    // The description names both the field and the click method, since this one view supplies the
    // image field and the onClick handler.
    view = finder.findRequiredView(source, R.id.img_profess, "field 'mImgProfess' and method 'onClick'");
    target.mImgProfess = finder.castView(view, R.id.img_profess, "field 'mImgProfess'");
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double tap
    // does not start the permission check and image picker twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(final T target) {
    target.mRelNameEt = null;
    target.mLawRegnumberEt = null;
    target.mProfessionEt = null;
    target.mUserNameEt = null;
    target.mUserPhoneEt = null;
    target.mUserJobEt = null;
    target.mImgProfess = null;
  }
}
