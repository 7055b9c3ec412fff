/*
 * Shows professor search results in a RecyclerView, one row per ProfessorAskBean, with a single
 * row type. onCreateDefaultViewHolder inflates the row, and its holder binds views through
 * ButterKnife. onBindDefaultViewHolder then loads the avatar, sets the ask-button price and
 * renders the name with search highlighting. It also rebuilds the law-type tags and fills the
 * phone, start-time, address and follower fields. Tapping the ask button opens the personal page
 * of the bound professor.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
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
import com.syroro.app.bean.user.UserLawTypeBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

/**
 * @ClassName: SearchProfessorListAdapter
 * @Description:搜索的教授列表适配器
 */
public class SearchProfessorListAdapter extends BaseRecyclerAdapter<ProfessorAskBean>{

    public SearchProfessorListAdapter(Context context, int layoutResId)
    {
        super(context,layoutResId);
    }

    @Override
    protected int getItemType(int position)
    {
        return 0;
    }

    /**
     * Only forwards to the base class, so click handling is unchanged.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)
    {
        return new TextViewHolder(mInflater.inflate(R.layout.item_search_perfess_list,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder vh, final ProfessorAskBean item, int position)
    {
        if(item!=null){
            TextViewHolder viewHolder = (TextViewHolder)vh;

            // The avatar URL is the bean's relative path appended to a fixed host prefix.
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),viewHolder.mAvatarIv,"http://cdn.app.example/"+item.getFace_imgUrl());

            String userName = item.getRealName();
            // A price of 50 shows as "¥50元提问". With no price, the layout's plain "提问" shows.
            if(item.getPrice()!=null){
                viewHolder.mAskBt.setText("¥"+item.getPrice()+"元提问");
            }else{
                viewHolder.mAskBt.setText("提问");
            }

            // A name containing both "em" and style='color:red' is treated as highlight markup and
            // rewritten into a font tag that Html.fromHtml renders. For example, <em
            // style='color:red'>Li</em> becomes <font color='#ff0000'>Li</font> and shows in red.
            // Any other name is set as plain text.
            if (userName.indexOf("em") != -1 && userName.indexOf("style='color:red'") != -1) {
                Spanned spanned = Html.fromHtml(userName.replace("<em", "<font").replace("</em>", "</font>").replace("style='color:red'", "color='#ff0000'"));
                viewHolder.mFocusNameTv.setText(spanned);
            } else {
                viewHolder.mFocusNameTv.setText(userName);
            }

            // The tag container is emptied first because a recycled holder still carries the
            // previous row's tags; without this, tags would pile up.
            viewHolder.mLawTypeLr.removeAllViews();
            if(item.getLawTypes()!=null && item.getLawTypes().size()>0){

                for(int i = 0;i<item.getLawTypes().size();i++)
                {
                    UserLawTypeBean userLawType = item.getLawTypes().get(i);
                    // Entries without a law type are skipped. Each remaining one becomes a text
                    // view with the bg_lawtype background, a 10 px right margin, 10/5 px padding
                    // and 12 sp text, showing the type's title.
                    if(userLawType.getLawType()!=null){
                        MyFrontTextView newText = new MyFrontTextView(mContext);

                        newText.setBackground(mContext.getResources().getDrawable(R.drawable.bg_lawtype));
                        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutparams.setMargins(0, 0, 10, 0);

                        newText.setLayoutParams(layoutparams);
                        newText.setPadding(10, 5, 10, 5);
                        newText.setTextSize(12);
                        newText.setText(item.getLawTypes().get(i).getLawType().getTitle());

                        viewHolder.mLawTypeLr.addView(newText);
                    }
                }
            }

            // The phone view is shown only when the authentication record exists and its isTel is
            // not 0. With no record, the phone view is hidden and the start-time text cleared, so
            // recycled rows do not keep old values.
            if(item.getAuthentication()!=null){
                if(item.getAuthentication().getIsTel()==0)
                    viewHolder.mPhontTv.setVisibility(View.GONE);
                else
                    viewHolder.mPhontTv.setVisibility(View.VISIBLE);
                viewHolder.mJinTimeTv.setText(item.getAuthentication().getJob_start_time());
            } else {
                viewHolder.mPhontTv.setVisibility(View.GONE);
                viewHolder.mJinTimeTv.setText("");
            }

            viewHolder.mAdressTv.setText(item.getAddress());

            // A follower count of 8 shows as 8人关注.
            viewHolder.mFocusCountTv.setText(item.getFocusNum()+"人关注");
            // A new listener replaces the old one on each bind. It captures this item, so the
            // opened page gets the id of the row currently shown, under the key userId.
            viewHolder.mAskBt.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Bundle bundle = new Bundle();

                    bundle.putInt("userId",item.getId());
                    UIHelper.openPersonalActivity(mContext,bundle);
                }
            });
        }
    }

    /**
     * Row holder whose fields are filled by the matching ViewBinder during ButterKnife.bind in the
     * constructor.
     */
    class TextViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.avatar_iv)
        CircleImageView mAvatarIv;
        @Bind(R.id.focus_name_tv)
        MyFrontTextView mFocusNameTv;
        @Bind(R.id.adress_tv)
        MyFrontTextView mAdressTv;

        @Bind(R.id.law_type_tv)
        MyFrontTextView mLawTypeTv;

        @Bind(R.id.focus_count_tv)
        MyFrontTextView mFocusCountTv;

        @Bind(R.id.answer_time_tv)
        MyFrontTextView mAnswerTimeTv;

        @Bind(R.id.jin_time_tv)
        MyFrontTextView mJinTimeTv;

        @Bind(R.id.law_type_lr)
        LinearLayout mLawTypeLr;

        @Bind(R.id.ask_bt)
        Button mAskBt;

        @Bind(R.id.phont_tv)
        MyFrontTextView mPhontTv;

        public TextViewHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
