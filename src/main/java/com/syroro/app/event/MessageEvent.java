/*
 * A message object with a required key string and an optional parameter string. FindFragment posts
 * one on EventBus with QASK_REPEAT as its key. The constants give the key values that senders and
 * receivers share; only the key is fixed when the one-argument constructor is used, and params
 * stays null.
 */
package com.syroro.app.event;

public class MessageEvent {
    //从其他页面跳转到首页事件
    public static final String MESSAGE_HOME="message_home";
    //通知首页答疑网络请求数量
    public static final String MESSAGE_GETMEGCOUT="message_getmegcout";

    //从其他页面跳转到答疑事件
    public static final String MESSAGE_QASK="message_qask";

    //从其他页面跳转到直播事件
    public static final String MESSAGE_ZASK="message_Zask";

    //从其他页面跳转到搜索事件
    public static final String MESSAGE_SEARCH="messageSearch";

    //从其他页面跳转到微课事件
    public static final String MESSAGE_XASK="message_Xask";

    //从其他页面跳转到我的事件
    public static final String MESSAGE_PERSIONAL="message_persional";

    //重复点击答疑按钮，通知答疑页面刷新
    public static final String QASK_REPEAT="qask_repeat";

    //课程支付
    public static final String TYPE_PAY_CLASS2="type_pay_class2";
    public static final String TYPE_PAY_CLASS_F2="type_pay_class_f2";
    public static final String TYPE_PAY_CLASS2_LEAVE="type_pay_class2_leave";
    //合同订单支付
    public static final String TYPE_PAY_CONTRACT="type_pay_contract";
    //法律服务支付
    public static final String TYPE_PAY_LB="type_pay_lb_1";
    //课程主题支付
    public static final String TYPE_PAY_THEME="type_pay_theme_3";
    //企业支付
    public static final String TYPE_PAY_ENTERPRISE="type_pay_enterprise";
    //企业支付问题返回
    public static final String TYPE_PAY_ERROR_ENTERPRISE="type_pay_error_enterprise";
    //问答支付
    public static final String TYPE_PAY_QASK="type_pay_qask_4";
    //通过首页TT
    public static final String TYPE_PAY_TT="type_pay_tt_5";
    public static final String TYPE_PAY_TT_HOMEPAGE="type_pay_tt_homePage";
    public static final String TYPE_PAY_TT_HOMEQUESTIONLIST="type_pay_tt_homeQuestionList";

    //打赏刷新回复页面
    public static final String MESSAGE_QAPAGE_REWARDREFRESH="rewardRefresh";
    //停止问答页的声音
    public static final String MESSAGE_QAPAGE_STOPPLAYMUSIC="stopQAPagePlayMusic";
    //停止首页的声音
    public static final String MESSAGE_HOMEPAGE_STOPPLAYMUSIC="stopHomePagePlayMusic";
    //个人信息设置
    public static final String MESSAGE_PERSIONALSETTING="persionalSetting";
    //开始播放视频播放
    public static final String MESSAGE_PLAY_VIDEO="messagePlayVideo";
    //停止播放视频播放
    public static final String MESSAGE_STOP_VIDEO="messageStopVideo";
    //删除 类型
    public static final String DELET_CONTRACT="delet_contract";


    /**
     * The event key, normally one of the constants above. It can be replaced later through
     * setMessage.
     */
    private String message;
    /**
     * Optional extra data as a plain string. It is null unless the two-argument constructor or
     * setParams supplies it.
     */
    private String params;
    /**
     * Leaves params null, so a receiver reading getParams must cope with null.
     */
    public MessageEvent(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Sets the key and the parameter together, so the event carries both when it is posted.
     */
    public MessageEvent(String message, String params) {
        this.message = message;
        this.params = params;
    }
}
