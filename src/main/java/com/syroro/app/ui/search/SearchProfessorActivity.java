/*
 * Lists search results for professionals in a vertical list on the activity_professor_asklist
 * layout, with that layout's filter bar hidden. The search key comes from the intent. requestData
 * resets pageIndex to 0 and loadmoreData keeps it, and both fetch a page of ten through getDate.
 * The counter moves forward only in onLoadingSuccess. Tapping a row opens the personal page,
 * passing the row's id as "userId".
 */
package com.syroro.app.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.adapter.SearchProfessorListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.question.ProfessorAskBean;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.view.MyFrontTextView;

public class SearchProfessorActivity extends BaseRecyclerViewActivity<ProfessorAskBean> {


    @Bind(R.id.all_type_tv)
    MyFrontTextView mAllTypeTv;
    @Bind(R.id.adress_tv)
    MyFrontTextView mAdressTv;
    @Bind(R.id.heat_tv)
    MyFrontTextView mHeatTv;
    @Bind(R.id.rl_topbar)
    LinearLayout mRlTopbar;

    private String searchKey;
    private int pageIndex = 0;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professor_asklist;
    }

    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(true);
        setTitleText("律师");
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray_light));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchProfessorActivity.this.finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        super.initData();
        // The filter row bound as mRlTopbar stays in the layout but is hidden for search results.
        mRlTopbar.setVisibility(View.GONE);
        searchKey = getIntent().getStringExtra("search_key");
    }

    @Override
    protected void requestData() {
        pageIndex = 0;
        getDate();
    }

    @Override
    protected void loadmoreData() {
        // Clears the refresh flag before fetching. The page asked for is the one onLoadingSuccess
        // last advanced to, so after pages 0 and 1 have loaded it asks for 2.
        setIsRefresh(false);
        getDate();
    }


    private void getDate() {
        AppLinkApi.getSearchPersonList("" + pageIndex, "" + pageSize, searchKey, mSimpleOnNextListener, this);
    }



    @Override
    protected void onLoadingSuccess() {
        // Advancing here rather than in loadmoreData means a refresh that loads page 0 leaves
        // pageIndex at 1, so the next load-more asks for page 1.
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<ProfessorAskBean> getRecyclerAdapter() {
        return new SearchProfessorListAdapter(this, 2);
    }




    @Override
    protected void onItemClick(ProfessorAskBean bean, int position) {
        //跳转详情页面
        Bundle bundle = new Bundle();
        bundle.putInt("userId",bean.getId());
        UIHelper.openPersonalActivity(this,bundle);
    }

    @Override
    protected void onItemLongClick(ProfessorAskBean bean, int position) {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(SearchProfessorActivity.this, LinearLayoutManager.VERTICAL, false);
    }

}
