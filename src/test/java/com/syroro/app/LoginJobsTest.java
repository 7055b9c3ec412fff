/*
 * Robolectric tests of signing in and account upkeep against a stub server. They cover SMS-code
 * login with its agreement check and wrong-code refusal, stopping the code countdown on destroy, a
 * new user setting a password and then binding WeChat to pass the Me-tab gate, password login,
 * WeChat sign-in of unknown and known accounts, forgotten and changed passwords, logout, and the
 * rules link. SMS codes are read back from the server store instead of a phone. The field `main`
 * holds the MainActivity built last by a test or helper; `current()` and `assertMeTabShows` read
 * it, so one of those builders must have run first.
 */
package com.syroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.syroro.app.fragment.PersionalFragment;
import com.syroro.app.ui.MainActivity;
import com.syroro.app.ui.SettingActivity;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.account.LoginActivity;
import com.syroro.app.ui.account.SetPasswordActivity;
import com.syroro.app.ui.account.WxBindingActivity;
import com.syroro.app.ui.account.WxBindingActivityV2;
import com.syroro.app.ui.question.QaskTypeListActivity;
import com.syroro.app.ui.settings.UserRuleActivity;
import com.syroro.app.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Log in (SMS code, password, WeChat), set/forgot/change password, bind WeChat, rules, log out. */
public class LoginJobsTest extends AppTestSupport {

    /**
     * MainActivity of the current test; it is set by `loginFromMeTab`, `settingsFromMeTab` or
     * directly by a test.
     */
    private MainActivity main;

    /** Main with the Me tab clicked while nobody is logged in: the login screen it asks for. */
    private LoginActivity loginFromMeTab() {
        // location granted: the login screen starts AMap's one-shot location instead of asking
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Built fresh on each call, so `main` always points at the activity whose Me tab started
        // this login screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.nav_item_me).performClick();
        // Clicking Me while logged out starts the login screen, which `open` builds from the
        // started intent.
        return open(LoginActivity.class);
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for a code and types the one the server sent (its log shows it); returns it. */
    private String smsCode(android.app.Activity a, int phoneId, int buttonId, int codeId, String phone) {
        // Waiting until the server store holds a code for the phone shows the request reached the
        // server. The code is read again for typing and for the return value.
        type(a, phoneId, phone);
        a.findViewById(buttonId).performClick();
        waitFor(() -> server.store().smsCode(phone) != null);
        type(a, codeId, server.store().smsCode(phone));
        return server.store().smsCode(phone);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void smsCodeLoginNeedsAgreementAndRightCodeThenOpensMeTab() {
        // The first login attempt is made with the agreement box unchecked and must be refused
        // with a toast.
        LoginActivity login = loginFromMeTab();
        String code = smsCode(login, R.id.et_num, R.id.bt_code, R.id.et_code, "13900000005");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请阅读用户协议并同意!", toast());

        ((android.widget.CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // Picks a code that surely differs from the real one: if the real code is "000000",
        // "111111" is typed, otherwise "000000".
        type(login, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        settle();
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        // After the wrong code the user must still be logged out.
        assertTrue(!AccountHelper.isLogin());

        type(login, R.id.et_code, code);
        settle();
        login.findViewById(R.id.bt_login).performClick();
        // A successful login finishes the login screen and starts nothing new; the user returns to
        // the Me tab of the existing main.
        waitFor(login::isFinishing);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());   // Me tab of this main
        assertEquals(5, AccountHelper.getUserId(login));
        assertMeTabShows("体验用户");
    }

    @Test
    public void leavingLoginDuringTheCodeCountdownStopsIt() throws Exception {
        // The controller drives the lifecycle by hand, so the screen can be destroyed while the
        // countdown started by the code request is still running.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        smsCode(login.get(), R.id.et_num, R.id.bt_code, R.id.et_code, "13900000005");
        login.pause().stop().destroy();
        // Real time passes so the countdown can tick after destroy; the test passes if the settled
        // looper runs without an exception.
        Thread.sleep(1500);
        settle();   // a tick would write to the unbound code button
    }

    @Test
    public void newUserSetsPasswordThenBindsWeChatAndPassesTheGate() throws Exception {
        LoginActivity login = loginFromMeTab();
        // This phone is not a seeded user, so the login leads on to the set-password screen.
        smsCode(login, R.id.et_num, R.id.bt_code, R.id.et_code, "13700000007");
        ((android.widget.CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
        // The test waits for the login screen to start its next activity, because the server reply
        // arrives asynchronously.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        SetPasswordActivity set = open(SetPasswordActivity.class);
        type(set, R.id.num_et, "654321");
        type(set, R.id.num_ture_et, "654321");
        set.findViewById(R.id.ture_bt).performClick();
        waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);

        WxBindingActivityV2 bind = open(WxBindingActivityV2.class);
        // A logged-in user without WeChat is sent back to login when opening Me.
        main.findViewById(R.id.nav_item_me).performClick();   // logged in without WeChat: the gate keeps the user out
        nextStarted(LoginActivity.class);
        settle();
        // The bind button goes through WXEntryActivity, which then starts MainActivity and marks
        // the local account as WeChat-bound.
        bind.findViewById(R.id.wx_binding_bt).performClick();
        open(WXEntryActivity.class);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted(MainActivity.class);
        assertEquals(1, AccountHelper.getIsWxUser());

        // the gate lets the user in; the server holds the new password and the WeChat account
        main.findViewById(R.id.nav_item_me).performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Local login data is cleared so that `loginAs` with phone and password checks what the
        // server stored, not the app's local state.
        AccountHelper.deleteUserInfo(main);
        assertEquals(1, loginAs("13700000007", "654321").getIsWeixinUser());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenOpensTheCallersTarget() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The quick-ask entry needs login, so the target it asked for is started after the
        // password login succeeds.
        main.findViewById(R.id.ll_qask).performClick();
        LoginActivity login = open(LoginActivity.class);
        passwordLogin(login, "13900000005", "111111");
        waitFor(() -> "密码错误".equals(toast()));
        passwordLogin(login, "13900000005", "123456");
        waitFor(login::isFinishing);
        nextStarted(QaskTypeListActivity.class);
    }

    /**
     * Switches the form to password mode and settles before typing, so the password field is in
     * place; the agreement box is ticked on every attempt.
     */
    private static void passwordLogin(LoginActivity login, String phone, String password) {
        login.findViewById(R.id.tv_number_login).performClick();
        settle();
        type(login, R.id.et_num, phone);
        type(login, R.id.et_number, password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
        settle();
    }

    @Test
    public void weChatSignInOfAnUnknownAccountGoesThroughPhoneCodeAndPasswordThenLogsIn() throws Exception {
        LoginActivity login = loginFromMeTab();
        // The WeChat icon finishes the login screen at once and hands over to WXEntryActivity.
        login.findViewById(R.id.iv_weicha_login).performClick();
        assertTrue(login.isFinishing());
        open(WXEntryActivity.class);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // An unknown WeChat account is sent to the binding screen: the code is checked first, and
        // the same button then submits the password.
        WxBindingActivity bind = open(WxBindingActivity.class);
        smsCode(bind, R.id.phone_num_et, R.id.get_code_bt, R.id.code_et, "13700000008");
        bind.findViewById(R.id.ture_bt).performClick();
        waitFor(() -> bind.findViewById(R.id.num_et).getVisibility() == View.VISIBLE);
        type(bind, R.id.num_et, "777777");
        type(bind, R.id.num_ture_et, "777777");
        bind.findViewById(R.id.ture_bt).performClick();
        waitFor(bind::isFinishing);
        nextStarted(MainActivity.class);
        assertEquals(1, loginAs("13700000008", "777777").getIsWeixinUser());

        // a later WeChat sign-in is the same WeChat user: logged in at once, the Me tab opens
        AccountHelper.deleteUserInfo(bind);
        login = loginFromMeTab();
        login.findViewById(R.id.iv_weicha_login).performClick();
        WXEntryActivity wx = open(WXEntryActivity.class);
        waitFor(wx::isFinishing);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The account made by binding is now known, so no binding screen appears and the Me tab
        // shows the name the assertion expects for this phone.
        assertMeTabShows("用户0008");
    }

    @Test
    public void forgottenPasswordFromLoginLogsInByCodeThenSetsANewOne() throws Exception {
        LoginActivity login = loginFromMeTab();
        login.findViewById(R.id.forget_tv).performClick();
        SetPasswordActivity set = open(SetPasswordActivity.class);
        // Forgot-password uses the same two-step screen as a password change; afterwards login is
        // started again and the user stays logged out.
        resetPassword(set, "13900000005", "888888");
        nextStarted(LoginActivity.class);
        assertTrue(!AccountHelper.isLogin());
        // The new password is checked against the server with a direct login.
        assertEquals(5, loginAs("13900000005", "888888").getId());
    }

    @Test
    public void changePasswordFromSettingsThenLoginAgain() throws Exception {
        loginAs("13900000005");
        SettingActivity setting = settingsFromMeTab();
        click(setting, R.id.change_password_pi);
        SetPasswordActivity set = open(SetPasswordActivity.class);
        // The settings entry opens the set-password screen titled for a password change.
        assertTrue(texts(set.getWindow().getDecorView()).contains("修改密码"));
        resetPassword(set, "13900000005", "999999");
        nextStarted(LoginActivity.class);
        assertEquals(5, loginAs("13900000005", "999999").getId());
    }

    @Test
    public void logoutDropsTheUserAndMeTabAsksForLoginAgain() throws Exception {
        loginAs("13900000005");
        SettingActivity setting = settingsFromMeTab();
        // The logout button clears the login and starts MainActivity, which `open` builds before
        // Me is clicked again.
        setting.findViewById(R.id.ext_bt).performClick();
        assertTrue(!AccountHelper.isLogin());
        MainActivity again = open(MainActivity.class);
        settle();
        again.findViewById(R.id.nav_item_me).performClick();
        nextStarted(LoginActivity.class);
    }

    @Test
    public void ruleLinkOnLoginShowsTheUserAgreement() {
        LoginActivity login = loginFromMeTab();
        login.findViewById(R.id.rule_tv).performClick();
        UserRuleActivity rule = open(UserRuleActivity.class);
        assertTrue(texts(rule.getWindow().getDecorView()).contains("用户注册协议"));
    }

    /** SetPasswordActivity types 1 and 2: code login with the phone, then the new password twice. */
    private void resetPassword(SetPasswordActivity set, String phone, String password) {
        // Step one verifies the phone by SMS code; the password fields only become visible after
        // the server accepts it.
        smsCode(set, R.id.phone_num_et, R.id.get_code_bt, R.id.code_et, phone);
        set.findViewById(R.id.ture_bt).performClick();
        waitFor(() -> set.findViewById(R.id.num_et).getVisibility() == View.VISIBLE);
        type(set, R.id.num_et, password);
        type(set, R.id.num_ture_et, password);
        // The same button then submits the new password typed twice; the flow ends when another
        // activity is started.
        settle();
        set.findViewById(R.id.ture_bt).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Main, Me tab (logged in), its settings row. */
    private SettingActivity settingsFromMeTab() {
        // The tab switch is asynchronous, so the test waits until the personal fragment is current
        // before clicking its settings row.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.nav_item_me).performClick();
        waitFor(() -> current() instanceof PersionalFragment);
        click(main, R.id.setting_pi);
        return open(SettingActivity.class);
    }

    private static void click(android.app.Activity a, int itemId) {
        // Item-group rows take clicks on their inner `rl_item_group` layout, not on the outer
        // view.
        a.findViewById(itemId).findViewById(R.id.rl_item_group).performClick();
    }

    /** NavFragment selects Me 500 ms after login posts message_persional. */
    private void assertMeTabShows(String name) {
        // 600 ms of main-looper time passes the delayed tab switch, then the test waits until the
        // personal fragment shows the name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> current() instanceof PersionalFragment && texts(current().getView()).contains(name));
    }

    private Fragment current() {
        // Fragment in `main_container` of `main`; it is null-safe only after `main` is set.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
