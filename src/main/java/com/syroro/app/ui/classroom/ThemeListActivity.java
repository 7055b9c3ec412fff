/*
 * Lists all classroom themes and opens a theme's classroom screen when one is tapped. It relies on
 * the shared recycler-list activity: requestData sends one theme request with fixed arguments, and
 * getDataType tells the parser how to read the reply. The adapter returned by getRecyclerAdapter
 * holds the ThemeBean rows that onItemClick casts.
 */
package com.syroro.app.ui.classroom;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.ThemeListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.classroom.ThemeBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.view.RecycleViewDivider;
import com.google.gson.reflect.TypeToken;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;

import java.lang.reflect.Type;
import java.util.List;

public class ThemeListActivity extends BaseRecyclerViewActivity {


    ThemeListAdapter themeListAdapter;

    @Override
    public void initView() {
        super.initView();
        setTitleText("全部专题");
        mBtn_topRight.setVisibility(View.INVISIBLE);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.bg_itemline));
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The same fixed arguments go out on every request, and this class does not override
        // loadmoreData.
        AppLinkApi.getClassThemeList("0", "20", "0", mSimpleOnNextListener, this);
    }

    @Override
    protected void onItemClick(Entity entity, int position) {
        super.onItemClick(entity, position);
        // The cast relies on every row being a ThemeBean, and the tapped bean is passed along
        // whole rather than just its id.
        ThemeBean themeBean = (ThemeBean) entity;
        UIHelper.openThemeClassRoomActivity(this, themeBean);
    }

    @Override
    public Type getDataType() {
        // An anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise drop, so Gson can parse the reply into a result holding a List of ThemeBean.
        Type type = new TypeToken<BaseResultEntity<List<ThemeBean>>>() {
        }.getType();
        return type;
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        themeListAdapter = new ThemeListAdapter(this, 2);
        return themeListAdapter;
    }

    @Override
    protected void onItemLongClick(Entity entity, int position) {

    }
}
