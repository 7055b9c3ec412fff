/*
 * Butter Knife binder that finds the required introduction_tv view in the source, casts it to
 * TextView and stores it in the fragment's mIntroductionTv field. Unbind clears that field again.
 */
package com.syroro.app.fragment.classs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class ClassIntroductionFragment$$ViewBinder<T extends ClassIntroductionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.introduction_tv, "field 'mIntroductionTv'");
        target.mIntroductionTv = (TextView) finder.castView(view, R.id.introduction_tv, "field 'mIntroductionTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the field stops the fragment from holding on to the view after unbinding.
        target.mIntroductionTv = null;
    }
}
