/*
 * Binds the activity's layout views to its fields and sends clicks on twelve of them to the
 * activity's one onClick method. bind looks up each id through the ButterKnife Finder and casts
 * the view to the field's declared type. For clickable ids, the same found View also gets a
 * debouncing listener that forwards to target.onClick. unbind sets the same 22 fields back to
 * null, so bind must run before the activity uses any of them.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.ToggleButton;
import com.syroro.app.view.laybeLayout.LaybelLayout;

/**
 * T is bounded by AuthentActivity so the package-private fields and onClick can be written
 * directly on the target.
 */
public class AuthentActivity$$ViewBinder<T extends com.syroro.app.ui.account.AuthentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required: findRequiredView throws with the given description when the
     * id is missing from source, so a layout that drops any of these ids fails at bind time.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable id, so that one found View both fills the field and receives
        // the listener.
        View view;
        // The description string names both the field and the method, and only appears in the
        // exception message when the lookup fails.
        view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv' and method 'onClick'");
        // castView throws with the field description if the view is not a CircleImageView, so the
        // layout type and the field type must stay in step.
        target.mAvatarIv = (CircleImageView) finder.castView(view, R.id.avatar_iv, "field 'mAvatarIv'");
        // The debouncing listener lets only the first of several rapid clicks through to doClick,
        // which stops double taps from opening two pickers or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked View on unchanged, because onClick tells the sources apart by
                // calling getId on it.
                target.onClick(p0);
            }
        });
        // Plain bindings with no click handler. The lookup and the cast happen in one expression,
        // so these fields never touch the shared view variable.
        target.mRelNameEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.rel_name_et, "field 'mRelNameEt'"), R.id.rel_name_et, "field 'mRelNameEt'");
        target.mLawRegnumberEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.law_regnumber_et, "field 'mLawRegnumberEt'"), R.id.law_regnumber_et, "field 'mLawRegnumberEt'");
        target.mProfessionEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.profession_et, "field 'mProfessionEt'"), R.id.profession_et, "field 'mProfessionEt'");
        view = finder.findRequiredView(source, R.id.city_et, "field 'mCityEt' and method 'onClick'");
        target.mCityEt = (MyFrontTextView) finder.castView(view, R.id.city_et, "field 'mCityEt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.time_et, "field 'mTimeEt' and method 'onClick'");
        target.mTimeEt = (MyFrontTextView) finder.castView(view, R.id.time_et, "field 'mTimeEt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The phone number view is bound for display only; it is not on the click list.
        target.mPhoneNumTv = (MyFrontTextView) finder.castView((View) finder.findRequiredView(source, R.id.phone_num_tv, "field 'mPhoneNumTv'"), R.id.phone_num_tv, "field 'mPhoneNumTv'");
        target.mEmlEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.eml_et, "field 'mEmlEt'"), R.id.eml_et, "field 'mEmlEt'");
        target.mIntroduceEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.introduce_et, "field 'mIntroduceEt'"), R.id.introduce_et, "field 'mIntroduceEt'");
        target.mSpecialtyTv = (MyFrontTextView) finder.castView((View) finder.findRequiredView(source, R.id.specialty_tv, "field 'mSpecialtyTv'"), R.id.specialty_tv, "field 'mSpecialtyTv'");
        view = finder.findRequiredView(source, R.id.del_iv, "field 'mDelIv' and method 'onClick'");
        target.mDelIv = (ImageView) finder.castView(view, R.id.del_iv, "field 'mDelIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No click listener is set on the tag layout here; the activity attaches its own item
        // listener to it.
        target.mLaybelLayout = (LaybelLayout) finder.castView((View) finder.findRequiredView(source, R.id.laybel_layout, "field 'mLaybelLayout'"), R.id.laybel_layout, "field 'mLaybelLayout'");
        target.mMoneyEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.money_et, "field 'mMoneyEt'"), R.id.money_et, "field 'mMoneyEt'");
        view = finder.findRequiredView(source, R.id.ask_more_tv, "field 'mAskMoreTv' and method 'onClick'");
        target.mAskMoreTv = (MyFrontTextView) finder.castView(view, R.id.ask_more_tv, "field 'mAskMoreTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.if_ask_more_bt, "field 'mIfAskMoreBt' and method 'onClick'");
        target.mIfAskMoreBt = (ToggleButton) finder.castView(view, R.id.if_ask_more_bt, "field 'mIfAskMoreBt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dill_rule_tv, "field 'mDillRuleTv' and method 'onClick'");
        target.mDillRuleTv = (MyFrontTextView) finder.castView(view, R.id.dill_rule_tv, "field 'mDillRuleTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.if_free_bt, "field 'mIfFreeBt' and method 'onClick'");
        target.mIfFreeBt = (ToggleButton) finder.castView(view, R.id.if_free_bt, "field 'mIfFreeBt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.open_rule_tv, "field 'mOpenRuleTv' and method 'onClick'");
        target.mOpenRuleTv = (MyFrontTextView) finder.castView(view, R.id.open_rule_tv, "field 'mOpenRuleTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.if_open_bt, "field 'mIfOpenBt' and method 'onClick'");
        target.mIfOpenBt = (ToggleButton) finder.castView(view, R.id.if_open_bt, "field 'mIfOpenBt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mProfessTypeTv = (MyFrontTextView) finder.castView((View) finder.findRequiredView(source, R.id.profess_type_tv, "field 'mProfessTypeTv'"), R.id.profess_type_tv, "field 'mProfessTypeTv'");
        // The enclosing layout of the identity row is the click target, not the text view bound
        // just above it, so a tap anywhere on the row reaches onClick.
        view = finder.findRequiredView(source, R.id.profess_type_ly, "field 'mProfessTypeLy' and method 'onClick'");
        target.mProfessTypeLy = (LinearLayout) finder.castView(view, R.id.profess_type_ly, "field 'mProfessTypeLy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_profess, "field 'mImgProfess' and method 'onClick'");
        target.mImgProfess = (ImageView) finder.castView(view, R.id.img_profess, "field 'mImgProfess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared. The listeners set in bind stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mAvatarIv = null;
        target.mRelNameEt = null;
        target.mLawRegnumberEt = null;
        target.mProfessionEt = null;
        target.mCityEt = null;
        target.mTimeEt = null;
        target.mPhoneNumTv = null;
        target.mEmlEt = null;
        target.mIntroduceEt = null;
        target.mSpecialtyTv = null;
        target.mDelIv = null;
        target.mLaybelLayout = null;
        target.mMoneyEt = null;
        target.mAskMoreTv = null;
        target.mIfAskMoreBt = null;
        target.mDillRuleTv = null;
        target.mIfFreeBt = null;
        target.mOpenRuleTv = null;
        target.mIfOpenBt = null;
        target.mProfessTypeTv = null;
        target.mProfessTypeLy = null;
        target.mImgProfess = null;
    }
}
