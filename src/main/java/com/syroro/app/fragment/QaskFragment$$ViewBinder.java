/*
 * Ties the fragment's label layout field to its view when bound, failing if the view is missing or
 * of the wrong type, and clears the field on unbind.
 */
package com.syroro.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.view.laybeLayout.LaybelLayout;

public class QaskFragment$$ViewBinder<T extends QaskFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T fragment, Object source) {
        fragment.mLaybelLayout = (LaybelLayout) finder.castView((View) finder.findRequiredView(source, R.id.laybel_layout, "field 'mLaybelLayout'"), R.id.laybel_layout, "field 'mLaybelLayout'");
    }

    @Override
    public void unbind(T fragment) {
        // Clearing the field stops the fragment holding the old view after unbind.
        fragment.mLaybelLayout = null;
    }
}
