/*
 * Lists people who can be asked questions, one row per ProfessorAskBean, with a header row
 * supplied by the base adapter. Binding fills the avatar, a name that may carry highlight markup,
 * a price-labelled ask button, law-type tags built on the fly, a follower count and, when present,
 * authentication details. The constructor registers the adapter as its own header callback, so the
 * base adapter asks it to create the header holder; binding the header does nothing. Tapping the
 * ask button opens the personal page for the row's id.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.question.ProfessorAskBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class ProfessorAskListAdapter extends BaseRecyclerAdapter<ProfessorAskBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack{
    public ProfessorAskListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        // Registering here, before any binding, routes header creation through
        // onCreateHeaderHolder below.
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        return new TextViewHolder(mInflater.inflate(R.layout.item_my_focus_list, viewGroup, false));
    }

    @Override
    protected int getItemType(int i) {
        return 0;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, final ProfessorAskBean item, int position) {
        if (item!=null){
            TextViewHolder holder = (TextViewHolder) viewHolder;
//         头像
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),holder.mAvatarIv, "http://static.example/"+item.getFace_imgUrl());

            // getRealName must return non-null text, since indexOf is called on it below.
            String text=item.getRealName();
            // With a price of 99 the button reads ¥99元提问. A null price shows the layout's
            // plain 提问.
            if(item.getPrice()!=null){
                holder.mAskBt.setText("¥"+item.getPrice()+"元提问");
            }else{
                holder.mAskBt.setText("提问");
            }
            // Highlighted names are rewritten into font-color markup for Html.fromHtml. For
            // example, <em style='color:red'>Li</em> becomes <font color='#ff0000'>Li</font> and
            // renders red. Other names are set as plain text.
            if(text.indexOf("em")!=-1 && text.indexOf("style='color:red'")!=-1){
                //替换字体
                text=text.replace("<em","<font").replace("</em>","</font>");
                text=text.replace("style='color:red'","color='#ff0000'");
                holder.mFocusNameTv.setText(Html.fromHtml(text));
            }else{
                holder.mFocusNameTv.setText(text);
            }
             if(item.getRole()==1) {
            }else if(item.getRole()==2){
            }
            // Clearing first matters because holders are recycled; without it, each rebind would
            // append another set of tags after the old ones.
            holder.mLawTypeLr.removeAllViews();
            if(item.getLawTypes()!=null&&item.getLawTypes().size()>0){
                for (int i = 0; i < item.getLawTypes().size() ; i++) {
                    // Entries with no law type are skipped. Each other entry becomes a "#title"
                    // tag with 12 sp text, a 10 px right margin and padding of 10 by 5 px, since
                    // setMargins and setPadding take pixels.
                    if(item.getLawTypes().get(i).getLawType()!=null){
                    MyFrontTextView mFrontTextView=null;
                    mFrontTextView = new MyFrontTextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 10, 0);
                    mFrontTextView.setLayoutParams(layoutParams);
                    mFrontTextView.setPadding(10, 5, 10, 5);
                    mFrontTextView.setTextSize(12);
                    mFrontTextView.setText("#"+item.getLawTypes().get(i).getLawType().getTitle());
                    holder.mLawTypeLr.addView(mFrontTextView);
                    }
                }
            }

            // Eight followers, for example, reads 8人关注.
            holder.mFocusCountTv.setText(item.getFocusNum()+"人关注");
            if(item.getAuthentication()!=null){
                int istel=item.getAuthentication().getIsTel();
                if(!StringUtils.isEmpty(item.getAuthentication().getCategory())){
                    holder.mCategoryTv.setVisibility(View.VISIBLE);
                    // The category text must be numeric or parseInt throws. 1 reads 答主, 2 reads
                    // 律师, and any other number, such as 3, reads 企业.
                    int category=Integer.parseInt(item.getAuthentication().getCategory());
                    if(category==1){
                        holder.mCategoryTv.setText("答主");
                    }else if(category==2){
                        holder.mCategoryTv.setText("律师");
                    }else{
                        holder.mCategoryTv.setText("企业");
                    }
                }else{
                    holder.mCategoryTv.setVisibility(View.GONE);
                }
                // The parts are joined with " | "; string concatenation turns a null part into the
                // text null.
                holder.mAdressTv.setText(item.getAuthentication().getAddress()+" | "+item.getAuthentication().getLaw_office_name()+" | 执业"+item.getAuthentication().getJob_start_time());
                // INVISIBLE rather than GONE keeps the phone mark's space, so the row does not
                // shift when it is hidden.
                holder.mPhontTv.setVisibility(istel==1?View.VISIBLE:View.INVISIBLE);
            }else{
                holder.mCategoryTv.setVisibility(View.GONE);
                holder.mPhontTv.setVisibility(View.INVISIBLE);
            }
            // A new listener is set on each bind and captures this row's item, so a recycled
            // button opens the right person.
            holder.mAskBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("userId",item.getId());
                    UIHelper.openPersonalActivity(mContext,bundle);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the header view held by the base adapter; nothing is bound to it afterwards.
        return new HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }

    class TextViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.avatar_iv)
        CircleImageView mAvatarIv;
        @Bind(R.id.focus_name_tv)
        MyFrontTextView mFocusNameTv;
        @Bind(R.id.adress_tv)
        MyFrontTextView mAdressTv;//律师地址
        @Bind(R.id.law_type_tv)
        MyFrontTextView mLawTypeTv;//擅长领域
        @Bind(R.id.focus_count_tv)
        MyFrontTextView mFocusCountTv;//关注数量
        @Bind(R.id.answer_time_tv)
        MyFrontTextView mAnswerTimeTv;//回答时间
        @Bind(R.id.law_type_lr)
        LinearLayout mLawTypeLr;//法律类型
        @Bind(R.id.ask_bt)
        Button mAskBt;//提问
        @Bind(R.id.phont_tv)
        MyFrontTextView mPhontTv;//电话
        @Bind(R.id.category_tv)
        MyFrontTextView mCategoryTv;//类别

        public TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
