/*
 * Runs a screen titled "发布成功" that shows two buttons and a list of recommended professionals
 * loaded from AppLinkApi.getMasterList. initView configures the top bar and layout and reads
 * ask_type from the intent and law_type from AppContext; initData then uses both values, so it
 * depends on initView having run first. The list result goes to showTJData, which builds an
 * adapter with a header row and opens a personal page when an item is tapped. onClick either posts
 * a "message_home" event and opens the main activity, or just closes this screen.
 */
package com.syroro.app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.adapter.ProfessorAskListAdapter;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.bean.question.ProfessorAskBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.view.MyFrontTextView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QaskSuccedActivity extends BaseActivity {

    @Bind(R.id.ask_back_main_bt)
    Button mAskBackMainBt;
    @Bind(R.id.ask_more_main_bt)
    Button mAskMoreMainBt;
    @Bind(R.id.tv_tuijian)
    MyFrontTextView mTvTuiJian;
    @Bind(R.id.title_ly)
    LinearLayout mTitleLy;
    @Bind(R.id.ZJRecyclerView)
    RecyclerView mZJrecyclerView;
    /**
     * Value 1 hides the title row and the more button in initData; it defaults to 0 when the extra
     * is missing.
     */
    int ask_type;
    /**
     * Defaults to 1 and is sent as a string, so the default becomes "1" in the list request.
     */
    int law_type;
    ProfessorAskListAdapter mZJListAdapter;
    protected AppContext mAppContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_speed_succed;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("发布成功");
        mBtn_topRight.setVisibility(View.INVISIBLE);
        mAppContext = (AppContext) getApplication();
        // The top-left button only finishes this screen; it posts no event, unlike the
        // back-to-main button.
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mZJrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A value of 1 hides the title row; any other value keeps it and hides mLine instead. An
        // ask_type of 1 later hides the title row in either case.
        if (AccountHelper.getIsFree() == 1) {
            mTitleLy.setVisibility(View.GONE);
        } else {
            mLine.setVisibility(View.GONE);
        }
        ask_type = getIntent().getIntExtra("ask_type", 0);
        law_type = AppContext.get("law_type", 1);
    }

    @Override
    public void initData() {
        if (ask_type == 1) {
            mTitleLy.setVisibility(View.GONE);
            mAskMoreMainBt.setVisibility(View.GONE);
        }
        // The list response arrives in onNext and is handed unchanged to showTJData.
        AppLinkApi.getMasterList(this, new HttpOnNextListener<List<ProfessorAskBean>>() {
            @Override
            public void onNext(List<ProfessorAskBean> mZJMasterList) {
                showTJData(mZJMasterList);
            }
        }, "" + law_type);
    }

    @Override
    @OnClick({R.id.ask_back_main_bt, R.id.ask_more_main_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ask_back_main_bt:
                // The event goes out on the default EventBus before the main activity opens, and
                // this screen then finishes.
                EventBus.getDefault().post(new MessageEvent("message_home"));
                UIHelper.openMainActivity(this);
                finish();
                break;
            case R.id.ask_more_main_bt:
                // Finishing without opening anything returns to whatever screen lies below in the
                // back stack.
                finish();
                break;
        }
    }

    /**
     * 显示推荐律师的数据
     */
    public void showTJData(List<ProfessorAskBean> data) {
        // Each call builds a new adapter and replaces the one on the RecyclerView, so repeated
        // calls do not append to the old list.
        mZJListAdapter = new ProfessorAskListAdapter(this, 3);
        mZJListAdapter.setHeaderView(View.inflate(this, R.layout.header_item_zj, null));
        mZJListAdapter.addAll(data);
        mZJrecyclerView.setAdapter(mZJListAdapter);
        mZJListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // position is offset by one because of the header view
                ProfessorAskBean bean = mZJListAdapter.getItems().get(position - 1);
                Bundle bundle = new Bundle();
                // For example, tapping the first professional gives position 1 and index 0, and
                // that bean's id goes into the bundle under "userId".
                bundle.putInt("userId", bean.getId());
                UIHelper.openPersonalActivity(QaskSuccedActivity.this, bundle);
            }
        });
    }
}
