/*
 * Shows article items in a RecyclerView on top of BaseRecyclerAdapter. The base class calls
 * onCreateDefaultViewHolder and onBindDefaultViewHolder for each item. Binding fills the title and
 * time text and loads the picture from a fixed CDN base plus the bean's path. The constructor
 * registers the adapter as its own header callback, so the base class asks it for the header
 * holder, which wraps mHeaderView.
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
import com.syroro.app.bean.ArticleBean;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.view.RoundRectImageView;

public class HomePageArticleListAdapter extends BaseRecyclerAdapter<ArticleBean>
		implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {


	public HomePageArticleListAdapter(Context context,int mode) {
		super(context,mode);
		// Registering here, after super, means the header callback is set as soon as the adapter
		// exists.
		setOnLoadingHeaderCallBack(this);
	}

	@Override
	protected int getItemType(int position) {
		// Every item reports view type 0, so all rows share one holder and layout.
		return 0;
	}

	@Override
	protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
		return new ArticleViewHolder(mInflater.inflate(R.layout.item_article, parent, false));
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, ArticleBean bean, int position) {
		if (bean != null) {
			ArticleViewHolder holder = (ArticleViewHolder) viewHolder;
			holder.mTv_title.setText(bean.title);
			holder.mTv_time.setText(bean.addTime);
			String url = "http://cdn.assets.example/"+bean.pricter_url;
			ImageLoadUtils.getInstance().setImageFromNet(
					mContext,
					holder.mIv_article,
					url
					);
		}
	}

	class ArticleViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.tv_articleTitle)
		TextView mTv_title;
		@Bind(R.id.tv_articleTime)
		TextView mTv_time;
		@Bind(R.id.iv_article)
		RoundRectImageView  mIv_article;

		public ArticleViewHolder(View view) {
			super(view);
			// Fills the @Bind fields through the generated ArticleViewHolder ViewBinder, so the
			// fields are usable only after this call.
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
		return new HeaderViewHolder(mHeaderView);
	}

	/**
	 * Left empty: the header view is shown as it was supplied, with no per-position data.
	 */
	@Override
	public void onBindHeaderHolder(RecyclerView.ViewHolder viewHolder, int position) {

	}


}
