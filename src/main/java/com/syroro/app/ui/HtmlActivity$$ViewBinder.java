/*
 * Binds HtmlActivity's error text view and progress bar from the inflated layout into its fields
 * by id and casts each one; unbind sets both fields back to null.
 */
package com.syroro.app.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class HtmlActivity$$ViewBinder<T extends com.syroro.app.ui.HtmlActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, reporting the quoted field name, when the layout has no view
        // with this id.
        view = finder.findRequiredView(source, R.id.tv_error, "field 'mErrorView'");
        target.mErrorView = finder.castView(view, R.id.tv_error, "field 'mErrorView'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mWebProgressBar'");
        target.mWebProgressBar = finder.castView(view, R.id.progressBar, "field 'mWebProgressBar'");
    }

    @Override
    public void unbind(T target) {
        target.mErrorView = null;
        target.mWebProgressBar = null;
    }
}
