/*
 * Shows classroom themes as single-type rows on BaseRecyclerAdapter. Each row loads the theme's
 * small image from a fixed address prefix joined to the bean's path and shows the title. Tapping
 * the image opens the theme's classroom screen. The constructor registers the adapter as its own
 * header callback.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.classroom.ThemeBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.view.RoundRectImageView;

public class HomeClassRoomAdapter extends BaseRecyclerAdapter<ThemeBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    public HomeClassRoomAdapter(Context context, int mode) {
        super(context, mode);
        // Hands this adapter to the base class as its header callback, which the two header
        // methods below implement.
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
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final ThemeBean item, int position) {
        if (item != null) {
            HomeClassRoomViewHolder iholder = (HomeClassRoomViewHolder) holder;

            // Plain concatenation: the bean supplies only the path that follows the prefix.
            String url = "http://cdn.appimages.example/" + item.getSmallImgUrl();
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), iholder.iv, url);
            iholder.tv_desc.setText(item.getTitle());

            // The bean is stored under the image's id key so the click handler reads the item
            // bound at click time. Since holders are recycled, the tag is rewritten on every bind.
            iholder.iv.setTag(R.id.image, item);
            iholder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the bean from the view's tag rather than from the bind parameter, so
                    // this cast relies on the tag set above.
                    final ThemeBean bean = (ThemeBean) v.getTag(R.id.image);
                    UIHelper.openThemeClassRoomActivity(mContext, bean);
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

    class HomeClassRoomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        RoundRectImageView iv;
        @Bind(R.id.tv_desc)
        TextView tv_desc;

        public HomeClassRoomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
