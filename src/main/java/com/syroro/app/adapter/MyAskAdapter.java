/*
 * Binds QuestionBean rows for the user's asked questions into a RecyclerView through
 * BaseRecyclerAdapter. Each item inflates item_my_ask. Binding fills the content, a price or free
 * label, the formatted add time, an answer-count sentence and a type label. The price text depends
 * on the account-wide AccountHelper.getIsFree() flag as well as the bean.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.MyFrontTextView;

public class MyAskAdapter extends BaseRecyclerAdapter<QuestionBean> {

	public MyAskAdapter(Context context, int mode) {
		super(context, mode);
	}

	@Override
	protected int getItemType(int position) {
		return 0;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		super.setOnItemClickListener(listener);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
		return new TextViewHolder(mInflater.inflate(R.layout.item_my_ask, parent, false));
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, QuestionBean bean, int position) {
		if (bean != null) {
			TextViewHolder holder = (TextViewHolder) viewHolder;

			holder.mQuestionTitleTv.setText(bean.getContent());
			// The free label applies only when the account flag is 1 and the question type is 3.
			// Otherwise the price string is used. TextUtils.isEmpty covers both null and "",
			// showing "¥0", while a price of "50" shows "¥50".
			if (AccountHelper.getIsFree() == 1 && bean.getType() == 3) {
				holder.mAskMoneyTv.setText("免费");
			} else {
				if (TextUtils.isEmpty(bean.getPrivce())) {
					holder.mAskMoneyTv.setText("¥" + 0);
				} else {
					holder.mAskMoneyTv.setText("¥" + bean.getPrivce());
				}
			}
			holder.mAddTimeTv.setText(StringUtils.
					formatYearMonthDayNew(bean.getAddTime()));
			// The count is placed inside fixed text, so a count of 3 reads "已有3人回答".
			holder.mAnswerCountTv.setText("已有" + bean.getAnswered_count() + "人回答");
			// Types 1 to 3 each set a label. Any other type sets no text, so the label keeps
			// whatever the layout or an earlier binding of this recycled holder left.
			if (bean.getType() == 1) {

				holder.mAskTypeTv.setText("悬赏提问");
			} else if (bean.getType() == 2) {
				holder.mAskTypeTv.setText("提问专家");
			} else if (bean.getType() == 3) {
				holder.mAskTypeTv.setText("速问");

			}
		}
	}

	class TextViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.question_title_tv)
		MyFrontTextView mQuestionTitleTv;

		@Bind(R.id.ask_type_tv)
		MyFrontTextView mAskTypeTv;

		@Bind(R.id.ask_money_tv)
		MyFrontTextView mAskMoneyTv;

		@Bind(R.id.answer_count_tv)
		MyFrontTextView mAnswerCountTv;

		@Bind(R.id.add_time_tv)
		MyFrontTextView mAddTimeTv;


		public TextViewHolder(View view) {
			super(view);
			// Fills the five @Bind fields through the generated TextViewHolder ViewBinder before
			// the holder is bound.
			ButterKnife.bind(this, view);
		}
	}


}
