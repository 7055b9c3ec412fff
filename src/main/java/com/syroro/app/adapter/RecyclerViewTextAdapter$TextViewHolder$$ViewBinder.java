/*
 * Attaches the productId, name and summary text views of a nearby-result row to the holder and
 * clears them on unbind. bind finds each id as a required view and casts it, and unbind sets the
 * same three fields to null.
 */
package com.syroro.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class RecyclerViewTextAdapter$TextViewHolder$$ViewBinder<T extends RecyclerViewTextAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.productId, "field 'productId'");
        target.productId = finder.castView(view, R.id.productId, "field 'productId'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.summary, "field 'summary'");
        target.summary = finder.castView(view, R.id.summary, "field 'summary'");
    }

    @Override public void unbind(T target) {
        target.productId = null;
        target.name = null;
        target.summary = null;
    }
}
