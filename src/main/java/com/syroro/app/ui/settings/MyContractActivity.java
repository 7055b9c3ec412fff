/*
 * Lists the signed-in user's contracts page by page and opens a tapped one in HtmlActivity.
 * requestData restarts from page 0 and loadmoreData moves to the next page; both send results to
 * the base class's mSimpleOnNextListener. An EventBus "delet_contract" message triggers a fresh
 * first-page load, and the layout's button opens the upload screen.
 */
package com.syroro.app.ui.settings;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.syroro.app.R;
import com.syroro.app.adapter.MyContractAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.user.ContractBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.view.MyFrontTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyContractActivity extends BaseRecyclerViewActivity<ContractBean> {
    private int pageIndex = 0;
    /**
     * Each request asks the server for 12 contracts.
     */
    private int pageSize = 12;
    private int user_id;
    @Bind(R.id.contract_tv)
    MyFrontTextView mContractTv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_list;
    }


    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(true);
        setTitleText("我的合同");
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.INVISIBLE);
        EventBus.getDefault().register(this);
        // Text and image given to the adapter for an empty list.
        mAdapter.setDefaultContent("暂无附件，点击按钮进行上传！");
        mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_contract_xhdpi));
    }

    @Override
    public void initData() {
        super.initData();
        user_id = AccountHelper.getUserId(this);
        mContractTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.openUpContract(MyContractActivity.this);
            }
        });
    }

    @Override
    protected void requestData() {
        pageIndex = 0;
        // The user id fills two of the string parameters; the numbers become strings by
        // concatenation.
        AppLinkApi.getMyContractList(this, mSimpleOnNextListener, "" + user_id, "" + pageIndex, "" + pageSize, "" + user_id);
    }

    @Override
    protected void loadmoreData() {
        // The index is incremented before the request, so the first load-more asks for page 1.
        pageIndex++;
        AppLinkApi.getMyContractList(this, mSimpleOnNextListener, "" + user_id, "" + pageIndex, "" + pageSize, "" + user_id);
    }

    @Override
    protected BaseRecyclerAdapter<ContractBean> getRecyclerAdapter() {
        return new MyContractAdapter(this, 2);
    }

    @Override
    protected void onItemClick(ContractBean contractBean, int position) {
        // "&type=1" is appended as-is, so the stored url must already carry a query. The title
        // goes into HtmlActivity's static field before the activity starts.
        String url = contractBean.getUrl() + "&type=1";
        HtmlActivity.setTitle(contractBean.getTitle());
        HtmlActivity.startHtml(this, url);
    }

    @Override
    protected void onItemLongClick(ContractBean contractBean, int position) {

    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent message) {
        // The reload starts again from page 0.
        if (message.getMessage().equals("delet_contract")) {
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
