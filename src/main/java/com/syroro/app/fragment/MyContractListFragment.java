/*
 * Lists one user's contracts page by page and opens a tapped contract in a web page. requestData
 * restarts at page 0, loadmoreData asks for the current pageIndex, and onLoadingSuccess advances
 * it, so pages are fetched in the order 0, 1, 2 as each load succeeds. Two event-bus messages
 * trigger a delayed full refresh.
 */
package com.syroro.app.fragment;

import android.os.Handler;
import android.view.View;

import com.syroro.app.R;
import com.syroro.app.adapter.MyContractAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewFragment;
import com.syroro.app.bean.Entity;
import com.syroro.app.bean.user.ContractBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.account.AccountHelper;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyContractListFragment extends BaseRecyclerViewFragment {

    /**
     * Id of the user whose contracts are listed, read from the launching intent's "userId" extra;
     * it is 0 when the extra is absent.
     */
    int user_id;

    public static final int pageSize = 10;

    /**
     * Next page to request; requestData resets it to 0, and it rises only after a successful load.
     */
    private int pageIndex = 0;

    /**
     * Id of the signed-in account, sent with user_id in every list request.
     */
    int mUserId;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Guarded by isRegistered(this) so a repeated initView does not repeat register(this); undone by unregister(this) in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        user_id = getActivity().getIntent().getIntExtra("userId", 0);
        mUserId = AccountHelper.getUserId(getActivity());
        mAdapter.setDefaultContent("该律师暂未上传合同！");
        mAdapter.setDefaultDaw(getResources().getDrawable(R.mipmap.default_icon_contract_xhdpi));
    }

    @Override
    protected void requestData() {
        pageIndex = 0;
        AppLinkApi.getMyContractList((RxAppCompatActivity) getActivity(), mSimpleOnNextListener,
                user_id +"", pageIndex+"", pageSize+"",mUserId+"");
    }

    @Override
    protected void loadmoreData() {
        AppLinkApi.getMyContractList((RxAppCompatActivity) getActivity(), mSimpleOnNextListener,
                user_id +"", pageIndex+"", pageSize+"",mUserId+"");
    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        // Advances after each successful page: a refresh sends "0" and leaves 1, so the next
        // loadmoreData sends "1" and leaves 2.
        pageIndex++;
    }

    @Override
    protected BaseRecyclerAdapter<ContractBean> getRecyclerAdapter() {
        return new MyContractAdapter(getActivity(),2);
    }

    @Override
    protected void onItemClick(Entity data, int position) {
        super.onItemClick(data, position);
        ContractBean mContractBean = (ContractBean) data;
        // Appends a query parameter, so the stored URL is expected to already carry a query
        // string; "...?id=7" becomes "...?id=7&type=1".
        String mUrl = mContractBean.getUrl()+"&type=1";
        // The title is handed to HtmlActivity through a static setter before startHtml launches
        // it.
        HtmlActivity.setTitle(mContractBean.getTitle());
        HtmlActivity.startHtml(getActivity(), mUrl);
    }

    @Override
    protected boolean isSaveFragementState() {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent messageEvent) {
        // Both messages lead to the same action: after 200 ms on the main thread, mIsRefresh is
        // set and the list reloads from page 0.
        if (messageEvent.getMessage().equals("type_pay_tt_5")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mIsRefresh = true;
                    requestData();
                }
            }, 200);
        } else if(messageEvent.getMessage().equals("delet_contract")){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mIsRefresh = true;
                    requestData();
                }
            }, 200);
        }
    }
}
