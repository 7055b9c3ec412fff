/*
 * Binds each annotated view field of PersonalActivityV2 from an inflated layout and clears those
 * fields again. bind looks up each ID in source through the ButterKnife Finder, fails with the
 * quoted field description if the view is absent, casts it to the field's declared type and stores
 * it on target. Three of the views also get click listeners that forward to target.onClick. unbind
 * only nulls the fields; the click listeners stay on the views themselves.
 */
package com.syroro.app.ui.account;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class PersonalActivityV2$$ViewBinder<T extends PersonalActivityV2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each castView must come directly after the
        // findRequiredView that filled it.
        View view;
        // The field head_layout is filled from R.id.login_layout, an ID with a different name. The
        // quoted string names the field, so an error for a missing view points at the field to
        // check rather than at the ID.
        view = finder.findRequiredView(source, R.id.login_layout, "field 'head_layout'");
        target.head_layout = finder.castView(view, R.id.login_layout, "field 'head_layout'");
        view = finder.findRequiredView(source, R.id.share_img, "field 'mShareImg'");
        target.mShareImg = finder.castView(view, R.id.share_img, "field 'mShareImg'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
        target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_tab, "field 'toolbar_tab'");
        target.toolbar_tab = finder.castView(view, R.id.toolbar_tab, "field 'toolbar_tab'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
        target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.focus_tv, "field 'mFocusTv'");
        target.mFocusTv = finder.castView(view, R.id.focus_tv, "field 'mFocusTv'");
        view = finder.findRequiredView(source, R.id.law_name_tv, "field 'mLawNameTv'");
        target.mLawNameTv = finder.castView(view, R.id.law_name_tv, "field 'mLawNameTv'");
        view = finder.findRequiredView(source, R.id.address_tv, "field 'mAddressTv'");
        target.mAddressTv = finder.castView(view, R.id.address_tv, "field 'mAddressTv'");
        // The description names both the field and onClick because this one lookup serves both.
        // The listener below is set on the same view object that was just cast into mCompileTv.
        view = finder.findRequiredView(source, R.id.compile_tv, "field 'mCompileTv' and method 'onClick'");
        target.mCompileTv = finder.castView(view, R.id.compile_tv, "field 'mCompileTv'");
        // A DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // waiting to be re-enabled on the main thread, so a fast double tap reaches target.onClick
        // only once. target.onClick then switches on the view's ID to choose the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.profess_type_tv, "field 'mProfessTypeTv'");
        target.mProfessTypeTv = finder.castView(view, R.id.profess_type_tv, "field 'mProfessTypeTv'");
        view = finder.findRequiredView(source, R.id.law_office_tv, "field 'mLawOfficeTv'");
        target.mLawOfficeTv = finder.castView(view, R.id.law_office_tv, "field 'mLawOfficeTv'");
        view = finder.findRequiredView(source, R.id.answer_count_tv, "field 'mAnswerCountTv'");
        target.mAnswerCountTv = finder.castView(view, R.id.answer_count_tv, "field 'mAnswerCountTv'");
        view = finder.findRequiredView(source, R.id.follower_count_tv, "field 'mFollowerCountTv'");
        target.mFollowerCountTv = finder.castView(view, R.id.follower_count_tv, "field 'mFollowerCountTv'");
        view = finder.findRequiredView(source, R.id.header_lr, "field 'mHeaderLr'");
        target.mHeaderLr = finder.castView(view, R.id.header_lr, "field 'mHeaderLr'");
        // mLineV is declared as a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.line_v, "field 'mLineV'");
        target.mLineV = view;
        view = finder.findRequiredView(source, R.id.law_type_lr, "field 'mLawTypeLr'");
        target.mLawTypeLr = finder.castView(view, R.id.law_type_lr, "field 'mLawTypeLr'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.authent_iv, "field 'mAuthentIv'");
        target.mAuthentIv = finder.castView(view, R.id.authent_iv, "field 'mAuthentIv'");
        view = finder.findRequiredView(source, R.id.tool_bar_title, "field 'mToolBarTitle'");
        target.mToolBarTitle = finder.castView(view, R.id.tool_bar_title, "field 'mToolBarTitle'");
        view = finder.findRequiredView(source, R.id.bottom_ly, "field 'mBottomLy'");
        target.mBottomLy = finder.castView(view, R.id.bottom_ly, "field 'mBottomLy'");
        view = finder.findRequiredView(source, R.id.ask_professor_prive, "field 'mAskProfessorPrive'");
        target.mAskProfessorPrive = finder.castView(view, R.id.ask_professor_prive, "field 'mAskProfessorPrive'");
        // This uses the same pattern as compile_tv: bottom_professor is both a bound field and an
        // onClick source. Its listener goes to the same shared target.onClick.
        view = finder.findRequiredView(source, R.id.bottom_professor, "field 'mBottomProfessor' and method 'onClick'");
        target.mBottomProfessor = finder.castView(view, R.id.bottom_professor, "field 'mBottomProfessor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone_prive, "field 'mPhonePrive'");
        target.mPhonePrive = finder.castView(view, R.id.phone_prive, "field 'mPhonePrive'");
        // This is the third and last view with a click listener. Clicks on bottom_phone reach the
        // same target.onClick switch as the other two.
        view = finder.findRequiredView(source, R.id.bottom_phone, "field 'mBottomPhone' and method 'onClick'");
        target.mBottomPhone = finder.castView(view, R.id.bottom_phone, "field 'mBottomPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.category_tv, "field 'mCategoryTv'");
        target.mCategoryTv = finder.castView(view, R.id.category_tv, "field 'mCategoryTv'");
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field means the activity no longer holds views from the destroyed tree. The
        // fields cleared here match the ones set in bind one for one. mExpandable_text is not
        // among them because the activity looks that view up with findViewById.
        target.head_layout = null;
        target.mShareImg = null;
        target.mToolbar = null;
        target.mCollapsingToolbarLayout = null;
        target.toolbar_tab = null;
        target.mAppBarLayout = null;
        target.mViewPager = null;
        target.mFocusTv = null;
        target.mLawNameTv = null;
        target.mAddressTv = null;
        target.mCompileTv = null;
        target.mProfessTypeTv = null;
        target.mLawOfficeTv = null;
        target.mAnswerCountTv = null;
        target.mFollowerCountTv = null;
        target.mHeaderLr = null;
        target.mLineV = null;
        target.mLawTypeLr = null;
        target.mIvAvatar = null;
        target.mAuthentIv = null;
        target.mToolBarTitle = null;
        target.mBottomLy = null;
        target.mAskProfessorPrive = null;
        target.mBottomProfessor = null;
        target.mPhonePrive = null;
        target.mBottomPhone = null;
        target.mCategoryTv = null;
        target.mPhone = null;
    }
}
