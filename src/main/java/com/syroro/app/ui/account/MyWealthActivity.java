/*
 * Shows the signed-in user's wealth summary. initData requests it for the user id, and both the
 * network result and a cached JSON copy go through prepareData. prepareData either fills the
 * earnings, coin balance and two tip texts or switches to the error view. setErrorStatus keeps the
 * content layout and the error view mutually exclusive. Taps on the earnings and coin rows open
 * their detail screens, and a tap on the error view calls initData again to retry.
 */
package com.syroro.app.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.retrofit.entity.resulte.MyWealthResulte;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.BigDecimalUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.lang.reflect.Type;

/**
 * 我的财富
 */
public class MyWealthActivity extends BaseActivity {

    @Bind(R.id.rl_sumearnings)
    RelativeLayout mRlsumEarnings;
    @Bind(R.id.rl_myLb)
    RelativeLayout mRlLb;
    @Bind(R.id.tv_sumprice)
    TextView mSumWealth;
    @Bind(R.id.tv_sumlb)
    TextView mTvSumLb;
    @Bind(R.id.ll_wealthlayout)
    LinearLayout mLL_wealthLayout;
    @Bind(R.id.errorLayout)
    TextView mErrorLayout;
    @Bind(R.id.tv_earningdesc)
    TextView mTvEarningDesc;
    @Bind(R.id.tv_lbdesc)
    TextView mTvLBdesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wealth;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("我的财富");
        mBtn_topRight.setVisibility(View.INVISIBLE);

    }

    @Override
    public void initData() {
        super.initData();
        AppLinkApi.getMyWealthData(AccountHelper.getUserId(this)+"", new HttpOnNextListener<MyWealthResulte>() {
            @Override
            public void onNext(MyWealthResulte myWealthResulte) {
                prepareData(myWealthResulte);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only swaps in the error view; the texts from earlier data are
                // hidden, not cleared.
                super.onError(e);
                setErrorStatus(true);
            }

            @Override
            public void onCacheNext(String string) {
                Gson gson = new Gson();
                // The cached body is the whole response envelope, so it is parsed as
                // BaseResultEntity<MyWealthResulte> through a TypeToken to keep the generic type,
                // and then unwrapped with getData.
                Type type = new TypeToken<BaseResultEntity<MyWealthResulte>>() {
                }.getType();
                if (type != null) {
                    BaseResultEntity<MyWealthResulte> resultEntity = gson.fromJson(string, type);
                    MyWealthResulte data=(MyWealthResulte)resultEntity.getData();
                    prepareData(data);
                }
            }
        }, this);
    }

    public void setErrorStatus(boolean hasError) {
        mLL_wealthLayout.setVisibility(hasError ? View.GONE : View.VISIBLE);
        mErrorLayout.setVisibility(hasError ? View.VISIBLE : View.GONE);
    }

    private void prepareData(MyWealthResulte myWealthResulte) {
        // A null result from either the network path or the cache path is treated as an error.
        if (myWealthResulte == null) {
            setErrorStatus(true);
        } else {
            setErrorStatus(false);
            String sum_dispatch_earn = myWealthResulte.getSum_dispatch_earn();//派工收益
            String sum_transfer_earn = myWealthResulte.getSum_transfer_earn();//转让收益
            // sum_dispatch_earn must be a numeric string, because Double.valueOf throws on null or
            // unparsable text, and by this point setErrorStatus(false) has already hidden the
            // error view.
            double dispatch_earn = BigDecimalUtil.getTwoSize(Double.valueOf(sum_dispatch_earn));
            String user_law_money = myWealthResulte.getUser_law_money();
            // The double is concatenated directly, so a value of 12.5 shows as 12.5 followed by
            // the yuan sign; no fixed decimal formatting is applied here.
            mSumWealth.setText(dispatch_earn + "元");
            mTvSumLb.setText(user_law_money);//法币
            mTvEarningDesc.setText(myWealthResulte.getEarn_tips());
            mTvLBdesc.setText(myWealthResulte.getLvbi_tips());
        }
    }

    @Override
    @OnClick({R.id.rl_sumearnings, R.id.rl_myLb, R.id.errorLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sumearnings: {
                // 累计获得收益
                UIHelper.openMyEarningsActivity(this);
                break;
            }
            case R.id.rl_myLb: {
                // 绿币
                UIHelper.openMyLawbi(this);
                break;
            }
            case R.id.errorLayout: {
                //重试
                initData();
                break;
            }
        }
    }
}
