/*
 * Shows a question's attached images as a RecyclerView of small tiles and opens a photo viewer
 * when one is tapped. Each bind sizes and pads the tile, loads the image from the CDN path in the
 * bean, and tags the view with its position. The click listener reads that position back and hands
 * it, together with the list kept in imageUrls, to the viewer.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.question.QuestionImgBean;
import com.syroro.app.ui.PhotoViewActivity;
import com.syroro.app.utils.ImageLoadUtils;

import java.util.List;

public class QuestionImagesAdapter extends BaseRecyclerAdapter<QuestionImgBean> {

    /**
     * URL list handed to the photo viewer on a tap. It is set separately from the adapter's beans
     * through setImageUrls and is passed as is.
     */
    List<String> imageUrls;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public QuestionImagesAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new QuestionImageViewHolder(mInflater.inflate(R.layout.item_only_image, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, QuestionImgBean info, final int position) {
        if (info != null) {
            QuestionImageViewHolder quesstionViewHolder= (QuestionImageViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = quesstionViewHolder.imageView.getLayoutParams();
            // Width and height are set to 160 by 160 pixels on every bind. The padding is then 20
            // on the left, top and bottom and 0 on the right.
            layoutParams.height=160;
            layoutParams.width=160;
            quesstionViewHolder.imageView.setPadding(20,20,0,20);
            quesstionViewHolder.imageView.setLayoutParams(layoutParams);
            // The position is stored under the R.id.image key and read back in the listener, so a
            // tap reports the position from the latest bind of this recycled view.
            quesstionViewHolder.imageView.setTag(R.id.image,position);
            // The image path from the bean is appended to the CDN base to build the URL that is
            // loaded.
            final String url_key = "http://cdn.app.example/" + info.getImg_url();
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), quesstionViewHolder.imageView, url_key);
            quesstionViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer tag = (Integer) v.getTag(R.id.image);
                    // The server flag is set on the viewer class immediately before the open call.
                    PhotoViewActivity.setFromServer(true);
                    PhotoViewActivity.openPhotoViewActivity(mContext,tag,imageUrls);
                }
            });
        }
    }

    class QuestionImageViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image)
        ImageView imageView;


        public QuestionImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
