/*
 * Fills a RecyclerView list of UserFocusBean entries, one row per followed user, with avatar,
 * name, follower count, law-type tags, answer time and certification details.
 * onCreateDefaultViewHolder inflates item_my_focus_list and wraps it in a TextViewHolder, whose
 * fields ButterKnife fills. onBindDefaultViewHolder then copies the bean's values into those
 * fields. Holders are recycled, so before tags are added the tag container is emptied, and the
 * category and phone views get a visibility on both the authenticated and the unauthenticated
 * path.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.user.UserFocusBean;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class MyFocusAdapter extends BaseRecyclerAdapter<UserFocusBean> {
    public MyFocusAdapter(Context context,int layoutResId) {
        super(context,layoutResId);
    }
    @Override
    protected int getItemType(int position) {
        // Every position reports type 0, so all rows share one holder type.
        return 0;
    }

    /**
     * Passes the listener unchanged to BaseRecyclerAdapter.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // mInflater comes from BaseRecyclerAdapter. The parent is passed for layout params, and
        // attaching is left to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_my_focus_list, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, UserFocusBean itemModel, int position) {
        // A null bean skips binding entirely, so the row keeps its previous contents.
        if (itemModel != null) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.mAdressTv.setText(itemModel.getAddress());
            String answerTime = itemModel.getNewestAnswerTime();
            // An empty answer time clears the time view. Otherwise the formatSomeAgo
            // result gets the 最新回答 suffix.
            if (!StringUtils.isEmpty(answerTime)) {
                textViewHolder.mAnswerTimeTv.setText(StringUtils.formatSomeAgo(answerTime) + "最新回答");
            } else {
                textViewHolder.mAnswerTimeTv.setText("");
            }
            // Avatar, name, count, tags and certification are set only when the bean has a
            // followed user. Otherwise only the address and the answer time are written.
            if (itemModel.getFocused_user() != null) {
                ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), textViewHolder.mAvatarIv, "http://cdn.example/" + itemModel.getFocused_user().getFace_imgUrl());
                textViewHolder.mFocusNameTv.setText(itemModel.getFocused_user().getRealName());
                textViewHolder.mFocusCountTv.setText(itemModel.getFocusNum() + "人关注");
                // A recycled row still holds the tag views added for its previous bean. Without
                // this clear, tags would pile up across binds.
                textViewHolder.mLawTypeLr.removeAllViews();
                if (itemModel.getFocused_user().getLawTypes() != null && itemModel.getFocused_user().getLawTypes().size() > 0) {
                    for (int i = 0; i < itemModel.getFocused_user().getLawTypes().size(); i++) {
                        // Entries with no law type are skipped, so fewer tags than list entries
                        // can appear. Each tag is a new MyFrontTextView with a 10-unit right
                        // margin, padding of 10 and 5, and text size 12, labelled '#' plus the law
                        // type's title.
                        if (itemModel.getFocused_user().getLawTypes().get(i).getLawType() != null) {
                            MyFrontTextView textView = new MyFrontTextView(mContext);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 10, 0);
                            textView.setLayoutParams(params);
                            textView.setPadding(10, 5, 10, 5);
                            textView.setTextSize(12);
                            textView.setText("#" + itemModel.getFocused_user().getLawTypes().get(i).getLawType().getTitle());
                            textViewHolder.mLawTypeLr.addView(textView);
                        }
                    }
                }
                // Address and follower count are written again here. When the user has an
                // authentication record, the address is then replaced by the combined line below.
                textViewHolder.mAdressTv.setText(itemModel.getAddress());
                textViewHolder.mFocusCountTv.setText(itemModel.getFocusNum() + "人关注");
                if (itemModel.getFocused_user().getAuthentication() != null) {
                    // isTel is read before the category check. Only a value of 1 shows the phone
                    // view; any other value makes it INVISIBLE, which keeps its space in the
                    // layout.
                    int phont = itemModel.getFocused_user().getAuthentication().getIsTel();
                    if (!StringUtils.isEmpty(itemModel.getFocused_user().getAuthentication().getCategory())) {
                        textViewHolder.mCategoryTv.setVisibility(View.VISIBLE);
                        // The category string is parsed as an integer: 1 sets '答主' and 2 sets
                        // '律师'. Any other number sets no text, while the view stays visible.
                        int category = Integer.parseInt(itemModel.getFocused_user().getAuthentication().getCategory());
                        if (category == 1) {
                            textViewHolder.mCategoryTv.setText("答主");
                        } else if (category == 2) {
                            textViewHolder.mCategoryTv.setText("律师");
                        }
                    } else {
                        textViewHolder.mCategoryTv.setVisibility(View.GONE);
                    }
                    // The address, the office name and '执业' plus the job start time are joined
                    // with ' | '. For example, values A, B and 2010 give 'A | B | 执业2010'.
                    textViewHolder.mAdressTv.setText(itemModel.getFocused_user().getAuthentication().getAddress() + " | " + itemModel.getFocused_user().getAuthentication().getLaw_office_name() + " | 执业" + itemModel.getFocused_user().getAuthentication().getJob_start_time());
                    textViewHolder.mPhontTv.setVisibility(phont == 1 ? View.VISIBLE : View.INVISIBLE);
                } else {
                    // Without authentication, both the category and phone views are hidden.
                    textViewHolder.mCategoryTv.setVisibility(View.GONE);
                    textViewHolder.mPhontTv.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.phont_tv)
        MyFrontTextView mPhontTv;
        @Bind(R.id.category_tv)
        MyFrontTextView mCategoryTv;
        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
