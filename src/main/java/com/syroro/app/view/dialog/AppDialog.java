/*
 * Static helpers that build and show the app's dialogs. Every rule dialog funnels into
 * showRuleDialog(activity, content, title), which creates a MalertDialog with a null click
 * listener. showCustomDialog passes a listener and returns the dialog, and showPayDialog
 * configures a PayDialog before showing it.
 */
package com.syroro.app.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 规则说明、联系电话、支付等弹框
 */
public class AppDialog {

    /**
     * Shared by the quick-question and ask-a-lawyer rule dialogs; the other rule dialogs pass
     * their own titles.
     */
    private static final String RULE_TITLE = "规则";

    /**
     * 规则说明框，只有“我知道了”
     */
    public static void showRuleDialog(Activity activity, String content, String title) {
        // Parameter order here is content then title, while MalertDialog takes title then content;
        // showCustomDialog follows the same swapped order.
        new MalertDialog(activity, title, content, null).show();
    }

    /** 快速提问规则 */
    public static void showRuleDialog(Activity activity) {
        showRuleDialog(activity, "选择问题类型并描述您的问题（10-300字），支付后问题将推送给平台认证律师，律师会尽快以语音为您解答。", RULE_TITLE);
    }

    /** 悬赏提问规则 */
    public static void showRewardRuleDialog(Activity activity) {
        showRuleDialog(activity, "悬赏金额在发布问题时支付，多位律师可以回答，您选出的最佳答案获得全部悬赏。", "悬赏规则");
    }

    /** 向律师提问的规则 */
    public static void showProfessRuleDialog(Activity activity) {
        showRuleDialog(activity, "支付律师设定的提问费用后，问题直接发送给该律师，由律师以语音解答。公开提问的回答可以被偷听，每偷听一次，您分成0.5元。", RULE_TITLE);
    }

    /** 认证：是否免费回答追问 */
    public static void showAskMoreRuleDialog(Activity activity) {
        showRuleDialog(activity, "开启后，提问者可以在您回答后免费追问，您需要继续回答追问。", "免费追问");
    }

    /** 认证：是否提供免费语音 */
    public static void showFreeRuleDialog(Activity activity) {
        showRuleDialog(activity, "开启后，您对公开提问的语音回答其他用户可免费收听；关闭后需支付1元偷听，由您与提问者分成。", "免费语音");
    }

    /** 认证：是否开放共享知识 */
    public static void showOpenRuleDialog(Activity activity) {
        showRuleDialog(activity, "开启后，您的回答将作为共享知识在平台公开展示，供其他用户查看。", "开放共享知识");
    }

    /** 接单详情：文书的下载与上传 */
    public static void showOrderTakingDialog(Activity activity) {
        showRuleDialog(activity, "请在电脑浏览器上打开平台网页版，扫码登录后下载用户提交的资料，并上传您完成的文书。", "下载资料");
    }

    /**
     * 带“取消 / 确定”的提示框，确定后由调用方关闭返回的对话框
     */
    public static MalertDialog showCustomDialog(Activity activity, String message, String title, View.OnClickListener okListener) {
        MalertDialog dialog = new MalertDialog(activity, title, message, okListener);
        dialog.show();
        return dialog;
    }

    /**
     * 付费收听的支付框
     *
     * @param fromType 支付来源，微信支付后据此刷新对应页面
     */
    public static void showPayDialog(Context context, String questionId, String answerId, int fromType,
                                     PayDialog.OnPaySuccessedListener listener) {
        PayDialog payDialog = new PayDialog(context, questionId, answerId);
        // Source type and listener are set before show, so they are in place when the dialog
        // appears.
        payDialog.setFromType(fromType);
        payDialog.setmOnPaySuccessedListener(listener);
        payDialog.show();
    }
}
