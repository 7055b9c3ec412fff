/*
 * Fills the eight view fields of a question-row holder from its row view and clears them again.
 * bind looks up each id in the source with findRequiredView, casts the match to the field's type
 * and stores it on the target. unbind sets the same fields back to null, so the holder no longer
 * points at the row's views.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.CircleImageView;

public class QuestionAndAnswerAdapter$QuesstionViewHolder$$ViewBinder<T extends QuestionAndAnswerAdapter.QuesstionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if the row layout lacks one of these ids, the finder fails with
        // the quoted field name in its message rather than leaving the field null. Each id appears
        // twice, once to find the view and once to cast it, so a changed id must be changed in
        // both calls.
        view = finder.findRequiredView(source, R.id.iv_userheader, "field 'iv_userheader'");
        target.iv_userheader = finder.castView(view, R.id.iv_userheader, "field 'iv_userheader'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
        target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
        view = finder.findRequiredView(source, R.id.tv_permisssion, "field 'tv_permisssion'");
        target.tv_permisssion = finder.castView(view, R.id.tv_permisssion, "field 'tv_permisssion'");
        view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
        target.tv_question = finder.castView(view, R.id.tv_question, "field 'tv_question'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_qanswer_desc, "field 'tv_qanswer_desc'");
        target.tv_qanswer_desc = finder.castView(view, R.id.tv_qanswer_desc, "field 'tv_qanswer_desc'");
        view = finder.findRequiredView(source, R.id.tv_qanswer, "field 'tv_qanswer'");
        target.tv_qanswer = finder.castView(view, R.id.tv_qanswer, "field 'tv_qanswer'");
        view = finder.findRequiredView(source, R.id.ll_gotodetail, "field 'll_gotodetail'");
        target.ll_gotodetail = finder.castView(view, R.id.ll_gotodetail, "field 'll_gotodetail'");
    }

    /**
     * Clears exactly the eight fields that bind set, in the same order.
     */
    @Override public void unbind(T target) {
        target.iv_userheader = null;
        target.tv_username = null;
        target.tv_permisssion = null;
        target.tv_question = null;
        target.tv_time = null;
        target.tv_qanswer_desc = null;
        target.tv_qanswer = null;
        target.ll_gotodetail = null;
    }
}
