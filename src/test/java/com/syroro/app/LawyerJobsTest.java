/*
 * Robolectric tests that drive the app's lawyer screens against a stub server. They cover the home
 * lawyer list and its type and region filters, the Find tab, name search mode, and the profile
 * page: follow, share, the contracts, answers and classes tabs, paying or unlocking a voice
 * answer, and buying a contract through the web page's script bridge. Each test builds
 * MainActivity, clicks views, and uses AppTestSupport helpers to wait for asynchronous loads and
 * to take the intents the app starts. Server records are read through `held`/`stored`. Login state
 * comes from `loginAs`. The static `WXAPIFactory.stubPayPaid` flag is set and then reset in a
 * finally block so later tests see unpaid payments again.
 */
package com.syroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroro.app.fragment.FindFragment;
import com.syroro.app.fragment.FindProfessorFragment;
import com.syroro.app.fragment.MyAnswerListFragment;
import com.syroro.app.fragment.MyClassListFragment;
import com.syroro.app.fragment.MyContractListFragment;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.MainActivity;
import com.syroro.app.ui.ProfessorAskActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AskPersonalActivity;
import com.syroro.app.ui.account.AuthentActivity;
import com.syroro.app.ui.account.LoginActivity;
import com.syroro.app.ui.account.PersonalActivityV2;
import com.syroro.app.ui.classroom.ClassRoomDetailV2Activity;
import com.syroro.app.wxapi.WXEntryActivity;
import com.syroro.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collection;

import stub.server.Model;

/** Lawyers — find one, read a profile, follow, share, contracts. */
public class LawyerJobsTest extends AppTestSupport {

    @Test
    public void homeLawyerEntryFiltersLawyersAndOpensAProfile() throws Exception {
        // The stored auth record is changed before MainActivity is built, so the list fetched
        // later already reflects it; `get()` fails the test if no auth for user_id 2 is seeded.
        this.<java.util.List<Model.Auth>>stored("auths").stream().filter(a -> a.user_id == 2).findFirst().get().price = null;   // 李静 set no price
        // `setup()` runs create, start and resume; `settle()` then lets the posted work of the
        // first frame run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.ll_lawyer).performClick();
        ProfessorAskActivity ask = open(ProfessorAskActivity.class);
        RecyclerView list = (RecyclerView) ask.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test waits until both expected names are present
        // before filtering.
        waitFor(() -> texts(list).contains("王建国") && texts(list).contains("李静"));

        // type filter: 合同纠纷 leaves 李静 only
        ask.findViewById(R.id.all_type_tv).performClick();
        // The type chooser is the newest popup window, and its own RecyclerView holds the type
        // rows clicked by text.
        clickRow((RecyclerView) latestPopup().getContentView().findViewById(R.id.rv), "合同纠纷");
        waitFor(() -> !texts(list).contains("王建国") && texts(list).contains("李静"));
        // Reads the button of the row for the lawyer whose price was cleared at the start of the
        // test.
        assertEquals("提问", ((TextView) rowWith(list, "李静").findViewById(R.id.ask_bt)).getText().toString());

        // address filter: 北京 / 海淀区 leaves 张明远 only
        ask.findViewById(R.id.adress_tv).performClick();
        // The address popup's content relies on child order: child 1 holds the wheels, and child 1
        // of child 0 is the control that confirms the choice.
        ViewGroup picker = (ViewGroup) latestPopup().getContentView();
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(1)).setValue(6);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        // Both filters now apply together, so the lawyer who passed the type filter drops out once
        // the region is chosen.
        waitFor(() -> texts(list).contains("张明远") && !texts(list).contains("李静"));

        // Clicking a lawyer row starts the profile screen keyed by the lawyer's user id in the
        // `userId` extra.
        clickRow(list, "张明远");
        Intent profile = nextStarted(PersonalActivityV2.class);
        assertEquals(3, profile.getIntExtra("userId", 0));
    }

    @Test
    public void findTabListsLawyersAndTheAutoProfessorEntryAsksTheExpert() throws Exception {
        // Logs in as seeded user 5 before MainActivity is built, so the tabs load as that user.
        loginAs("13900000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.nav_item_question).performClick();
        settle();
        main.findViewById(R.id.tv_lawyer).performClick();
        settle();
        // The lawyer list lives in a child fragment of the FindFragment hosted in
        // `main_container`; `get()` fails the test if that child was not created by the tab clicks
        // above.
        FindProfessorFragment find = (FindProfessorFragment) ((FindFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.main_container)).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindProfessorFragment).findFirst().get();
        RecyclerView list = (RecyclerView) find.getView().findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("王建国"));
        clickRow(list, "王建国");
        assertEquals(1, nextStarted(PersonalActivityV2.class).getIntExtra("userId", 0));

        // the platform's expert (role 2) answers the "auto professor" entry
        View auto = find.getView().findViewById(R.id.auto_perfessor_ly);
        // The entry only shows once its data has loaded, so clicking earlier would do nothing.
        waitFor(() -> auto.getVisibility() == View.VISIBLE);
        auto.performClick();
        Intent ask = nextStarted(AskPersonalActivity.class);
        // The expected extras come from the first stored user with role 2; the ask screen must
        // receive that user's id and real name.
        Model.User expert = (Model.User) held("users").stream().filter(u -> ((Model.User) u).role == 2).findFirst().get();
        assertEquals(expert.id, ask.getIntExtra("user_id", 0));
        assertEquals(expert.realName, ask.getStringExtra("userName"));
    }

    @Test
    public void professorSearchModeHidesTheFiltersAndSearchesByName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing a search key opens the ask screen in search mode: the list is filtered by name
        // and the filter bar is gone.
        UIHelper.openProfessorAsk(main, "李");
        ProfessorAskActivity ask = open(ProfessorAskActivity.class);
        RecyclerView list = (RecyclerView) ask.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("李静"));
        assertFalse(texts(list).contains("王建国"));
        assertEquals(View.GONE, ask.findViewById(R.id.rl_topbar).getVisibility());
    }

    @Test
    public void profileShowsTheLawyerFollowsUnfollowsSharesAndListsContracts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens user 4's profile; `openProfile` returns only once the header button has text.
        PersonalActivityV2 page = openProfile(main, 4);
        TextView follow = (TextView) page.findViewById(R.id.compile_tv);
        assertTrue(texts(page.findViewById(R.id.header_lr)).contains("赵立新"));
        assertEquals("律师", ((TextView) page.findViewById(R.id.category_tv)).getText().toString());
        TabLayout tabs = (TabLayout) page.findViewById(R.id.toolbar_tab);
        // The third tab's title carries the contract count loaded with the profile.
        assertEquals("TA的合同(2)", tabs.getTabAt(2).getText().toString());

        // follow is behind the login gate
        follow.performClick();
        // While logged out, follow starts the login screen and records the profile class as the
        // login's return target in `LoginActivity.mCurLoginType`.
        nextStarted(LoginActivity.class);
        assertEquals(PersonalActivityV2.class, LoginActivity.mCurLoginType);

        // logged in, the user is back on the same page (LoginActivity just finishes for it)
        loginAs("13900000005");
        // After logging in, `settle()` lets the page pick up the new login before follow is
        // clicked again.
        settle();
        follow.performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        // One click stores one focus record on the server, and the follower count on the page goes
        // to 1; the second click removes it again.
        assertEquals(1, held("focuses").size());
        assertEquals("1", ((TextView) page.findViewById(R.id.follower_count_tv)).getText().toString());
        follow.performClick();
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertTrue(held("focuses").isEmpty());

        // share goes to WeChat (stand-in)
        page.findViewById(R.id.share_img).performClick();
        // The share button opens a dialog whose WeChat-friend entry starts WXEntryActivity.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.wechat_friend).performClick();
        nextStarted(WXEntryActivity.class);

        // contracts tab: a contract opens in HtmlActivity
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        settle();
        RecyclerView contracts = tabList(page, MyContractListFragment.class);
        waitFor(() -> texts(contracts).contains("房屋租赁合同"));
        clickRow(contracts, "房屋租赁合同");
        Intent html = nextStarted(HtmlActivity.class);
        // The contract's detail page URL carries its id and type as query parameters.
        assertTrue(html.getStringExtra(HtmlActivity.HTMLURL).endsWith("contract/detail.html?id=2&type=1"));
    }

    @Test
    public void answersTabPaysPlaysAndLikesALawyersPaidAnswer() throws Exception {
        // Question asked through the support helper and answered by user 1 with a 30-second voice
        // file, so the lawyer's answers tab has one paid voice answer.
        int q = ask("3", "3", "加班费怎么算");
        post("personal/addAnswer.html", "user_id", "1", "question_id", q + "", "duration", "30", "file:voice_file", "v.amr");
        // Every media source now reports a 30000 ms duration and a 10 ms preparation delay, so the
        // shadow player can prepare and play the voice answer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 10));
        loginAs("13900000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalActivityV2 page = openProfile(main, 1);
        RecyclerView answers = tabList(page, MyAnswerListFragment.class);
        waitFor(() -> texts(answers).contains("加班费怎么算"));
        View row = rowWith(answers, "加班费怎么算");
        TabLayout tabs = (TabLayout) page.findViewById(R.id.toolbar_tab);
        // Tab titles carry counts: one answer from the setup above and two classes from the seed
        // data.
        assertEquals("速问回答(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("TA的微课(2)", tabs.getTabAt(1).getText().toString());

        // like
        row.findViewById(R.id.follow_count_tv).performClick();
        // A like is checked on the server's stored likes, not on the row's text.
        waitFor(() -> held("likes").size() == 1);

        // a paid answer: WeChat Pay answers unpaid, the order stays unpaid and the answer locked
        row.findViewById(R.id.tv_voice).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_wxpay).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // With the payment cancelled, no unlock record exists on the server.
        assertTrue(held("unlocks").isEmpty());

        // 律币 unlock, then play: the server records the listen
        row.findViewById(R.id.tv_voice).performClick();
        // Paying with coins unlocks at once; the row then shows the listen label and is looked up
        // again because the adapter rebinds it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_lbpay).performClick();
        waitFor(() -> texts(answers).contains("点击听听"));
        rowWith(answers, "点击听听").findViewById(R.id.tv_voice).performClick();
        // One second of main-looper time covers the 10 ms preparation delay, so playback starts
        // and the listen is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> held("heards").size() == 1);

        // classes tab: the lawyer's classes open the class page
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        RecyclerView classes = tabList(page, MyClassListFragment.class);
        clickRow(classes, "劳动合同十讲");
        nextStarted(ClassRoomDetailV2Activity.class);
    }

    /**
     * Logs in first so the contract purchase is made as user 5.
     */
    @Test
    public void aLawyersContractIsBoughtByWeChatPayAndExportedOnTypePayContract() throws Exception {
        loginAs("13900000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalActivityV2 page = openProfile(main, 4);
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        settle();
        RecyclerView contracts = tabList(page, MyContractListFragment.class);
        clickRow(contracts, "房屋租赁合同");
        HtmlActivity html = open(HtmlActivity.class);
        // The page's JS bridge is registered under the name `AndroidWebView`; calling it directly
        // acts as the page's script would.
        HtmlActivity.WebAppInterface js = (HtmlActivity.WebAppInterface) shadowOf((WebView) html.findViewById(R.id.id_webview))
                .getJavascriptInterface("AndroidWebView");

        // WeChat Pay answers unpaid: the order stays unpaid and nothing is exported
        js.addContractOrder("{\"id\":2}", "房屋租赁合同", "19.9", "me@example.com");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        Model.Order first = (Model.Order) held("orders").iterator().next();
        // Price, product and status are compared as one string, so a failure shows all three; 19.9
        // is stored with two decimals as 19.90, and status 0 is unpaid.
        assertEquals("19.90 房屋租赁合同 " + 0, first.price + " " + first.product + " " + first.status);

        // paid (only a test can say so): the profile screen exports the contract by mail on type_pay_contract
        WXAPIFactory.stubPayPaid = true;
        try {
            js.addContractOrder("{\"id\":2}", "房屋租赁合同", "19.9", "me@example.com");
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            // The second order is found by identity, as the only stored order that is not the
            // first one.
            Model.Order second = (Model.Order) held("orders").stream().filter(o -> o != first).findFirst().get();
            // The order is marked paid on the server before the pay activity reports, so the
            // export it triggers finds a paid order.
            server.store().payOrder(second.order_num);
            open(WXPayEntryActivity.class);
            // The export is seen as a stored mail entry holding the address and the order number.
            waitFor(() -> held("mails").contains("me@example.com " + second.order_num));
        } finally {
            WXAPIFactory.stubPayPaid = false;
        }
    }

    @Test
    public void ownProfileLeadsToAuthentication_anAnswerersProfileHasNoContractsTabEvenAfterAFollow() throws Exception {
        loginAs("13900000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // User 5's own profile shows the edit label instead of follow, and the bottom bar is
        // hidden.
        PersonalActivityV2 mine = openProfile(main, 5);
        TextView edit = (TextView) mine.findViewById(R.id.compile_tv);
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.bottom_ly).getVisibility());
        edit.performClick();
        // Editing one's own profile opens authentication with `type` 1.
        assertEquals(1, nextStarted(AuthentActivity.class).getIntExtra("type", 0));

        // category 1 (答主): no contracts tab, before and after the follow refreshes the header
        PersonalActivityV2 page = openProfile(main, 3);
        TabLayout tabs = (TabLayout) page.findViewById(R.id.toolbar_tab);
        // User 3's profile has two tabs and no contracts tab; the count is checked again after the
        // follow refreshes the header.
        assertEquals(2, tabs.getTabCount());
        TextView follow = (TextView) page.findViewById(R.id.compile_tv);
        follow.performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        settle();
        assertEquals("1", ((TextView) page.findViewById(R.id.follower_count_tv)).getText().toString());
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, held("focuses").size());
    }

    /**
     * Opens a profile through UIHelper and takes the started activity. It waits until the header
     * button has any text, since that text is set only after the profile data loads.
     */
    private PersonalActivityV2 openProfile(Activity from, int userId) {
        Bundle b = new Bundle();
        b.putInt("userId", userId);
        UIHelper.openPersonalActivity(from, b);
        PersonalActivityV2 page = open(PersonalActivityV2.class);
        waitFor(() -> ((TextView) page.findViewById(R.id.compile_tv)).getText().length() > 0);
        return page;
    }

    /**
     * Returns the server's stored records for `field` as a plain collection, so callers can count
     * and stream them without a type.
     */
    private Collection<Object> held(String field) throws Exception {
        return stored(field);
    }

    /**
     * Shadow of the application: the popup window most recently shown by any screen.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The list of a profile tab's fragment. */
    private static RecyclerView tabList(PersonalActivityV2 page, Class<?> fragment) {
        // Takes the first fragment of the given class among the page's fragments; `get()` fails if
        // that tab's fragment does not exist yet, so callers settle after changing page.
        return (RecyclerView) page.getSupportFragmentManager().getFragments().stream().filter(fragment::isInstance)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
    }
}
