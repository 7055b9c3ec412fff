/*
 * Lets the signed-in user set a question price plus three on/off options, then submits them to the
 * server. initData switches all three toggles on, matching flags that start at 1. addListener
 * keeps each flag in step with its toggle as 1 or 0. The top-right text button calls
 * updateAuthent, which packs the user id, the raw price text and the three flags into an
 * AuthenticationBean and sends it. On success it posts a refresh event and closes the screen.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.user.AuthenticationBean;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.ToggleButton;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import org.greenrobot.eventbus.EventBus;

public class StringPriceActivity extends BaseActivity {
    @Bind(R.id.money_et)
    EditText mMoneyEt;
    @Bind(R.id.ask_more_tv)
    MyFrontTextView mAskMoreTv;
    @Bind(R.id.if_ask_more_bt)
    ToggleButton mIfAskMoreBt;
    @Bind(R.id.dill_rule_tv)
    MyFrontTextView mDillRuleTv;
    @Bind(R.id.if_free_bt)
    ToggleButton mIfFreeBt;
    @Bind(R.id.open_rule_tv)
    MyFrontTextView mOpenRuleTv;
    @Bind(R.id.if_open_bt)
    ToggleButton mIfOpenBt;
    protected AppContext mAppContext;
    private int identity_id;
    private int user_id = 0;
    /**
     * Each flag mirrors one toggle as 1 for on and 0 for off. The starting value 1 must stay in
     * step with the setToggleOn calls in initData, because otherwise the flags are only written by
     * the toggle listeners.
     */
    private int mIfAskMoreBt_bo = 1;
    private int mIfFreeBt_bo = 1;
    private int mIfOpenBt_bo = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting_price;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("设置提问价格");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // The standard top-right button is hidden, and the text button mUpdata takes its place as
        // the submit action.
        mBtn_topRight.setVisibility(View.GONE);
        mUpdata.setVisibility(View.VISIBLE);
        mUpdata.setText("确定");
        mUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAuthent();
            }
        });
    }

    @Override
    public void initData() {
        mAppContext = (AppContext) getApplication();
        // user_id starts at 0 and is replaced once here, so the id sent is the one that was
        // current when the screen opened.
        user_id = AccountHelper.getUserId(AppContext.getInstance());
        mIfAskMoreBt.setToggleOn();
        mIfFreeBt.setToggleOn();
        mIfOpenBt.setToggleOn();
    }

    @Override
    public void addListener() {
        super.addListener();
        // The three listeners differ only in the flag they write. Switching off sets the flag to 0
        // and switching back on sets 1, so updateAuthent sends the last state shown.
        mIfAskMoreBt.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on){
                    mIfAskMoreBt_bo=1;
                }else {
                    mIfAskMoreBt_bo=0;
                }
            }
        });
        mIfFreeBt.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on){
                    mIfFreeBt_bo=1;
                }else {
                    mIfFreeBt_bo=0;
                }
            }
        });
        mIfOpenBt.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on){
                    mIfOpenBt_bo=1;
                }else {
                    mIfOpenBt_bo=0;
                }
            }
        });
    }

    private void updateAuthent() {
        // The price is sent as the raw text, with no parsing or range check in this class.
        String pricce = mMoneyEt.getText().toString();
        AuthenticationBean bean = new AuthenticationBean();
        bean.setUser_id(user_id);
        bean.setPrice(pricce);
        bean.setIsFreeMoreQuestion(mIfAskMoreBt_bo);
        bean.setIsFreeHeared(mIfFreeBt_bo);
        bean.setIsKnowledgeOpen(mIfOpenBt_bo);
        AppLinkApi.updateAuthent(this, new HttpOnNextListener<AuthenticationBean>() {
            @Override
            public void onNext(AuthenticationBean bean) {
                // The MessageEvent is posted before finish so subscribers on the default EventBus
                // can react to the change. It only happens on a successful response, so a failed
                // request leaves this screen open.
                EventBus.getDefault().post(new MessageEvent("persionalSetting"));
                finish();
            }
        }, bean, 2);
    }
}
