/*
 * Binds ClassDocBean items into document rows that show a cover image, a title and hint views, and
 * opens the document in an online office viewer when the cover is tapped. The isInClassRoom flag,
 * set through setInClassRoom, decides which hint views are visible and also gates the click:
 * outside a classroom the cover gets the blur treatment and a tap only shows a toast. Holders come
 * from onCreateDefaultViewHolder and are filled in onBindDefaultViewHolder through the
 * BaseRecyclerAdapter hooks.
 */
package com.syroro.app.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.classroom.ClassDocBean;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.ImageUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.RoundRectImageView;

public class ClassDocDetailAdapter extends BaseRecyclerAdapter<ClassDocBean> {
    /**
     * Read at bind time and again inside each click listener, so a change affects clicks at once
     * but hint visibility only after rows are rebound, since the setter does not notify the
     * adapter.
     */
    boolean isInClassRoom;

    public void setInClassRoom(boolean inClassRoom) {
        isInClassRoom = inClassRoom;
    }

    public ClassDocDetailAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected int getItemType(int position) {
        return position;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ClassTitleViewHolder(mInflater.inflate(R.layout.item_class_doc, null));
    }


    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final ClassDocBean item, int position) {
        // A null item skips binding, so a recycled holder keeps whatever it last showed.
        if (item != null) {
            final ClassTitleViewHolder myHolder = (ClassTitleViewHolder) holder;
            // Installs an outline provider whose oval spans the cover's full current width and
            // height, only on API M and newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 最低支持api21
                ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void getOutline(View view, Outline outline) {
                        //四个参数代表剪裁的边界
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    }
                };
                //设置剪裁的ViewOutlineProvider
                myHolder.doc_content.setOutlineProvider(viewOutlineProvider);
            }

            // The cover URL is the item's document_img appended to a fixed CDN prefix, loaded with
            // the app-wide context.
            String doc_url = "http://cdn.lawclass.example/" + item.getDocument_img();
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), myHolder.doc_content, doc_url);
            myHolder.tv_title.setText(item.getDocument_title());
            // Inside a classroom both tv_watch and tv_hint are hidden; otherwise tv_hint is shown
            // and ImageUtils.setImageEasyblur is applied to the cover together with tv_easyblur.
            if (isInClassRoom) {
                myHolder.tv_watch.setVisibility(View.GONE);
                myHolder.tv_hint.setVisibility(View.GONE);
            } else {
                myHolder.tv_hint.setVisibility(View.VISIBLE);
                ImageUtils.setImageEasyblur(mContext, myHolder.doc_content, myHolder.tv_easyblur);
            }

            myHolder.doc_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read when the tap happens, not when the row was bound.
                    if (!isInClassRoom) {
                        ToastUtils.show("请先参加课堂！");
                        return;
                    }
                    // The document's own path, behind the CDN prefix, becomes the src parameter of
                    // the online viewer URL; the title is set through HtmlActivity's static setter
                    // before startHtml is called.
                    String itemDocUrl = "https://view.officeapps.live.com/op/view.aspx?src=http://cdn.lawclass.example/" + item.getDocument_url();
                    HtmlActivity.setTitle("文档浏览");
                    HtmlActivity.startHtml(mContext, itemDocUrl);

                }
            });
        }
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as the
     * holder exists.
     */
    class ClassTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_watch)
        TextView tv_watch;
        @Bind(R.id.tv_hint)
        TextView tv_hint;
        @Bind(R.id.tv_easyblur)
        TextView tv_easyblur;
        @Bind(R.id.doc_content)
        RoundRectImageView doc_content;

        public ClassTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
