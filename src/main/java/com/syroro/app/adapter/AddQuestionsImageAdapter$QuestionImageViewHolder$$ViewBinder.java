/*
 * Fills the view holder's two image fields from a row layout: bind looks up each view by id in the
 * source, casts it and stores it on the target, and unbind sets both fields back to null.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class AddQuestionsImageAdapter$QuestionImageViewHolder$$ViewBinder<T extends AddQuestionsImageAdapter.QuestionImageViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what ButterKnife puts in its error message when the id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.img_pag, "field 'mQuestionImage'");
        target.mQuestionImage = finder.castView(view, R.id.img_pag, "field 'mQuestionImage'");
        view = finder.findRequiredView(source, R.id.delet_img, "field 'mDeleteImage'");
        target.mDeleteImage = finder.castView(view, R.id.delet_img, "field 'mDeleteImage'");
    }

    @Override
    public void unbind(T target) {
        target.mQuestionImage = null;
        target.mDeleteImage = null;
    }
}
