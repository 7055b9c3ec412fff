/*
 * Shows the screen that follows a paid or free question: a back-to-home button and a hint line
 * whose middle words open a web assistant page. initView styles the top bar, and initData builds
 * the styled hint.
 */
package com.syroro.app.ui.account;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.R;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.view.MyFrontTextView;

import org.greenrobot.eventbus.EventBus;

public class AskPersonalSuccedActivity extends BaseActivity {

    @Bind(R.id.ask_back_main_bt)
    Button mAskBackMainBt;
    @Bind(R.id.tv_tuijian)
    MyFrontTextView mTvTuiJian;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_personal_succed;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("支付成功");
        mBtn_topRight.setVisibility(View.INVISIBLE);
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        setFontAnswerColor();
    }

    @Override
    @OnClick(R.id.ask_back_main_bt)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ask_back_main_bt:
                // Posts the "message_home" event before opening the main screen, so subscribers
                // can react, then closes this screen.
                EventBus.getDefault().post(new MessageEvent("message_home"));
                UIHelper.openMainActivity(this);
                finish();

                break;
        }
    }


    public void setFontAnswerColor() {
        SpannableString spanableInfo = new SpannableString("如果需要立即得到反馈，可以再等待的同时，通过智能机器人快速获取结果");
        // Indices 22 to 27 (end exclusive) cover the five characters naming the assistant; both
        // spans use the same range, so the coloured words are exactly the tappable ones. Tapping
        // opens HtmlActivity with a fixed page address and title.
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_blue)), 22, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                HtmlActivity.setTitle("法律助手·智能法律咨询");
                HtmlActivity.startHtml(AskPersonalSuccedActivity.this, "http://mp8.app.example/weixin_service/jsp/jiqiren.jsp?type=1");

            }
        }, 22, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        mTvTuiJian.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTuiJian.setText(spanableInfo);
    }
}
