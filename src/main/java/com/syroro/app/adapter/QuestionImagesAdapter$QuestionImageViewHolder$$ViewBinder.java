/*
 * Looks up the single image view of a question-image row by id, requires it to exist, casts it to
 * ImageView, and on unbind clears the field so the holder drops the view.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class QuestionImagesAdapter$QuestionImageViewHolder$$ViewBinder<T extends QuestionImagesAdapter.QuestionImageViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    }

    @Override public void unbind(T target) {
        target.imageView = null;
    }
}
