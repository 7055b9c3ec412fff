/*
 * Drives MainActivity's Home tab and the screens it leads to: the article list, the messages list
 * with its unread badge and paging, and the nearby-places list. It also covers the login-gated web
 * service entries and HtmlActivity's JavaScript bridge, which is called directly through the
 * interface registered under "AndroidWebView". Server state is set up through post, loginAs and
 * ask, and read back through newest, which queries the message listing, and orders, which
 * summarises the stored orders of one user.
 */
package com.syroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.ui.ArticleListActivity;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.MainActivity;
import com.syroro.app.ui.MsgListActivity;
import com.syroro.app.ui.ProfessorAskActivity;
import com.syroro.app.ui.QuestionDetailActivityV2;
import com.syroro.app.ui.RecyclerViewTextActivity;
import com.syroro.app.ui.account.LoginActivity;
import com.syroro.app.ui.question.QaskTypeListActivity;
import com.syroro.app.ui.settings.MyOrderDetailActivity;
import com.syroro.app.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.Model;

/** The Home tab, its articles, messages, web services and the nearby list. */
public class HomeJobsTest extends AppTestSupport {

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling after setup lets the first loads that the Home tab starts get going before a
        // test begins waiting on them.
        settle();
        return main;
    }

    @Test
    public void homeShowsThreeArticlesAndRobotCount_moreListsAllPagedAndOpensOne() {
        MainActivity main = main();
        RecyclerView home = (RecyclerView) main.findViewById(R.id.recyclerView);
        waitFor(() -> rows(home).contains("婚前买房，婚后还贷怎么分"));
        List<String> seen = rows(home);
        assertTrue(seen.contains("交通事故责任如何认定"));
        assertTrue(seen.contains("租房押金不退怎么办"));
        // Home shows only the three newest articles, so the oldest must be missing here and appear
        // only in the full list.
        assertTrue(!seen.contains("试用期被辞退，能拿补偿吗？"));
        assertTrue(seen.contains("已有2856人次获得专业解答"));
        // Child 3 of the title bar is the unread dot, which stays gone with no user logged in.
        assertEquals(View.GONE, ((ViewGroup) main.findViewById(R.id.nav_title_bar)).getChildAt(3).getVisibility());   // no unread dot logged out

        clickRow(home, 1);   // the newest article, under the header
        // The expected URL is built from the test server's base URL plus the article page and id
        // 4, the newest article.
        assertEquals(server.url() + "homePage/article.html?id=4", nextStarted(HtmlActivity.class).getStringExtra(HtmlActivity.HTMLURL));

        main.findViewById(R.id.rl_moreArticle).performClick();
        ArticleListActivity list = open(ArticleListActivity.class);
        waitFor(() -> rows(list.findViewById(R.id.recyclerView)).contains("试用期被辞退，能拿补偿吗？"));
        // Row 4 of the full list opens article 1, the one Home left out.
        clickRow(list.findViewById(R.id.recyclerView), 4);
        Intent page = nextStarted(HtmlActivity.class);
        assertEquals(server.url() + "homePage/article.html?id=1", page.getStringExtra(HtmlActivity.HTMLURL));
        // The page is built from the started intent to check that its WebView loads exactly the
        // URL passed in the extra.
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, page).setup().get();
        assertTrue(texts(html.getWindow().getDecorView()).contains("头条详情"));
        assertEquals(page.getStringExtra(HtmlActivity.HTMLURL), shadowOf((WebView) html.findViewById(R.id.id_webview)).getLastLoadedUrl());
    }

    @Test
    public void messagesShowTheUnreadDot_areListedInPages_andATapMarksReadAndOpensItsScreen() throws Exception {
        // Eleven orders give eleven unread messages, more than the badge can count.
        for (int i = 0; i < 11; i++) {   // eleven contract orders, each a message to the buyer
            post("contract/addOrder_spiderfile", "user_id", "5", "type", "19.9", "price", "{}", "project_id", "房屋租赁合同");
        }
        loginAs("13900000005");
        MainActivity main = main();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.nav_title_bar);   // title, search, messages, dot
        // With 11 unread the badge text is capped at "9+".
        waitFor(() -> "9+".equals(((TextView) bar.getChildAt(3)).getText().toString()));
        assertEquals(View.VISIBLE, bar.getChildAt(3).getVisibility());

        bar.getChildAt(2).performClick();
        MsgListActivity msgs = open(MsgListActivity.class);
        View list = msgs.findViewById(R.id.recyclerView);
        waitFor(() -> ((RecyclerView) list).getAdapter().getItemCount() == 11);   // 10 and the footer
        // Loading more fetches the eleventh message, which raises the item count from 11 to 12.
        msgs.onLoadMore();
        waitFor(() -> ((RecyclerView) list).getAdapter().getItemCount() == 12);
        // The newest message's about_id is the order it refers to, later checked as the order
        // detail's "heTongId" extra.
        int orderId = newest("user_id", "5").get("about_id").getAsInt();
        assertTrue(rows(list).toString().contains("已提交，等待支付"));

        clickRow(list, 0);
        MyOrderDetailActivity order = open(MyOrderDetailActivity.class);
        assertEquals(orderId, order.getIntent().getIntExtra("heTongId", 0));
        settle();
        waitFor(() -> texts(order.getWindow().getDecorView()).toString().contains("19.9"));
        // Opening one message marks it read on the server, so the unread count drops from 11 to
        // 10.
        waitFor(() -> newest("user_id", "5", "status", "0").get("haveUnreadedMessage").getAsInt() == 10);
    }

    @Test
    public void aMessageAboutAnAnswerToMyOpenQuestionOpensTheQuestion() throws Exception {
        // ask returns the new question's id, which the answer posted next refers to.
        int open = ask("5", "3", "试用期辞退有补偿吗");
        post("personal/addAnswer.html", "user_id", "1", "question_id", open + "", "content", "有，按工作年限计算。");
        loginAs("13900000005");
        ((ViewGroup) main().findViewById(R.id.nav_title_bar)).getChildAt(2).performClick();
        View list = open(MsgListActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> ((RecyclerView) list).getAdapter().getItemCount() == 1 + 1);   // the message and the footer
        assertTrue(rows(list).contains("您的问题有了新的回答"));
        clickRow(list, 0);   // type 15, a new answer to my open question
        QuestionDetailActivityV2 detail = open(QuestionDetailActivityV2.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("有，按工作年限计算。"));
    }

    @Test
    public void navCentreButtonListsNearbyPlacesWithinTheRadius() {
        MainActivity main = main();
        main.findViewById(R.id.nav_item_tweet_pub).performClick();
        RecyclerViewTextActivity near = open(RecyclerViewTextActivity.class);
        waitFor(() -> texts(near.getWindow().getDecorView()).contains("海淀区法律援助中心"));
        List<String> seen = texts(near.getWindow().getDecorView());
        assertTrue(seen.contains("学院路公证处"));
        // A place outside the radius must not be listed, while the two inside are.
        assertTrue(!seen.contains("朝阳区人民法院"));
    }

    @Test
    public void webServicesOpenBehindTheLoginGateAndThePageBridgeWorks() throws Exception {
        MainActivity main = main();
        // Each of these entries opens a web service and requires a login first.
        int[] gated = {R.id.ll_enterPrise, R.id.tv_law2, R.id.tv_law3, R.id.tv_law4,
                R.id.tv_lawService1, R.id.tv_lawService2, R.id.tv_lawService3, R.id.tv_lawService4};
        for (int id : gated) {
            main.findViewById(id).performClick();
            // While logged out, each gated entry starts LoginActivity and not the web page.
            nextStarted(LoginActivity.class);
        }
        main.findViewById(R.id.ll_lawAi).performClick();   // the AI robot needs no login, but its orders and asking do
        Intent robot = nextStarted(HtmlActivity.class);
        assertEquals("http://jiqiren.homepage.example?type=1", robot.getStringExtra(HtmlActivity.HTMLURL));
        HtmlActivity robotPage = Robolectric.buildActivity(HtmlActivity.class, robot).setup().get();
        // The bridge object is fetched from the WebView shadow under its registered name and
        // called directly, as a page would call it.
        HtmlActivity.WebAppInterface ai = (HtmlActivity.WebAppInterface) shadowOf((WebView) robotPage.findViewById(R.id.id_webview))
                .getJavascriptInterface("AndroidWebView");
        ai.addOrder_checkContract("{}", "审查合同", "99", "");
        assertEquals("请您先登录！", ShadowToast.getTextOfLatestToast());
        ai.startQask();
        nextStarted(LoginActivity.class);
        // Neither logged-out bridge call may create an order for user 5.
        assertTrue(orders(5).isEmpty());

        loginAs("13900000005");
        for (int id : gated) {
            main.findViewById(id).performClick();
            // Once logged in, the same entries open HtmlActivity with a URL ending in "type=1".
            assertTrue(nextStarted(HtmlActivity.class).getStringExtra(HtmlActivity.HTMLURL).endsWith("type=1"));
        }
        main.findViewById(R.id.tv_lawService1).performClick();
        Intent review = nextStarted(HtmlActivity.class);
        assertTrue(review.getStringExtra(HtmlActivity.HTMLURL).endsWith("check_contract.jsp?type=1"));
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, review).setup().get();
        assertTrue(texts(html.getWindow().getDecorView()).contains("审查合同"));
        WebView web = (WebView) html.findViewById(R.id.id_webview);
        HtmlActivity.WebAppInterface page = (HtmlActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("AndroidWebView");

        // The array holds any error from the other thread, since a lambda cannot assign a local
        // variable.
        Throwable[] offThread = {null};
        Thread bridge = new Thread(() -> {   // pages call the bridge on the WebView's own thread
            try {
                page.setTitleContent("合同审查服务");
            } catch (Throwable e) {
                offThread[0] = e;
            }
        });
        bridge.start();
        bridge.join();
        // join waits for the call to finish, then idling the main looper runs any UI work it
        // posted, so the new title is in place before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, offThread[0]);
        assertTrue(texts(html.getWindow().getDecorView()).contains("合同审查服务"));
        assertEquals("5", page.getUserId());
        page.showToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        page.openProfessorAskUi(1);
        Intent lawyers = nextStarted(ProfessorAskActivity.class);
        assertEquals("法律业务咨询", lawyers.getStringExtra("title"));
        // openProfessorAskUi(1) starts the lawyer list with a fixed title and the LawTypeBean
        // titled "公司法务".
        assertEquals("公司法务", ((LawTypeBean) lawyers.getSerializableExtra("lawTypeBean")).getTitle());
        page.startExperts();
        nextStarted(ProfessorAskActivity.class);
        page.startQask();
        nextStarted(QaskTypeListActivity.class);

        // an order for the service: stored unpaid; the pay stand-in answers cancelled and the page hears so
        page.addOrder_checkContract("{\"company\":\"甲\"}", "审查合同", "99", "");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class)).setup().get();
        // The pay entry finishes itself as soon as it has answered.
        assertTrue(pay.isFinishing());
        settle();
        // The page learns of the failed payment through a javascript: URL loaded into the WebView.
        assertEquals("javascript:startErrorView()", shadowOf(web).getLastLoadedUrl());
        // orders(5) gives "unpaid 99.00 合同审查": the price "99" is stored with two decimals, and the
        // product name differs from the title "审查合同" passed in.
        assertEquals(Arrays.asList("unpaid 99.00 合同审查"), orders(5));

        page.addContractOrder("{}", "智慧劳动合同", "29.9", "");
        // An empty last argument makes the bridge ask for an email address with a toast.
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        page.payFor("wx1", "n", "1", "s");
        nextStarted(WXPayEntryActivity.class);

        page.startRecordVoice();
        settle();
        AlertDialog voice = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(voice.getWindow().getDecorView(), EditText.class)).setText("我被辞退了");
        voice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The text typed in the voice dialog reaches the page as a quoted argument of getVoiceMsg.
        assertEquals("javascript:getVoiceMsg('我被辞退了')", shadowOf(web).getLastLoadedUrl());

        // a link to another site opens without the bridge; back on the service's page it is there again
        String other = "http://news.elsewhere.example/a.html";
        shadowOf(web).pushEntryToHistory(review.getStringExtra(HtmlActivity.HTMLURL));
        // Loading a link to another host through the WebViewClient removes the bridge, as the null
        // check below shows.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other);
        shadowOf(web).pushEntryToHistory(other);
        assertEquals(null, shadowOf(web).getJavascriptInterface("AndroidWebView"));
        html.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Pressing back returns the WebView to the service's page, and the bridge is registered
        // again.
        assertTrue(shadowOf(web).getJavascriptInterface("AndroidWebView") != null);

        page.deletContract(1);
        // deletContract finishes the web page.
        assertTrue(html.isFinishing());
    }

    /** The newest message the server lists for the query. */
    private JsonObject newest(String... query) throws Exception {
        // The server's message listing is assumed to put the newest entry first; get(0) fails if
        // the listing is empty.
        return post("user/getMessages.html", query).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The server's orders of a user: "unpaid|paid price product". */
    private List<String> orders(int userId) throws Exception {
        List<String> out = new ArrayList<>();
        for (Model.Order o : this.<List<Model.Order>>stored("orders")) {
            // Status 11 counts as paid and any other status as unpaid; the price prints as stored,
            // for example "99.00".
            if (o.user_id == userId) out.add((o.status == 11 ? "paid " : "unpaid ") + o.price + " " + o.product);
        }
        return out;
    }
}
