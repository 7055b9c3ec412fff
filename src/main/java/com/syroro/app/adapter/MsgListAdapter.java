package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.order.MessageBean;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.view.MyFrontTextView;

/**
 * Shows MessageBean items with a single row type.
 */
public class MsgListAdapter extends BaseRecyclerAdapter<MessageBean> {

	/**
	 * isUpFetch is handed straight to the base adapter as its mode.
	 */
	public MsgListAdapter(Context context, int isUpFetch) {
		super(context,isUpFetch);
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
		// The row is inflated against parent with attachToRoot false. This lets the row XML's
		// layout params apply, while RecyclerView attaches the view itself.
		return new TextViewHolder(mInflater.inflate(R.layout.item_msg_list, parent, false));
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, MessageBean bean, int position) {
		if (bean != null) {
			TextViewHolder holder = (TextViewHolder) viewHolder;

			if (bean.getMessageType() != null) {
				holder.mMsgHintTv.setText(bean.getMessageType().getTitle());
				// A null image name becomes the text "null" in the URL.
				String msgUrl = "http://cdn.assets.example/"+bean.getMessageType().getMsg_image();
				ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), holder.mMsgIv, msgUrl);
			}
			// Status 0 shows the dot. Any other value hides it with INVISIBLE, which keeps its
			// space so the row layout does not shift.
			if (bean.getStatus() == 0) {
				holder.mtv_dot_num.setVisibility(View.VISIBLE);
			} else {
				holder.mtv_dot_num.setVisibility(View.INVISIBLE);
			}

			holder.mMsgTimeTv.setText(StringUtils.
					formatYearMonthDay(bean.getAddTime()));


			// With an about bean present, type ids 1, 2, 3 and 61 show its content; other messages
			// show their own.
			if (bean.getAbout_bean() != null && (bean.getType_id() == 1 || bean.getType_id() == 2 ||
					bean.getType_id() == 3 || bean.getType_id() == 61)) {
				holder.mAskTitleTv.setText(bean.getAbout_bean().getContent());
			} else {
				holder.mAskTitleTv.setText(bean.getContent());
			}

		}
	}

	class TextViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.msg_time_tv)
		MyFrontTextView mMsgTimeTv;
		@Bind(R.id.msg_hint_tv)
		MyFrontTextView mMsgHintTv;
		@Bind(R.id.msg_iv)
		ImageView mMsgIv;
		@Bind(R.id.ask_title_tv)
		MyFrontTextView mAskTitleTv;
		@Bind(R.id.tv_dot_num)
		TextView mtv_dot_num;

		public TextViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
