/*
 * Lists the user's classrooms in a RecyclerView and supplies a header row. The adapter registers
 * itself as the base adapter's header callback. The header holder wraps the base adapter's
 * mHeaderView, and the header needs no binding. Item rows alternate between two view types by
 * position, but both types inflate the same layout and show the classroom theme title and user id.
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
import com.syroro.app.bean.classroom.MyClassroomBean;

public class MyClassRoomAdapter extends BaseRecyclerAdapter<MyClassroomBean> implements
        BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    /**
     * These two values are returned by getItemType. onCreateDefaultViewHolder ignores viewType, so
     * both give the same holder.
     */
    public static final int Type_one = 273;
    public static final int Type_two =546;

    public MyClassRoomAdapter(Context context, int width) {
        super(context, width);
        // Without this registration the base adapter would not call onCreateHeaderHolder or
        // onBindHeaderHolder.
        setOnLoadingHeaderCallBack(this);
    }

    /**
     * 重写getItemType方法，判断itemType
     * @param position
     * @return
     */
    @Override
    protected int  getItemType(int position) {
        // Even positions get Type_one and odd ones get Type_two; for example, position 3 gives 3 %
        // 2 = 1, so Type_two.
        if (position % 2 == 0){
            return Type_one;
        } else{
            return Type_two;
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(mInflater.inflate(R.layout.activity_my_classroom_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MyClassroomBean MyClassroomBean, int position) {
        if (MyClassroomBean != null) {
            TextViewHolder vh=(TextViewHolder) holder;
            vh.name.setText(MyClassroomBean.getClassroom().getTheme().getTitle());
            // Concatenating with "" turns the user id into text for setText.
            vh.summary.setText(MyClassroomBean.getClassroom().getUser_id()+"");
        }
    }

    class TextViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.productId)
        TextView productId;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.summary)
        TextView summary;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the header view held by the base adapter. onBindHeaderHolder is empty because that
        // view is not changed per bind.
        return new HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }

}
