package com.syroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.ui.ArticleListActivity;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.MainActivity;
import com.syroro.app.ui.MsgListActivity;
import com.syroro.app.ui.ProfessorAnswerDetailActivity;
import com.syroro.app.ui.ProfessorAskActivity;
import com.syroro.app.ui.QuestionDetailActivityV2;
import com.syroro.app.ui.RecyclerViewTextActivity;
import com.syroro.app.ui.account.LoginActivity;
import com.syroro.app.ui.question.QaskTypeListActivity;
import com.syroro.app.ui.settings.MyOrderActivity;
import com.syroro.app.ui.settings.MyOrderActivityV2;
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
import stub.server.Store;

/** Issue 10: the Home tab, its articles, messages, web services and the nearby list. */
public class HomeJobsTest extends AppTestSupport {

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        assertTrue(!seen.contains("试用期被辞退，能拿补偿吗？"));
        assertTrue(seen.contains("已有2856人次获得专业解答"));
        assertEquals(View.GONE, ((ViewGroup) main.findViewById(R.id.nav_title_bar)).getChildAt(3).getVisibility());   // no unread dot logged out

        clickRow(home, 1);   // the newest article, under the header
        assertEquals(server.url() + "homePage/article.html?id=4", nextStarted(HtmlActivity.class).getStringExtra(HtmlActivity.HTMLURL));

        main.findViewById(R.id.rl_moreArticle).performClick();
        ArticleListActivity list = open(ArticleListActivity.class);
        waitFor(() -> rows(list.findViewById(R.id.recyclerView)).contains("试用期被辞退，能拿补偿吗？"));
        clickRow(list.findViewById(R.id.recyclerView), 4);
        Intent page = nextStarted(HtmlActivity.class);
        assertEquals(server.url() + "homePage/article.html?id=1", page.getStringExtra(HtmlActivity.HTMLURL));
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, page).setup().get();
        assertTrue(texts(html.getWindow().getDecorView()).contains("头条详情"));
        assertEquals(page.getStringExtra(HtmlActivity.HTMLURL), shadowOf((WebView) html.findViewById(R.id.id_webview)).getLastLoadedUrl());
    }

    @Test
    public void messagesShowTheUnreadDot_areListedInPages_andATapMarksReadAndOpensItsScreen() throws Exception {
        for (int i = 0; i < 11; i++) {   // eleven contract orders, each a message to the buyer
            post("contract/addOrder_spiderfile", "user_id", "5", "type", "19.9", "price", "{}", "project_id", "房屋租赁合同");
        }
        loginAs("13900000005");
        MainActivity main = main();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.nav_title_bar);   // title, search, messages, dot
        waitFor(() -> "9+".equals(((TextView) bar.getChildAt(3)).getText().toString()));
        assertEquals(View.VISIBLE, bar.getChildAt(3).getVisibility());

        bar.getChildAt(2).performClick();
        MsgListActivity msgs = open(MsgListActivity.class);
        View list = msgs.findViewById(R.id.recyclerView);
        waitFor(() -> ((RecyclerView) list).getAdapter().getItemCount() == 11);   // 10 and the footer
        msgs.onLoadMore();
        waitFor(() -> ((RecyclerView) list).getAdapter().getItemCount() == 12);
        String newest = post("user/getMessages.html", "user_id", "5", "pageSize", "1");
        String orderId = newest.replaceAll("(?s).*\"about_id\":(\\d+).*", "$1");
        assertTrue(rows(list).toString().contains("已提交，等待支付"));

        clickRow(list, 0);
        MyOrderDetailActivity order = open(MyOrderDetailActivity.class);
        assertEquals(Integer.parseInt(orderId), order.getIntent().getIntExtra("heTongId", 0));
        settle();
        waitFor(() -> texts(order.getWindow().getDecorView()).toString().contains("19.9"));
        waitFor(() -> post("user/getMessages.html", "user_id", "5", "status", "0").contains("\"haveUnreadedMessage\":10"));
    }

    @Test
    public void aMessageOpensTheScreenItsTypeNames_aLawyersAnswerOrAnAnswerToAnOpenQuestion() throws Exception {
        String open = id(post("question/askQuestion.html", "user_id", "5", "content", "试用期辞退有补偿吗", "type", "3"));
        String mine = id(post("question/askQuestion.html", "user_id", "5", "content", "租房押金不退怎么办",
                "type", "2", "answer_user_id", "2"));
        post("personal/addAnswer.html", "user_id", "1", "question_id", open, "content", "有，按工作年限计算。");
        post("personal/addAnswer.html", "user_id", "2", "question_id", mine, "content", "先发函催告。");
        loginAs("13900000005");
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.nav_title_bar)).getChildAt(2).performClick();
        MsgListActivity msgs = open(MsgListActivity.class);
        View list = msgs.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).contains("租房押金不退怎么办"));

        clickRow(list, 0);   // type 2, the lawyer's answer to my private question
        ProfessorAnswerDetailActivity answer = open(ProfessorAnswerDetailActivity.class);
        waitFor(() -> texts(answer.getWindow().getDecorView()).contains("先发函催告。"));
        clickRow(list, 1);   // type 15, a new answer to my open question
        QuestionDetailActivityV2 detail = open(QuestionDetailActivityV2.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("有，按工作年限计算。"));
    }

    private static String id(String reply) {
        return reply.replaceAll("(?s).*?\"id\":(\\d+).*", "$1");
    }

    @Test
    public void navCentreButtonListsNearbyPlacesWithinTheRadius() {
        MainActivity main = main();
        main.findViewById(R.id.nav_item_tweet_pub).performClick();
        RecyclerViewTextActivity near = open(RecyclerViewTextActivity.class);
        waitFor(() -> texts(near.getWindow().getDecorView()).contains("海淀区法律援助中心"));
        List<String> seen = texts(near.getWindow().getDecorView());
        assertTrue(seen.contains("学院路公证处"));
        assertTrue(!seen.contains("朝阳区人民法院"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void webServicesOpenBehindTheLoginGateAndThePageBridgeWorks() throws Exception {
        MainActivity main = main();
        int[] gated = {R.id.ll_enterPrise, R.id.tv_law2, R.id.tv_law3, R.id.tv_law4,
                R.id.tv_lawService1, R.id.tv_lawService2, R.id.tv_lawService3, R.id.tv_lawService4};
        for (int id : gated) {
            main.findViewById(id).performClick();
            nextStarted(LoginActivity.class);
        }
        main.findViewById(R.id.ll_lawAi).performClick();   // the AI robot needs no login, but its orders and asking do
        Intent robot = nextStarted(HtmlActivity.class);
        assertEquals("http://jiqiren.homepage.example?type=1", robot.getStringExtra(HtmlActivity.HTMLURL));
        HtmlActivity robotPage = Robolectric.buildActivity(HtmlActivity.class, robot).setup().get();
        HtmlActivity.WebAppInterface ai = (HtmlActivity.WebAppInterface) shadowOf((WebView) robotPage.findViewById(R.id.id_webview))
                .getJavascriptInterface("AndroidWebView");
        ai.addOrder_checkContract("{}", "审查合同", "99", "");
        assertEquals("请您先登录！", ShadowToast.getTextOfLatestToast());
        ai.startQask();
        nextStarted(LoginActivity.class);
        assertTrue(orders(5).isEmpty());

        loginAs("13900000005");
        for (int id : gated) {
            main.findViewById(id).performClick();
            assertTrue(nextStarted(HtmlActivity.class).getStringExtra(HtmlActivity.HTMLURL).endsWith("type=1"));
        }
        main.findViewById(R.id.tv_lawService1).performClick();
        Intent review = nextStarted(HtmlActivity.class);
        assertTrue(review.getStringExtra(HtmlActivity.HTMLURL).endsWith("check_contract.jsp?type=1"));
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, review).setup().get();
        assertTrue(texts(html.getWindow().getDecorView()).contains("审查合同"));
        WebView web = (WebView) html.findViewById(R.id.id_webview);
        HtmlActivity.WebAppInterface page = (HtmlActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("AndroidWebView");

        page.setTitleContent("合同审查服务");
        assertTrue(texts(html.getWindow().getDecorView()).contains("合同审查服务"));
        assertEquals("5", page.getUserId());
        page.showToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        page.openProfessorAskUi(1);
        Intent lawyers = nextStarted(ProfessorAskActivity.class);
        assertEquals("法律业务咨询", lawyers.getStringExtra("title"));
        assertEquals("公司法务", ((LawTypeBean) lawyers.getSerializableExtra("lawTypeBean")).getTitle());
        page.startExperts();
        nextStarted(ProfessorAskActivity.class);
        page.startQask();
        nextStarted(QaskTypeListActivity.class);
        page.startMyOrderUi();
        nextStarted(MyOrderActivityV2.class);

        // an order for the service: stored unpaid; the pay stand-in answers cancelled and the page hears so
        page.addOrder_checkContract("{\"company\":\"甲\"}", "审查合同", "99", "");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class)).setup().get();
        assertTrue(pay.isFinishing());
        settle();
        assertEquals("javascript:startErrorView()", shadowOf(web).getLastLoadedUrl());
        assertEquals(Arrays.asList("unpaid 99.00 合同审查"), orders(5));

        page.addContractOrder("{}", "智慧劳动合同", "29.9", "");
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        page.addContractOrder("{\"name\":\"甲\"}", "智慧劳动合同", "29.9", "me@example.com");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted(WXPayEntryActivity.class);
        assertEquals("unpaid 29.90 合同下载", orders(5).get(1));
        page.payFor("wx1", "n", "1", "s");
        nextStarted(WXPayEntryActivity.class);

        page.startRecordVoice();
        settle();
        AlertDialog voice = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(voice.getWindow().getDecorView()).setText("我被辞退了");
        voice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("javascript:getVoiceMsg('我被辞退了')", shadowOf(web).getLastLoadedUrl());

        page.deletContract(1);
        assertTrue(html.isFinishing());
        page.startMyOrderActivity();
        nextStarted(MyOrderActivity.class);
    }

    /** A request to the server as another client would send it; the reply body. */
    private String post(String path, String... kv) throws Exception {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                .post(form.build()).build()).execute().body().string();
    }

    /** The server's orders of a user: "unpaid|paid price product". */
    private List<String> orders(int userId) throws Exception {
        java.lang.reflect.Field f = Store.class.getDeclaredField("orders");
        f.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (Model.Order o : (List<Model.Order>) f.get(server.store())) {
            if (o.user_id == userId) out.add((o.status == 11 ? "paid " : "unpaid ") + o.price + " " + o.product);
        }
        return out;
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** Lays the whole list out (as if scrolled through) and lists its texts. */
    static List<String> rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return texts(list);
    }

    /** Taps the row at the adapter position (a header is position 0). */
    static void clickRow(View list, int position) {
        rows(list);
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
