/*
 * Binds QuestionBean rows into a RecyclerView through BaseRecyclerAdapter. Holders are created
 * from item_my_answer_list. onBindDefaultViewHolder then fills the avatar, user name, question
 * content, formatted add time and a source label chosen by type. Images load through the shared
 * ImageLoadUtils instance using AppContext rather than the adapter's own context.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;

public class MyAnawerAdapter extends BaseRecyclerAdapter<QuestionBean> {

	public MyAnawerAdapter(Context context, int mode) {
		super(context, mode);
	}

	@Override
	protected int getItemType(int position) {
		// Only one view type exists, so every row uses the TextViewHolder layout.
		return 0;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		super.setOnItemClickListener(listener);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
		return new TextViewHolder(mInflater.inflate(R.layout.item_my_answer_list, parent, false));
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, QuestionBean bean, int position) {
		if (bean != null) {
			TextViewHolder holder = (TextViewHolder) viewHolder;
			// Avatar and name come from user info when it exists. Otherwise a random avatar is
			// shown and the name is cleared.
			if (bean.getUserInfo() != null) {
				// With user info present, an isAnonymity of 0 still uses the random avatar and
				// shows the anonymous-user label. Any other value loads the user's face image from
				// the CDN base and shows the nickname.
				if (bean.getIsAnonymity() == 0) {
					// Passes a null URL together with FtxApplication.getRanAvatar(), using the
					// four-argument loader overload instead of a network path.
					ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),
							holder.mAvatarIv, null, FtxApplication.getRanAvatar());
					holder.mAskUserNameTv.setText("匿名用户");
				} else {
					ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),
							holder.mAvatarIv, "http://cdn.assets.example/"+bean.getUserInfo().getFace_imgUrl());
					holder.mAskUserNameTv.setText(bean.getUserInfo().getNickName());
				}
			} else {
				ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),
						holder.mAvatarIv, null, FtxApplication.getRanAvatar());
				holder.mAskUserNameTv.setText("");
			}

			holder.mQuestionTitleTv.setText(bean.getContent());
			// The raw add time is shown through StringUtils.formatYearMonthDayNew rather than as
			// stored.
			holder.mAddTimeTv.setText(StringUtils.
					formatYearMonthDayNew(bean.getAddTime()));
			// Types 1, 2 and 3 each get a fixed source label. Any other type clears the label.
			if (bean.getType() == 1) {
				holder.mAskTypeTv.setText("来自：悬赏提问回答");
			} else if (bean.getType() == 2) {
				holder.mAskTypeTv.setText("来自：私人律师回答");
			} else if (bean.getType() == 3) {
				holder.mAskTypeTv.setText("来自：速问回答");
			} else {
				// Holders are recycled, so clearing here keeps a reused row from showing the
				// previous bean's label.
				holder.mAskTypeTv.setText("");
			}
		}
	}

	class TextViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.avatar_iv)
		CircleImageView mAvatarIv;
		@Bind(R.id.ask_user_name_tv)
		MyFrontTextView mAskUserNameTv;
		@Bind(R.id.ask_type_tv)
		MyFrontTextView mAskTypeTv;
		@Bind(R.id.question_title_tv)
		MyFrontTextView mQuestionTitleTv;
		@Bind(R.id.add_time_tv)
		MyFrontTextView mAddTimeTv;

		public TextViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
