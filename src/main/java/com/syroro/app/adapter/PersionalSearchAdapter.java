/*
 * Renders lawyer search results, one UserInfoBean per row: avatar, a name that may carry search
 * highlighting, law-type chips, work start time, address and follower count.
 * onCreateDefaultViewHolder inflates the row, and the holder binds its views through ButterKnife.
 * onBindDefaultViewHolder rebuilds every dynamic part of a row from the bean each time the row is
 * bound.
 */
package com.syroro.app.adapter;

import android.content.Context;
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
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.bean.user.UserLawTypeBean;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

/**
 * 律师搜索适配器
 */
public class PersionalSearchAdapter extends BaseRecyclerAdapter<UserInfoBean>
{



    public PersionalSearchAdapter(Context context, int from_where)
    {
        super(context,from_where);
    }

    /**
     * One view type, 0, for every row.
     */
    @Override
    protected int getItemType(int position)
    {
        return 0;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        super.setOnItemClickListener(onItemClickListener);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)
    {
        return new TextViewHolder(mInflater.inflate(R.layout.item_search_perfess_list, parent, false));
    }


    //绑定数据  搜索的列表
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, UserInfoBean data, int position)
    {
        if(data!=null){
            TextViewHolder testHolder = (TextViewHolder) holder;
            // The face image path is joined to the image host with no empty check.
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),
                    testHolder.mAvatarIv, "http://cdn.example/"+data.getFace_imgUrl());
            String name=data.getRealName();
            // 搜索结果的高亮标签转换为可显示的 HTML
            if(name.indexOf("em")!=-1
                    &&name.indexOf("style='color:red'")!=-1){
                // For example, "<em style='color:red'>ab</em>c" becomes "<font
                // color='#ff0000'>ab</font>c", which Html.fromHtml renders with ab in red. A name
                // without both markers is set as plain text.
                name=name.replace("<em ","<font ");
                name=name.replace("</em>","</font>");
                name=name.replace("style='color:red'","color='#ff0000'");
                Spanned span = Html.fromHtml(name);
                testHolder.mFocusNameTv.setText(span);
            }else{
                testHolder.mFocusNameTv.setText(name);
            }

            // The chip layout is cleared first because holders are reused; without this, a row
            // would keep the previous result's chips and add its own after them.
            testHolder.mLawTypeLr.removeAllViews();
            if(data.getLawTypes()!=null&&data.getLawTypes().size()>0){
                for (int i=0;i<data.getLawTypes().size();i++){
                    // Entries with no law type produce no chip, so there can be fewer chips than
                    // list entries.
                    if(((UserLawTypeBean) data.getLawTypes().get(i)).getLawType()!=null){
                        MyFrontTextView view=new MyFrontTextView(mContext);
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_lawtype));
                        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Margins and padding here are in pixels, while setTextSize(12) is in sp;
                        // the 10-pixel right margin spaces consecutive chips apart.
                        layoutParams.setMargins(0,0,10,0);
                        view.setLayoutParams(layoutParams);
                        view.setPadding(10,5,10,5);
                        view.setTextSize(12);
                        view.setText(((UserLawTypeBean) data.getLawTypes().get(i)).getLawType().getTitle());
                        testHolder.mLawTypeLr.addView(view);
                    }

                }
            }
            // Work start time and address come from authentication data and are cleared when it is absent.
            if(data.getAuthentication()!=null){
                testHolder.mJinTimeTv.setText(data.getAuthentication().getJob_start_time());
                testHolder.mAdressTv.setText(data.getAuthentication().getAddress());
            }else{
                testHolder.mJinTimeTv.setText("");
                testHolder.mAdressTv.setText("");
            }
            // A follow count of 12 shows as "12人关注".
            testHolder.mFocusCountTv.setText(data.getFocusNum()+"人关注");
        }

    }


    /**
     * The holder binds its fields in the constructor through ButterKnife, so they exist before the
     * first bind.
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
        @Bind(R.id.law_type_lr)
        LinearLayout mLawTypeLr;
        @Bind(R.id.ask_bt)
        Button mAskBt;
        @Bind(R.id.jin_time_tv)
        MyFrontTextView mJinTimeTv;

        public TextViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



}
