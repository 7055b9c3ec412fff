/*
 * Binds the views of an AnswerAuthentActivity to its fields and click handler under ButterKnife's
 * ViewBinder contract. bind looks up each required view in the given source by resource id and
 * casts it into the matching target field. For the eleven clickable views it also attaches a
 * DebouncingOnClickListener that forwards to the activity's single onClick. unbind clears the same
 * twenty-one fields, so bind must run before any of them is read, and after unbind each one is
 * null again.
 */
package com.syroro.app.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;

/**
 * T may be any subclass of AnswerAuthentActivity. The assignments write the activity's
 * package-private fields directly, so this class has to stay in the same package as the activity.
 */
public class AnswerAuthentActivity$$ViewBinder<T extends AnswerAuthentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each id that also needs a click listener. One lookup result is both
        // cast into the field and given the listener, so the listener sits on exactly the view
        // stored in the field.
        View view;
        // findRequiredView raises an error when the id is missing from the source layout. The
        // description string names the field and the method, and ButterKnife puts it into that
        // error's message.
        view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv' and method 'onClick'");
        target.mAvatarIv = finder.castView(view, R.id.avatar_iv, "field 'mAvatarIv'");
        // ButterKnife's debounce is shared by all DebouncingOnClickListener instances, so a second
        // tap arriving before the first click has been dispatched is dropped. Every listener calls
        // the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a handler are bound in one expression. castView checks the found view
        // against the field's declared type, so an id that points to a different widget type fails
        // here at bind time rather than later at first use.
        target.mRelNameEt = finder.castView(finder.findRequiredView(source, R.id.rel_name_et, "field 'mRelNameEt'"), R.id.rel_name_et, "field 'mRelNameEt'");
        target.mProfessionEt = finder.castView(finder.findRequiredView(source, R.id.profession_et, "field 'mProfessionEt'"), R.id.profession_et, "field 'mProfessionEt'");
        view = finder.findRequiredView(source, R.id.city_et, "field 'mCityEt' and method 'onClick'");
        target.mCityEt = finder.castView(view, R.id.city_et, "field 'mCityEt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLawRegnumberEt = finder.castView(finder.findRequiredView(source, R.id.law_regnumber_et, "field 'mLawRegnumberEt'"), R.id.law_regnumber_et, "field 'mLawRegnumberEt'");
        target.mPhoneNumTv = finder.castView(finder.findRequiredView(source, R.id.phone_num_tv, "field 'mPhoneNumTv'"), R.id.phone_num_tv, "field 'mPhoneNumTv'");
        target.mEmlEt = finder.castView(finder.findRequiredView(source, R.id.eml_et, "field 'mEmlEt'"), R.id.eml_et, "field 'mEmlEt'");
        target.mIntroduceEt = finder.castView(finder.findRequiredView(source, R.id.introduce_et, "field 'mIntroduceEt'"), R.id.introduce_et, "field 'mIntroduceEt'");
        target.mSpecialtyTv = finder.castView(finder.findRequiredView(source, R.id.specialty_tv, "field 'mSpecialtyTv'"), R.id.specialty_tv, "field 'mSpecialtyTv'");
        view = finder.findRequiredView(source, R.id.del_iv, "field 'mDelIv' and method 'onClick'");
        target.mDelIv = finder.castView(view, R.id.del_iv, "field 'mDelIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLaybelLayout = finder.castView(finder.findRequiredView(source, R.id.laybel_layout, "field 'mLaybelLayout'"), R.id.laybel_layout, "field 'mLaybelLayout'");
        target.mMoneyEt = finder.castView(finder.findRequiredView(source, R.id.money_et, "field 'mMoneyEt'"), R.id.money_et, "field 'mMoneyEt'");
        view = finder.findRequiredView(source, R.id.ask_more_tv, "field 'mAskMoreTv' and method 'onClick'");
        target.mAskMoreTv = finder.castView(view, R.id.ask_more_tv, "field 'mAskMoreTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.if_ask_more_bt, "field 'mIfAskMoreBt' and method 'onClick'");
        target.mIfAskMoreBt = finder.castView(view, R.id.if_ask_more_bt, "field 'mIfAskMoreBt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dill_rule_tv, "field 'mDillRuleTv' and method 'onClick'");
        target.mDillRuleTv = finder.castView(view, R.id.dill_rule_tv, "field 'mDillRuleTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.if_free_bt, "field 'mIfFreeBt' and method 'onClick'");
        target.mIfFreeBt = finder.castView(view, R.id.if_free_bt, "field 'mIfFreeBt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.open_rule_tv, "field 'mOpenRuleTv' and method 'onClick'");
        target.mOpenRuleTv = finder.castView(view, R.id.open_rule_tv, "field 'mOpenRuleTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.if_open_bt, "field 'mIfOpenBt' and method 'onClick'");
        target.mIfOpenBt = finder.castView(view, R.id.if_open_bt, "field 'mIfOpenBt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_profess, "field 'mImgProfess' and method 'onClick'");
        target.mImgProfess = finder.castView(view, R.id.img_profess, "field 'mImgProfess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mAddImgLr only holds the ID card thumbnail rows that the activity inflates, so it gets
        // no listener. mAddImg, bound next, is the tap target that opens the picker.
        target.mAddImgLr = finder.castView(finder.findRequiredView(source, R.id.add_img_lr, "field 'mAddImgLr'"), R.id.add_img_lr, "field 'mAddImgLr'");
        view = finder.findRequiredView(source, R.id.add_img, "field 'mAddImg' and method 'onClick'");
        target.mAddImg = finder.castView(view, R.id.add_img, "field 'mAddImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order. The click listeners stay attached
     * to the views; only the activity's references to them are dropped.
     */
    @Override
    public void unbind(T target) {
        target.mAvatarIv = null;
        target.mRelNameEt = null;
        target.mProfessionEt = null;
        target.mCityEt = null;
        target.mLawRegnumberEt = null;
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
        target.mImgProfess = null;
        target.mAddImgLr = null;
        target.mAddImg = null;
    }
}
