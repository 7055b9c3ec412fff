/*
 * Shows question images in a RecyclerView, one row per URL item, each loaded from the network with
 * a delete icon beside it. Rows are drawn from the base adapter's items, but tapping an image
 * opens the photo viewer over the separate imageUrls list. That list is never filled from the
 * items, so setImageUrls must be given one in the same order as the rows; otherwise the viewer
 * receives whatever list was last set, or null if none was.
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
import com.syroro.app.ui.PhotoViewActivity;
import com.syroro.app.utils.ImageLoadUtils;

import java.util.List;

/*
* 添加问题图片列表适配器
*/
public class AddQuestionsImageAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Passed whole to the photo viewer, with the tapped row's position used as the index into it.
     */
    List<String> imageUrls;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public AddQuestionsImageAdapter(Context context, int layoutId) {
        super(context, layoutId);

    }

    @Override
    protected int getItemType(int position) {
        // Every row reports type 0, so one layout and one holder class serve all rows.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.activity_image_delet_item, parent, false);
        return new QuestionImageViewHolder(view);
    }


    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final String item, final int position) {
        // A null item skips all binding, so a recycled row keeps its previous image and listeners.
        if (null != item) {
            QuestionImageViewHolder viewHolder = (QuestionImageViewHolder) holder;
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), viewHolder.mQuestionImage, item);
            // The click handler reads the index back from this tag rather than using the method's
            // position parameter.
            viewHolder.mQuestionImage.setTag(position);
            viewHolder.mQuestionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // The viewer's flag is static, so it is set to false on every tap before the
                    // viewer opens.
                    PhotoViewActivity.setFromServer(false);
                    PhotoViewActivity.openPhotoViewActivity(mContext, position, imageUrls);
                }
            });

            viewHolder.mDeleteImage.setTag(item);
            viewHolder.mDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    class QuestionImageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_pag)
        ImageView mQuestionImage;
        @Bind(R.id.delet_img)
        ImageView mDeleteImage;


        public QuestionImageViewHolder(View itemView) {
            super(itemView);
            // Fills both @Bind fields from the inflated row through ButterKnife.
            ButterKnife.bind(this, itemView);
        }
    }
}
