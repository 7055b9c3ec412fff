/*
 * Shows recommended class rooms, one row per ClassroomBean, as an image with a title.
 * onBindDefaultViewHolder loads the small image from a fixed host prefix plus the bean's path. It
 * also sets the title and makes the image open that class room's detail page when tapped.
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
import com.syroro.app.bean.classroom.ClassroomBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.ImageLoadUtils;

public class TJClassRoomAdapter extends BaseRecyclerAdapter<ClassroomBean>
{

    public TJClassRoomAdapter(Context context, int layoutResId)
    {
        super(context,layoutResId);
    }

    @Override
    protected int getItemType(int position)
    {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)
    {
        return new TjViewHolder(mInflater.inflate(R.layout.item_classroom_tuijian,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder vh, ClassroomBean item, int position)
    {
        if(item!=null){
            TjViewHolder viewHolder = (TjViewHolder)vh;

            String src = "http://cdn.app.example/"+item.getSmallImgUrl();

            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),viewHolder.imageView,src);

            viewHolder.tv_desc.setText(item.getTitle());

            // The bean is stored on the image view under the R.id.imageView key, so the click
            // handler reads whichever item the recycled view currently shows. The id goes to
            // openClassDetailV2Activity as a string, so id 42 is passed as "42".
            viewHolder.imageView.setTag(R.id.imageView,item);
            viewHolder.imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ClassroomBean cBean = (ClassroomBean)view.getTag(R.id.imageView);
                    int classId = cBean.getId();
                    UIHelper.openClassDetailV2Activity(mContext,classId+"");
                }
            });
        }
    }

    /**
     * Row holder filled by the matching ViewBinder during ButterKnife.bind in the constructor.
     */
    class TjViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.tv_desc)
        TextView tv_desc;

        public TjViewHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
