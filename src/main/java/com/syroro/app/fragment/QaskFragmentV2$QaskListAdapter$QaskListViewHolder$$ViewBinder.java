/*
 * Ties the grid cell's type label and image fields to their views by id, requiring each one to
 * exist and match its type, and sets both to null on unbind so the holder drops them.
 */
package com.syroro.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syroro.app.R;

public class QaskFragmentV2$QaskListAdapter$QaskListViewHolder$$ViewBinder<T extends QaskFragmentV2.QaskListAdapter.QaskListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        holder.mTv_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'mTv_type'"), R.id.tv_type, "field 'mTv_type'");
        holder.iv_law = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_law, "field 'iv_law'"), R.id.iv_law, "field 'iv_law'");
    }

    @Override
    public void unbind(T holder) {
        holder.mTv_type = null;
        holder.iv_law = null;
    }
}
