/*
 * Shows a RecyclerView list of ProfessTypeBean items, putting each item's identity name and
 * introduction into an item_profess_type row. BaseRecyclerAdapter calls getItemType,
 * onCreateDefaultViewHolder and onBindDefaultViewHolder. Every row uses the one ViewHolder class,
 * and ButterKnife fills its fields in the constructor. currentSelectedBean is only stored and
 * returned through its getter and setter; no binding step reads it.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.user.ProfessTypeBean;
import com.syroro.app.view.MyFrontTextView;

/**
 * 身份认证，选择身份的
 */
public class AutTypeListAdapter extends BaseRecyclerAdapter<ProfessTypeBean> {

    @Override
    protected int getItemType(int position) {
        // Always 0, so every row shares one view type and any holder can be reused at any
        // position.
        return 0;
    }

    LawTypeBean currentSelectedBean;

    public LawTypeBean getCurrentSelectedBean() {
        return currentSelectedBean;
    }

    public void setCurrentSelectedBean(LawTypeBean currentSelectedBean) {
        this.currentSelectedBean = currentSelectedBean;
    }

    public AutTypeListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply the layout params on the
        // row's XML root.
        View view = mInflater.inflate(R.layout.item_profess_type, null,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ProfessTypeBean item, int position) {
        // A null item leaves a recycled holder showing the text of its previous item.
        if (item !=null){
            ViewHolder mviewHolder = (ViewHolder) holder;
            mviewHolder.mTitleTv.setText(item.getIdentity_name());
            mviewHolder.mDetailTv.setText(item.getIntroduce());

        }

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.title_tv)
        MyFrontTextView mTitleTv;
        @Bind(R.id.detail_tv)
        MyFrontTextView mDetailTv;
        @Bind(R.id.profess_type_ly)
        LinearLayout mProfessTypeLy;

        public ViewHolder(View view){
            super(view);
            // ButterKnife.bind fills the three fields through the matching ViewBinder class.
            ButterKnife.bind(this,view);
        }
    }

    @OnClick(R.id.profess_type_ly)
    public void onClick() {
    }
}
