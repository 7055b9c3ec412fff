/*
 * Shows each LawTypeBean title in a single-TextView row, coloured ask_blue when its id equals the
 * selected bean's id and gray otherwise.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.question.LawTypeBean;

/**
 * 法律类型选择列表（弹窗），当前选中的类型高亮
 */
public class TypeListAdapter extends BaseRecyclerAdapter<LawTypeBean> {

    LawTypeBean currentSelectedBean;

    /**
     * Only stores the selection; the list must be refreshed (e.g. notifyDataSetChanged) before the
     * colours change.
     */
    public void setCurrentSelectedBean(LawTypeBean currentSelectedBean) {
        this.currentSelectedBean = currentSelectedBean;
    }

    public TypeListAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_only_textview, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, LawTypeBean item, int position) {
        // getItem yields null for positions outside the items, so such rows are left unbound.
        if (item != null) {
            ViewHolder mviewHolder = (ViewHolder) holder;
            mviewHolder.mTv.setText(item.getTitle());
            // Matches by id, not by object, so a separate copy of the selected type still
            // highlights; a null selection highlights nothing.
            boolean selected = currentSelectedBean != null && currentSelectedBean.getId() == item.getId();
            mviewHolder.mTv.setTextColor(mContext.getResources().getColor(selected ? R.color.ask_blue : R.color.gray));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv)
        TextView mTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
