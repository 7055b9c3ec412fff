/*
 * Shows law types as single-type rows on BaseRecyclerAdapter, reusing the classroom theme row
 * layout. Each row shows the type's title and loads its image through ImageLoadUtils with a local
 * mipmap resource passed along. The constructor registers the adapter as its own header callback.
 */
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
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.utils.ImageLoadUtils;

public class HomeLawTypeAdapter extends BaseRecyclerAdapter<LawTypeBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    public HomeLawTypeAdapter(Context context, int mode) {
        super(context, mode);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HomeClassRoomViewHolder(mInflater.inflate(R.layout.item_home_classromm, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final LawTypeBean item, int position) {
        if (item != null) {
            HomeClassRoomViewHolder iholder = (HomeClassRoomViewHolder) holder;

            // The bean supplies no image path to this call; the fourth argument passes the local
            // login_bg_img resource.
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), iholder.iv, "",R.mipmap.login_bg_img);

            iholder.tv_desc.setText(item.getTitle());


            // Stored without a key, unlike the keyed tag in HomeClassRoomAdapter. It is rewritten
            // on each bind so the image view carries its current item after recycling.
            iholder.iv.setTag(item);
            iholder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Shares its name with the holder in HomeClassRoomAdapter but is its own nested class, with a
     * plain ImageView and its own binder. The two holders are not interchangeable.
     */
    class HomeClassRoomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        ImageView iv;
        @Bind(R.id.tv_desc)
        TextView tv_desc;

        public HomeClassRoomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
