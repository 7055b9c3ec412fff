/*
 * Wires the three views of a search-result row (title, avatar and answer count) onto the holder.
 * bind requires each id in the source and casts it to the field's type, and unbind sets the fields
 * to null so the holder no longer keeps the views.
 */
package com.syroro.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class QuestionSearchAdapter$TextViewHolder$$ViewBinder<T extends QuestionSearchAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv'");
        target.mAvatarIv = finder.castView(view, R.id.avatar_iv, "field 'mAvatarIv'");
        view = finder.findRequiredView(source, R.id.answer_tv, "field 'mAnswerTv'");
        target.mAnswerTv = finder.castView(view, R.id.answer_tv, "field 'mAnswerTv'");
    }

    /**
     * Clears the same three fields that bind set.
     */
    @Override public void unbind(T target) {
        target.mTitleTv = null;
        target.mAvatarIv = null;
        target.mAnswerTv = null;
    }
}
