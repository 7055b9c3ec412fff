/*
 * Starts the app's screens. Each static method builds an explicit Intent for one activity class,
 * may attach extras under fixed string keys, and starts that activity from the caller's Context.
 * The class holds no state of its own. The login openers instead write static fields on
 * LoginActivity before starting it, so those values outlive the call and carry over to later
 * logins. The extra keys, such as "search_key", "quesstionId", "heTongId" and "fromType", are the
 * contract with the receiving screens and must match the strings those screens read, character for
 * character.
 */
package com.syroro.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syroro.app.bean.classroom.ThemeBean;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.ui.account.AnswerAuthentActivity;
import com.syroro.app.ui.account.AskPersonalActivity;
import com.syroro.app.ui.account.AskPersonalSuccedActivity;
import com.syroro.app.ui.account.AuthentActivity;
import com.syroro.app.ui.account.EnterpriseAuthentActivity;
import com.syroro.app.ui.account.LoginActivity;
import com.syroro.app.ui.account.MyAnswerActivityV2;
import com.syroro.app.ui.account.MyAskActivityV2;
import com.syroro.app.ui.account.MyEarningsActivity;
import com.syroro.app.ui.account.MyWealthActivity;
import com.syroro.app.ui.account.NewQuestionTypeListActivity;
import com.syroro.app.ui.account.PersionalSettingActivity;
import com.syroro.app.ui.account.PersonalActivityV2;
import com.syroro.app.ui.account.PhonePersonalActivity;
import com.syroro.app.ui.account.SetPasswordActivity;
import com.syroro.app.ui.account.StringPriceActivity;
import com.syroro.app.ui.account.WxBindingActivity;
import com.syroro.app.ui.account.WxBindingActivityV2;
import com.syroro.app.ui.classroom.ClassRoomCommentDetailActivity;
import com.syroro.app.ui.classroom.ClassRoomDetailActivity;
import com.syroro.app.ui.classroom.ClassRoomDetailV2Activity;
import com.syroro.app.ui.classroom.ThemeClassRoomActivityV2;
import com.syroro.app.ui.classroom.ThemeListActivity;
import com.syroro.app.ui.question.QuestionDetailActivity;
import com.syroro.app.ui.question.QuestionTypeListActivity;
import com.syroro.app.ui.search.SearchClassRoomActivity;
import com.syroro.app.ui.search.SearchProfessorActivity;
import com.syroro.app.ui.search.SearchQuestionActivity;
import com.syroro.app.ui.settings.AboutActivity;
import com.syroro.app.ui.settings.ChangPhoneActivity;
import com.syroro.app.ui.settings.MyContractActivity;
import com.syroro.app.ui.settings.MyOrderActivity;
import com.syroro.app.ui.settings.MyOrderActivityV2;
import com.syroro.app.ui.settings.MyOrderDetailActivity;
import com.syroro.app.ui.settings.MyOrderTakingDetailActivity;
import com.syroro.app.ui.settings.MyTakingOrderActivity;
import com.syroro.app.ui.settings.UpContractActivity;
import com.syroro.app.ui.settings.UpContractSuccedActivity;
import com.syroro.app.ui.settings.UserFeedbackActivity;
import com.syroro.app.ui.settings.UserRuleActivity;
import com.syroro.app.ui.settings.UserRuleListActivity;

/**
 * 应用程序UI工具包：封装UI相关的一些操作
 */
public final class UIHelper {

    /**
     * Opens SearchActivity with no extras and no flags. When FLAG_ACTIVITY_NEW_TASK is not set,
     * Android expects an Activity context here. The same holds for every opener below except the
     * login paths that add that flag.
     */
    public static void openSearchUi(Context context) {
        // setClass below makes this an explicit intent, aimed at the given class inside the
        // caller's own package, so no intent filter is involved.
        Intent intent = new Intent();
        intent.setClass(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Plain opener for MsgListActivity; it carries no extras, so the list screen must build its
     * state on its own.
     */
    public static void openMsgList(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MsgListActivity.class);
        context.startActivity(intent);
    }

    public static void openPersionalSetting(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PersionalSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The page type travels under "search_key", the same key the search openers use. MyAskActivity
     * must read it with that exact string, and gets null if the key differs.
     */
    public static void openMyAsk(Context context, String pageType) {
        Intent intent = new Intent();
        intent.setClass(context, MyAskActivity.class);
        intent.putExtra("search_key", pageType);
        context.startActivity(intent);
    }

    /**
     * searchType is passed as a String extra, so SearchQuestionActivity has to read it with a
     * String getter under "search_key".
     */
    public static void openSearchQuestion(Context context, String searchType) {
        Intent intent = new Intent();
        intent.setClass(context, SearchQuestionActivity.class);
        intent.putExtra("search_key", searchType);
        context.startActivity(intent);
    }

    /**
     * Opens MyAskProfessorAnswerActivity with no extras.
     */
    public static void openMyAskProfessorAnswer(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyAskProfessorAnswerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends the question id as a String under "quesstionId" and formType as an int under
     * "formType". The receiver needs getIntExtra for formType, because a String getter returns
     * null for an int extra.
     */
    public static void openQuestionDetailActivityV2(Context context, String quesstionId, int formType) {
        Intent intent = new Intent();
        intent.setClass(context, QuestionDetailActivityV2.class);
        intent.putExtra("quesstionId", quesstionId);
        intent.putExtra("formType", formType);
        context.startActivity(intent);
    }

    /**
     * Opens MyHearedAnswerActivity with no extras.
     */
    public static void openMyHearedAnswer(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyHearedAnswerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts MyAnswerActivityV2, the screen behind openMyAnswer, without extras.
     */
    public static void openMyAnswer(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyAnswerActivityV2.class);
        context.startActivity(intent);
    }

    /**
     * Starts AllClassListActivity and hands pageType over under "search_key".
     */
    public static void openMyGift(Context context, String pageType) {
        Intent intent = new Intent();
        intent.setClass(context, AllClassListActivity.class);
        intent.putExtra("search_key", pageType);
        context.startActivity(intent);
    }

    /**
     * Same pattern as openSearchQuestion, but the target is SearchClassRoomActivity.
     */
    public static void openSearchClass(Context context, String searchType) {
        Intent intent = new Intent();
        intent.setClass(context, SearchClassRoomActivity.class);
        intent.putExtra("search_key", searchType);
        context.startActivity(intent);
    }

    /**
     * Sends three extras: the question id as a String, and type and userId as ints. The receiver
     * must read the last two as ints under the keys "type" and "userId".
     */
    public static void openMyAnswerDetailActivity(Context context, String quesstionId, int type, int userId) {
        Intent intent = new Intent();
        intent.setClass(context, MyAnswerDetailActivity.class);
        intent.putExtra("quesstionId", quesstionId);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Sends only the question id under "quesstionId", with no type or user, unlike
     * openMyAnswerDetailActivity.
     */
    public static void openProfessorAnswerDetailActivity(Context context, String quesstionId) {
        Intent intent = new Intent();
        intent.setClass(context, ProfessorAnswerDetailActivity.class);
        intent.putExtra("quesstionId", quesstionId);
        context.startActivity(intent);
    }

    public static void openMyFocus(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyFocusActivity.class);
        context.startActivity(intent);
    }

    public static void openMyLawbi(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyLawBiActivity.class);
        context.startActivity(intent);
    }

    public static void openMyClassRoom(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyClassRoomActivity.class);
        context.startActivity(intent);
    }

    /**
     * The caller's bundle is merged whole into the intent extras. The keys the authentication
     * screen sees are whatever the caller put in the bundle, and the order of putExtras and
     * setClass does not matter.
     */
    public static void openAuthent(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, AuthentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same merge as openAuthent, aimed at AnswerAuthentActivity.
     */
    public static void openAnswerAuthent(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, AnswerAuthentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both values are int extras, "category" and "type", read back by EnterpriseAuthentActivity.
     */
    public static void openEnterpriseAuthent(Context context, int category, int type) {
        Intent intent = new Intent();
        intent.putExtra("category", category);
        intent.putExtra("type", type);
        intent.setClass(context, EnterpriseAuthentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens GuideActivity with no extras.
     */
    public static void openGuide(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * This overload sets none of LoginActivity's static fields, so mCurLoginType, bundle and
     * message keep whatever an earlier openLogin call left there.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The class goes into the static LoginActivity.mCurLoginType, not into the intent. It stays
     * set after this call until another openLogin overwrites it.
     */
    public static void openLogin(Context context, Class<?> cls) {
        Intent intent = new Intent();
        if (cls != null) {
            LoginActivity.mCurLoginType = cls;
        } else {
            // A null class clears the static field. This is also the only branch that adds
            // FLAG_ACTIVITY_NEW_TASK, which lets the start work from a non-Activity context.
            LoginActivity.mCurLoginType = null;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same class handling as the two-argument overload, plus a Bundle kept in the static
     * LoginActivity.bundle instead of the intent extras. message is left as it was.
     */
    public static void openLogin(Context context, Class<?> cls, Bundle b) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        if (cls != null) {
            LoginActivity.mCurLoginType = cls;
        } else {
            LoginActivity.mCurLoginType = null;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Both branches amount to storing b as given, so a null b also clears any bundle left by
        // an earlier call.
        if (b != null) {
            LoginActivity.bundle = b;
        } else {
            LoginActivity.bundle = null;
        }
        context.startActivity(intent);
    }

    /**
     * Stores the text in the static LoginActivity.message. A null message clears that field and
     * adds FLAG_ACTIVITY_NEW_TASK. mCurLoginType and bundle are not touched.
     */
    public static void openLogin(Context context, String message) {
        Intent intent = new Intent();
        if (message != null) {
            LoginActivity.message = message;
        } else {
            LoginActivity.message = null;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens MainActivity; WelcomeActivity calls this from its timer thread to leave the splash.
     */
    public static void openMainActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void openWelcomeActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The parameter named type is sent under the key "fromType", so UserRuleActivity must read
     * "fromType", not "type".
     */
    public static void openUserRuleActivity(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("fromType", type);
        intent.setClass(context, UserRuleActivity.class);
        context.startActivity(intent);
    }

    public static void openUserRuleListActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserRuleListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Int extra "type" for SetPasswordActivity.
     */
    public static void openSettingPassWord(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, SetPasswordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Sends the int under "lawType", while the String named quesstionId goes under the key
     * "title". QaskActivity therefore finds this value as "title".
     */
    public static void openQask(Context context, int type, String quesstionId) {
        Intent intent = new Intent();
        intent.putExtra("lawType", type);
        intent.putExtra("title", quesstionId);
        intent.setClass(context, QaskActivity.class);
        context.startActivity(intent);
    }

    public static void openRewardAsk(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RewardAskActivity.class);
        context.startActivity(intent);
    }

    /**
     * Page type under "search_key", as in openMyAsk, for ProfessorAskActivity.
     */
    public static void openProfessorAsk(Context context, String pageType) {
        Intent intent = new Intent();
        intent.setClass(context, ProfessorAskActivity.class);
        intent.putExtra("search_key", pageType);
        context.startActivity(intent);
    }

    public static void openSearchProfessor(Context context, String searchType) {
        Intent intent = new Intent();
        intent.setClass(context, SearchProfessorActivity.class);
        intent.putExtra("search_key", searchType);
        context.startActivity(intent);
    }

    /**
     * Int extra "ask_type" tells QaskSuccedActivity which kind of ask finished.
     */
    public static void openQaskSucced(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("ask_type", type);
        intent.setClass(context, QaskSuccedActivity.class);
        context.startActivity(intent);
    }

    /**
     * Confirmation opener: it starts AskPersonalSuccedActivity, while openPhoneAsk starts
     * PhonePersonalActivity.
     */
    public static void openPhoneAskSucced(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AskPersonalSuccedActivity.class);
        context.startActivity(intent);
    }

    /**
     * The caller's bundle becomes the whole extras set of PhonePersonalActivity.
     */
    public static void openPhoneAsk(Context context, Bundle b) {
        Intent intent = new Intent();
        intent.putExtras(b);
        intent.setClass(context, PhonePersonalActivity.class);
        context.startActivity(intent);
    }

    public static void openSetting(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Unlike openQuestionDetailActivityV2, this targets QuestionDetailActivity and sends only
     * "quesstionId", with no formType.
     */
    public static void openQuesstionDetailActivity(Context context, String quesstionId) {
        Intent intent = new Intent();
        intent.setClass(context, QuestionDetailActivity.class);
        intent.putExtra("quesstionId", quesstionId);
        context.startActivity(intent);
    }

    /**
     * Starts UpAuthentSuccedActivity, whose button and back arrow both just finish it and return
     * to the screen that called this.
     */
    public static void openAuthentSuccedActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UpAuthentSuccedActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts StringPriceActivity despite the method's wording; no extras are passed.
     */
    public static void openAuthentChangActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StringPriceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Bundle merged into extras for PersonalActivityV2.
     */
    public static void openPersonalActivity(Context context, Bundle b) {
        Intent intent = new Intent();
        intent.putExtras(b);
        intent.setClass(context, PersonalActivityV2.class);
        context.startActivity(intent);
    }

    /**
     * The bean itself is put under the key "LawTypeBean". QuestionTypeListActivity reads it back
     * with that key as the same type.
     */
    public static void openQuestionTypeListActivity(Context context, LawTypeBean lawTypeBean) {
        Intent intent = new Intent();
        intent.putExtra("LawTypeBean", lawTypeBean);
        intent.setClass(context, QuestionTypeListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both class-detail openers send "classId" as a String and differ only in the target activity.
     */
    public static void openClassDetailActivity(Context context, String classId) {
        Intent intent = new Intent();
        intent.putExtra("classId", classId);
        intent.setClass(context, ClassRoomDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openClassDetailV2Activity(Context context, String classId) {
        Intent intent = new Intent();
        intent.putExtra("classId", classId);
        intent.setClass(context, ClassRoomDetailV2Activity.class);
        context.startActivity(intent);
    }

    /**
     * ThemeBean goes under "themeBean", with a lower-case t, unlike the "LawTypeBean" key above.
     */
    public static void openThemeClassRoomActivity(Context context, ThemeBean classTheme) {
        Intent intent = new Intent();
        intent.putExtra("themeBean", classTheme);
        intent.setClass(context, ThemeClassRoomActivityV2.class);
        context.startActivity(intent);
    }

    public static void openThemeListActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ThemeListActivity.class);
        context.startActivity(intent);
    }


    /**
     * Comment id sent as a String under "commentId".
     */
    public static void openClassCommentDetail(Context context, String commentId) {
        Intent intent = new Intent();
        intent.setClass(context, ClassRoomCommentDetailActivity.class);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }

    /**
     * The search text goes under "search_content", not "search_key", for SearchResultV2.
     */
    public static void openSearchResult(Context context, String content) {
        Intent intent = new Intent();
        intent.setClass(context, SearchResultV2.class);
        intent.putExtra("search_content", content);
        context.startActivity(intent);
    }

    public static void openUserFeedback(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserFeedbackActivity.class);
        context.startActivity(intent);
    }

    public static void openAbout(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public static void openChangPhone(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChangPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * The JXType string is sent under the key "money", so ChargeActivity reads it as "money".
     */
    public static void openCharge(Context context, String JXType) {
        Intent intent = new Intent();
        intent.setClass(context, ChargeActivity.class);
        intent.putExtra("money", JXType);
        context.startActivity(intent);
    }

    public static void openJXAnswerList(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, JXAnswerListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends both values as String extras, "openid" and "access_token". openWxBindingV2 below
     * starts its screen with neither.
     */
    public static void openWxBinding(Context context, String openid, String access_token) {
        Intent intent = new Intent();
        intent.setClass(context, WxBindingActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("access_token", access_token);
        context.startActivity(intent);
    }

    public static void openWxBindingV2(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WxBindingActivityV2.class);
        context.startActivity(intent);
    }

    /**
     * Opens MyWealthActivity with no extras.
     */
    public static void openMywealthActivityity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyWealthActivity.class);
        context.startActivity(intent);
    }

    /**
     * The original and V2 order screens are separate activities; pick the opener that matches the
     * screen you want.
     */
    public static void openMyOrderActivityity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    public static void openMyOrderActivityityV2(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivityV2.class);
        context.startActivity(intent);
    }

    /**
     * The int parameter named type is sent under "heTongId", so MyOrderDetailActivity reads it
     * with getIntExtra("heTongId", ...).
     */
    public static void openMyOrderDetailActivityity(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("heTongId", type);
        intent.setClass(context, MyOrderDetailActivity.class);
        context.startActivity(intent);
    }
    /**
     * Same "heTongId" int extra as openMyOrderDetailActivityity, aimed at
     * MyOrderTakingDetailActivity.
     */
    public static void openMyOrderTakingDetailActivity(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("heTongId", type);
        intent.setClass(context, MyOrderTakingDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openMyEarningsActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyEarningsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Caller's bundle becomes AskPersonalActivity's extras.
     */
    public static void openAskPersonalActivity(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, AskPersonalActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts MyAskActivityV2 without extras, while openMyAsk starts MyAskActivity with a
     * "search_key".
     */
    public static void openMyAskActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyAskActivityV2.class);
        context.startActivity(intent);
    }


    public static void openNewQuestionTypeListActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewQuestionTypeListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts MyTakingOrderActivity; no V2 class is involved despite the name.
     */
    public static void openMyTakingOrderActivityityV2(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyTakingOrderActivity.class);
        context.startActivity(intent);
    }


    /**
     * Contract screens: openContract lists, openUpContract uploads, and openUpContractSucced
     * confirms. None of them carries extras.
     */
    public static void openContract(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyContractActivity.class);
        context.startActivity(intent);
    }

    public static void openUpContract(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UpContractActivity.class);
        context.startActivity(intent);
    }

    public static void openUpContractSucced(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UpContractSuccedActivity.class);
        context.startActivity(intent);
    }


}
