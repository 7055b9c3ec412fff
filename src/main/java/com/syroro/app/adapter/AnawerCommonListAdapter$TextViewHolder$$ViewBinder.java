/*
 * Connects each widget of an answer row's layout to a field of
 * AnawerCommonListAdapter.TextViewHolder. bind looks up sixteen views by id in source, casts each
 * to its field's type and stores it on the holder. unbind sets the same sixteen fields back to
 * null. ButterKnife.bind in the holder's constructor uses this binder, so every id here has to
 * exist in the inflated row layout.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.ExpandableTextView;
import com.syroro.app.view.MyFrontTextView;

/**
 * The type bound T is the holder or a subclass, so every listed field is reachable on target;
 * ButterKnife finds this binder from the holder's class name.
 */
public class AnawerCommonListAdapter$TextViewHolder$$ViewBinder<T extends AnawerCommonListAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails with ButterKnife's error when the id is missing from source, and
     * the quoted description names the field in that message. castView then casts to the field's
     * declared type, so a view of another class fails here instead of later in the adapter.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup; every found view is stored on target right
        // after it is cast.
        View view;
        view = finder.findRequiredView(source, R.id.tv_voice, "field 'mTvVoice'");
        target.mTvVoice = finder.castView(view, R.id.tv_voice, "field 'mTvVoice'");
        view = finder.findRequiredView(source, R.id.iv_voice_nor, "field 'mIv_voice_nor'");
        target.mIv_voice_nor = finder.castView(view, R.id.iv_voice_nor, "field 'mIv_voice_nor'");
        view = finder.findRequiredView(source, R.id.iv_voice_anim, "field 'mIv_voice_anim'");
        target.mIv_voice_anim = finder.castView(view, R.id.iv_voice_anim, "field 'mIv_voice_anim'");
        view = finder.findRequiredView(source, R.id.question_title_tv, "field 'mQuestionTitleTv'");
        target.mQuestionTitleTv = finder.castView(view, R.id.question_title_tv, "field 'mQuestionTitleTv'");
        view = finder.findRequiredView(source, R.id.iv_headerView, "field 'mIvHeaderView'");
        target.mIvHeaderView = finder.castView(view, R.id.iv_headerView, "field 'mIvHeaderView'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_lawtype, "field 'mTvLawtype'");
        target.mTvLawtype = finder.castView(view, R.id.tv_lawtype, "field 'mTvLawtype'");
        view = finder.findRequiredView(source, R.id.answer_time_tv, "field 'mAnswerTimeTv'");
        target.mAnswerTimeTv = finder.castView(view, R.id.answer_time_tv, "field 'mAnswerTimeTv'");
        view = finder.findRequiredView(source, R.id.lis_count_tv, "field 'mLisCountTv'");
        target.mLisCountTv = finder.castView(view, R.id.lis_count_tv, "field 'mLisCountTv'");
        view = finder.findRequiredView(source, R.id.follow_count_tv, "field 'mFollowCountTv'");
        target.mFollowCountTv = finder.castView(view, R.id.follow_count_tv, "field 'mFollowCountTv'");
        view = finder.findRequiredView(source, R.id.expandable_text, "field 'mExpandable_text'");
        target.mExpandable_text = finder.castView(view, R.id.expandable_text, "field 'mExpandable_text'");
        view = finder.findRequiredView(source, R.id.rl_type_voice, "field 'rl_type_voice'");
        target.rl_type_voice = finder.castView(view, R.id.rl_type_voice, "field 'rl_type_voice'");
        view = finder.findRequiredView(source, R.id.question_perfect, "field 'mTVPerfect'");
        target.mTVPerfect = finder.castView(view, R.id.question_perfect, "field 'mTVPerfect'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTVTime'");
        target.mTVTime = finder.castView(view, R.id.tv_time, "field 'mTVTime'");
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.category_tv, "field 'mCategoryTv'");
        target.mCategoryTv = finder.castView(view, R.id.category_tv, "field 'mCategoryTv'");
    }

    /**
     * Sets each field that bind filled back to null, so the holder no longer holds references to
     * the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mTvVoice = null;
        target.mIv_voice_nor = null;
        target.mIv_voice_anim = null;
        target.mQuestionTitleTv = null;
        target.mIvHeaderView = null;
        target.mTvName = null;
        target.mTvLawtype = null;
        target.mAnswerTimeTv = null;
        target.mLisCountTv = null;
        target.mFollowCountTv = null;
        target.mExpandable_text = null;
        target.rl_type_voice = null;
        target.mTVPerfect = null;
        target.mTVTime = null;
        target.mPhone = null;
        target.mCategoryTv = null;
    }
}
