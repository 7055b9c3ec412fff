/*
 * Shows the signed-in user's messages as a paged list and sends each tapped message to a screen
 * chosen by its type id. The base BaseRecyclerViewActivity calls requestData for a fresh load and
 * loadmoreData for the next page, and both hand results to its shared mSimpleOnNextListener.
 * pageIndex advances only in onLoadingSuccess. Tapping an unread message also marks it read on the
 * server, updates its row and posts a MessageEvent with the "message_getmegcout" key.
 */
package com.syroro.app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.MsgListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.base.BaseRecyclerViewActivity;
import com.syroro.app.bean.order.MessageBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.retrofit.entity.resulte.QuesstionDeatilResult;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import org.greenrobot.eventbus.EventBus;

public class MsgListActivity extends BaseRecyclerViewActivity<MessageBean> {
    /**
     * Page to request next; requestData resets it to 0 and each successful load raises it by one.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private int user_id;
    private int type;
    @Override
    public void initView() {
        super.initView();
        setTopbarIsShow(true);
        setTitleText("消息");
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray_light));

        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        user_id = AccountHelper.getUserId(this);
    }

    @Override
    protected void requestData() {
        // A refresh always starts from page 0; once it succeeds pageIndex is 1, so the first load
        // more asks for page 1 and the next for page 2.
        pageIndex = 0;
        AppLinkApi.getMsgList(this,mSimpleOnNextListener,user_id+"",pageIndex+"",pageSize+"",null,null,null);
    }

    @Override
    protected void loadmoreData() {
        // Uses the current pageIndex without changing it; because the increment happens only on
        // success, the next attempt after a failure asks for the same page.
        AppLinkApi.getMsgList(this,mSimpleOnNextListener,user_id+"",pageIndex+"",pageSize+"",null,null,null);

    }

    @Override
    protected void onLoadingSuccess() {
        super.onLoadingSuccess();
        pageIndex++;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected BaseRecyclerAdapter<MessageBean> getRecyclerAdapter() {
        return new MsgListAdapter(this,2);
    }

    @Override
    protected void onItemClick(final MessageBean item, final int position) {
        // The type checks are separate ifs, but each compares the same single type id, so at most
        // one route runs; the read-status update at the end runs for every type.
        if (item.getType_id() ==2){
            if (item.getAbout_bean()!=null) {
                type = item.getAbout_bean().getType();
                if (type == 2) {
                    // When the related question's isFirst is 1 the screen opens on
                    // first_question_id, otherwise on its own id; with isFirst 1,
                    // first_question_id 40 and id 57 it opens question 40.
                    UIHelper.openProfessorAnswerDetailActivity(this, (item.getAbout_bean().getIsFirst() == 1 ? item.getAbout_bean().getFirst_question_id() : item.getAbout_bean().getId()) + "");
                } else {
                    UIHelper.openQuestionDetailActivityV2(this, item.getAbout_bean().getId() + "", 3);
                }
            }else {
                ToastUtils.show("此问题已不存在！");
            }
        }
        if (item.getType_id() == 1){
            // Reloads the user id into the field, then asks the server for the question's details,
            // because the screen to open depends on that reply.
            user_id = AccountHelper.getUserId(AppContext.getInstance());
            AppLinkApi.getQuesstionDetail(item.getAbout_id() + "", user_id + "", new HttpOnNextListener<QuesstionDeatilResult>() {
                @Override
                public void onNext(QuesstionDeatilResult quesstionDeatilResult) {
                    QuestionBean questionBean = quesstionDeatilResult.question;
                    type = questionBean.getType();
                    // A question of type 2 opens the answer detail screen and any other type opens
                    // the question detail screen; if the request fails only a toast is shown.
                    if (type == 2) {
                        UIHelper.openMyAnswerDetailActivity(MsgListActivity.this, item.getAbout_id() + "", 2, user_id);
                    }else {
                        UIHelper.openQuesstionDetailActivity(MsgListActivity.this,item.getAbout_id()+"");
                    }
                }

                @Override
                public void onCacheNext(String s) {
                    super.onCacheNext(s);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.show(e.getMessage());
                }
            }, this);

        }
        if (item.getType_id() == 3) {
            int userID = AccountHelper.getUserId(this);
            UIHelper.openMyAnswerDetailActivity(this, item.getAbout_id() + "", 2,userID);
        }
        if (item.getType_id() == 8 ) {
            UIHelper.openMyLawbi(this);
        }
        if (item.getType_id() == 15) {
            UIHelper.openQuestionDetailActivityV2(this, item.getAbout_id() + "", 3);
        }
        if (item.getType_id() == 16) {
            UIHelper.openQuestionDetailActivityV2(this, item.getAbout_id() + "", 3);
        }
        if (item.getType_id() == 17) {
            UIHelper.openQuestionDetailActivityV2(this, item.getAbout_id() + "", 3);
        }
        if (item.getType_id() == 6) {
            int userID = AccountHelper.getUserId(this);
            Bundle bundle = new Bundle();
            bundle.putInt("userId",userID);
            UIHelper.openPersonalActivity(this, bundle);
        }
        // The related bean is required because the order id is read from it and parsed to an int.
        if (item.getType_id() == 61&&item.getAbout_bean()!=null) {
            UIHelper.openMyOrderDetailActivityity(this,Integer.parseInt(item.getAbout_bean().getOrder_id()));
        }
        // Status 0 marks an unread message; the local item and its row change only after the
        // server confirms, and then the event is posted.
        if (item.getStatus() == 0){
            AppLinkApi.upDataMessageStatus(item.getId()+"", "1", new HttpOnNextListener() {
                @Override
                public void onNext(Object o) {
                    item.setStatus(1);
                    mAdapter.replaceItem(position,item);
                    EventBus.getDefault().post(new MessageEvent("message_getmegcout"));
                }
            },this);
        }
    }

    @Override
    protected void onItemLongClick(MessageBean data, int position) {

    }

}
