/*
 * Drives the asking screens end to end against the per-test server set up by the base class. Each
 * test logs a seeded user in, opens each screen from the intent the previous one started, fills in
 * and taps views, and then checks what the server stored by posting to its endpoints directly.
 * Paid flows end by building WXPayEntryActivity from the started intent. The helpers at the bottom
 * read back the newest order, open a lawyer's profile or answer page, and create answered private
 * questions. Assertions read user 5's lists after logging in as 13900000005.
 */
package com.syroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syroro.app.ui.MainActivity;
import com.syroro.app.ui.MsgListActivity;
import com.syroro.app.ui.ProfessorAnswerDetailActivity;
import com.syroro.app.ui.QaskActivity;
import com.syroro.app.ui.QaskSuccedActivity;
import com.syroro.app.ui.RewardAskActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.account.AskPersonalActivity;
import com.syroro.app.ui.account.AskPersonalSuccedActivity;
import com.syroro.app.ui.account.PersonalActivityV2;
import com.syroro.app.ui.account.PhonePersonalActivity;
import com.syroro.app.ui.question.QaskTypeListActivity;
import com.syroro.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Asking — quick, private and phone questions, follow-ups. */
public class AskJobsTest extends AppTestSupport {

    @Test
    public void quickQuestionFromHomeIsPostedWithAPictureAndShowsRecommendedLawyers() throws Exception {
        loginAs("13900000005");
        // MainActivity is built without an intent; settle lets its first network replies land
        // before the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.ll_qask).performClick();
        QaskTypeListActivity types = open(QaskTypeListActivity.class);
        // The stored question is later asserted to have law_type_id 11, so tapping this row must
        // select that law type on this server.
        clickRow((RecyclerView) types.findViewById(R.id.recyclerView), "劳资纠纷");
        QaskActivity ask = open(QaskActivity.class);
        settle();

        EditText text = (EditText) ask.findViewById(R.id.ask_context_et);
        text.setText("工资拖欠");
        // A four-character text is refused by the length check before any request is sent.
        ask.findViewById(R.id.tv_topRight).performClick();
        assertEquals("请输入不少于10字的内容", ShadowToast.getTextOfLatestToast());

        text.setText("公司拖欠工资三个月不发，我该怎么办？");
        // The hide toggle is tapped once, and the stored isAnonymity of 0 asserted below is the
        // outcome this tap must produce.
        ask.findViewById(R.id.select_hide_tv).performClick();
        settle();
        pickPictures(ask, R.id.add_img, "photo.png");
        ask.findViewById(R.id.tv_topRight).performClick();
        // Submitting uploads the picture and posts over the network, so the test waits for a
        // queued activity start rather than settling for a fixed time.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        QaskSuccedActivity done = open(QaskSuccedActivity.class);
        // Recommended lawyers load only after the success page opens, so the test waits until a
        // seeded lawyer's name appears in that list.
        waitFor(() -> texts(done.findViewById(R.id.ZJRecyclerView)).contains("王建国"));

        // The first entry of user 5's question list is taken as the question just posted.
        JsonObject q = post("personal/myQuestion.html", "user_id", "5").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("公司拖欠工资三个月不发，我该怎么办？", q.get("content").getAsString());
        assertEquals(0, q.get("isAnonymity").getAsInt());
        // Status 0 marks a question posted without payment, unlike the -1 that unpaidQuestionOrder
        // expects for unpaid ones.
        assertEquals(0, q.get("status").getAsInt());
        assertEquals(11, q.get("law_type_id").getAsInt());
        JsonArray imgs = q.getAsJsonArray("questionImgList");
        assertEquals(1, imgs.size());
        assertTrue(imgs.get(0).getAsJsonObject().get("img_url").getAsString().endsWith(".jpg"));   // Luban's output

        // main is still alive under the other screens, so switching its tab shows the public list
        // without reopening it.
        main.findViewById(R.id.nav_item_question).performClick();   // lawyers find it in the Find tab
        waitFor(() -> rows(main.getWindow().getDecorView()).contains("公司拖欠工资三个月不发，我该怎么办？"));
    }

    @Test
    public void quickQuestionThatMustBePaidFirstBecomesAnOrderHandedToWeChatPay() throws Exception {
        loginAs("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Here the type list is hosted inside MainActivity's quick-ask tab, so the row is found in
        // main rather than in QaskTypeListActivity.
        main.findViewById(R.id.nav_item_qask).performClick();
        settle();
        clickRow((RecyclerView) main.findViewById(R.id.recyclerView), "刑事辩护");
        QaskActivity ask = open(QaskActivity.class);
        // The publish button shows the price only once the type's fee has loaded; waiting for
        // "9.9元发布" makes the tap below take the paid path.
        waitFor(() -> "9.9元发布".equals(((TextView) ask.findViewById(R.id.tv_topRight)).getText().toString()));

        ((EditText) ask.findViewById(R.id.ask_context_et)).setText("朋友酒驾撞人后逃逸，会判几年？");
        ask.findViewById(R.id.tv_topRight).performClick();
        unpaidQuestionOrder(ask, "9.9");
    }

    @Test
    public void bountyQuestionWithAPriceTierBecomesAnOrderOfType4ThatWeChatPayLeavesUnpaid() throws Exception {
        loginAs("13900000005");
        UIHelper.openRewardAsk(RuntimeEnvironment.getApplication());
        RewardAskActivity<?> ask = open(RewardAskActivity.class);
        TextView tier = (TextView) ask.findViewById(R.id.fifty_money);
        // "20元" on the tier means the price list has arrived, so tapping the tier now selects a
        // price.
        waitFor(() -> "20元".equals(tier.getText().toString()));
        tier.performClick();
        ((EditText) ask.findViewById(R.id.ask_context_et)).setText("公司拖欠工资三个月，悬赏求解答");
        tap(ask.findViewById(R.id.push_ask_tv));
        unpaidQuestionOrder(ask, "20");
    }

    @Test
    public void aBountyTierTappedWithoutThePriceListChoosesNoPrice() throws Exception {
        loginAs("13900000005");
        // Pointing BASE_URL at a path the server does not serve makes every later request fail,
        // including the price list; the next test's @Before sets it back.
        AppConfig.BASE_URL = server.url() + "offline/";   // the price list request fails
        UIHelper.openRewardAsk(RuntimeEnvironment.getApplication());
        RewardAskActivity<?> ask = open(RewardAskActivity.class);
        // Waiting for the failure toast makes sure the tier is tapped only after the price request
        // has ended.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        tap(ask.findViewById(R.id.fifty_money));
        ((EditText) ask.findViewById(R.id.ask_context_et)).setText("公司拖欠工资三个月，悬赏求解答");
        tap(ask.findViewById(R.id.push_ask_tv));
        // With no prices loaded, the tier tap selects nothing and submit is refused.
        assertEquals("请选择悬赏金额!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privateQuestionFromAProfileIsPostedToThatLawyer() throws Exception {
        loginAs("13900000005");
        PersonalActivityV2 profile = profileOf(2);
        profile.findViewById(R.id.bottom_professor).performClick();
        AskPersonalActivity ask = open(AskPersonalActivity.class);
        // Lawyer 2 charges nothing, so the button reads ¥0 and the tap below posts the question
        // without payment.
        assertEquals("¥0立即提问", ((TextView) ask.findViewById(R.id.push_ask_tv)).getText().toString());

        ((EditText) ask.findViewById(R.id.ask_to_et)).setText("合同约定的违约金过高，可以请求法院调低吗？");
        ask.findViewById(R.id.select_hide_iv).performClick();
        settle();
        pickPictures(ask, R.id.add_img, "photo.png");
        settle();
        ask.findViewById(R.id.ly_ask).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(QaskSuccedActivity.class);

        // answer_user_id 2 and isPublic 0 together show that the question went privately to this
        // lawyer.
        JsonObject q = post("personal/myProfessorAnswerList.html", "user_id", "5").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(2, q.get("answer_user_id").getAsInt());
        assertEquals(0, q.get("isPublic").getAsInt());
        assertEquals(1, q.getAsJsonArray("questionImgList").size());
    }

    @Test
    public void privateQuestionToAPaidLawyerIsPaidThroughWeChatThenShowsTheSentPage() throws Exception {
        loginAs("13900000005");
        PersonalActivityV2 profile = profileOf(3);
        profile.findViewById(R.id.bottom_professor).performClick();
        AskPersonalActivity ask = open(AskPersonalActivity.class);
        ((EditText) ask.findViewById(R.id.ask_to_et)).setText("民间借贷没有借条，只有转账记录能起诉吗？");
        // The flag is reset in finally so that a failed wait cannot leave it on for later tests.
        WXAPIFactory.stubPayPaid = true;
        try {
            ask.findViewById(R.id.ly_ask).performClick();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            WXAPIFactory.stubPayPaid = false;
        }
        // Building the pay screen runs its onResp, which opens the sent page using the type_pay
        // that the ask screen stored.
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class)).setup();
        open(AskPersonalSuccedActivity.class);
        // Tab "2" holds consultation orders, and the price of 50 is lawyer 3's fee.
        assertEquals("50", firstOrder("2").get("price").getAsString());
    }

    @Test
    public void phoneConsultationFromAProfileBecomesAnOrderOfType11() throws Exception {
        loginAs("13900000005");
        // Lawyer 2's phone button is disabled, so the phone consultation is tried with lawyer 1.
        assertFalse(profileOf(2).findViewById(R.id.bottom_phone).isEnabled());
        PersonalActivityV2 profile = profileOf(1);
        profile.findViewById(R.id.bottom_phone).performClick();
        PhonePersonalActivity phone = open(PhonePersonalActivity.class);
        ((EditText) phone.findViewById(R.id.rel_name_et)).setText("体验用户");
        ((EditText) phone.findViewById(R.id.phone_number_et)).setText("13900000005");
        ((EditText) phone.findViewById(R.id.ask_to_et)).setText("被公司辞退，想咨询赔偿");
        phone.findViewById(R.id.ly_ask).performClick();
        // Submitting before a city is chosen is refused with the incomplete-information toast.
        assertEquals("请填写完整信息再提交！", ShadowToast.getTextOfLatestToast());
        settle();
        phone.findViewById(R.id.city_et).performClick();
        // The city picker opens as a popup window; child 1 of its first column is the choice
        // stored as "北京东城区" below.
        ViewGroup picker = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        settle();
        phone.findViewById(R.id.ly_ask).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The pay flag is off here, so the pay screen reports a cancelled payment; the order still
        // exists unpaid.
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class)).setup();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        // Tab "4" lists phone orders; type 11, the price and the telShortcut details identify this
        // consultation with lawyer 1.
        JsonObject order = firstOrder("4");
        assertEquals(11, order.get("type").getAsInt());
        assertEquals("50", order.get("price").getAsString());
        JsonObject tel = order.getAsJsonObject("telShortcut");
        assertEquals("北京东城区", tel.get("address").getAsString());
        assertEquals(1, tel.get("master_id").getAsInt());
    }

    @Test
    public void followUpOnALawyersAnswerIsAskedFromTheAnswerPage() throws Exception {
        // The question and answer are created directly on the server before the asker logs in: a
        // private question from user 5 to lawyer 2 with one file.
        int id = post("question/askQuestion.html", "user_id", "5", "content", "离婚时婚前房产怎么分？", "type", "2",
                "isPublic", "0", "answer_user_id", "2", "file:file", "a.png").getAsJsonObject("data").get("id").getAsInt();
        post("personal/addAnswer.html", "user_id", "2", "question_id", id + "", "content", "婚前个人房产归个人所有。");
        loginAs("13900000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        UIHelper.openMsgList(main);
        MsgListActivity messages = open(MsgListActivity.class);
        // The "律师回答" message row leads to the answer detail page.
        clickRow((RecyclerView) messages.findViewById(R.id.recyclerView), "律师回答");
        ProfessorAnswerDetailActivity detail = open(ProfessorAnswerDetailActivity.class);
        // The detail page loads asynchronously, so the test waits for the question text before
        // reading anything.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_quesstiondesc)).getText().length() > 0);
        // The follow-up area is visible because lawyer 2 is free and the question is recent, the
        // opposite of the cases in the next test.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ask_et_lr).getVisibility());
        assertTrue(rows(detail.findViewById(R.id.my_answer_recyclerview)).contains("婚前个人房产归个人所有。"));

        detail.findViewById(R.id.ask_more_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content holds one row whose first child is the input and second child is
        // the send button, and they are taken by position.
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) row.getChildAt(0)).setText("房子婚后加了配偶名字呢？");
        row.getChildAt(1).performClick();
        waitFor(() -> "追问成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rows(detail.findViewById(R.id.professor_recyclerview)).contains("房子婚后加了配偶名字呢？"));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_images)).getChildCount());   // the reload shows the picture once
        // The second follow-up uses the latest dialog again, because each tap builds a new one.
        detail.findViewById(R.id.ask_more_tv).performClick();   // a second follow-up shows at once too
        row = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) row.getChildAt(0)).setText("离婚前能要求分割吗？");
        row.getChildAt(1).performClick();
        waitFor(() -> rows(detail.findViewById(R.id.professor_recyclerview)).contains("离婚前能要求分割吗？"));
        // The server returns follow-ups in the order they were asked, so there are two entries and
        // the first one asked comes first.
        JsonArray follows = post("question/askProfessorDetailNew.html", "question_id", id + "", "user_id", "5")
                .getAsJsonObject("data").getAsJsonArray("addQuestion");
        assertEquals(2, follows.size());
        assertEquals("房子婚后加了配偶名字呢？", follows.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void followUpIsNotOfferedWhenTheLawyerChargesForItOrTheQuestionIsOvertime() throws Exception {
        // Lawyer 4 charges for follow-ups; ask pays for the question first if the server reports
        // status -1.
        int notFree = answered("4", "交通事故对方全责，误工费怎么算？");
        int overtime = answered("2", "公司不签劳动合同，可以要求双倍工资吗？");
        // Backdating the question moves it past the follow-up window even though lawyer 2 is free.
        server.store().askedAt(overtime, "2017-03-05 09:00:00");
        loginAs("13900000005");
        assertEquals(View.GONE, followUpArea(notFree));
        assertEquals(View.GONE, followUpArea(overtime));
    }

    // ---- helpers ----

    /** The ask screen hands its question's order (type 4) to WeChat Pay and closes; the stand-in leaves it unpaid. */
    private void unpaidQuestionOrder(android.app.Activity ask, String price) throws Exception {
        // The ask screen closes itself after starting payment, and the isFinishing check below
        // depends on the wait finishing first.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(ask.isFinishing());
        // With the pay flag off, onResp shows the cancelled toast and posts no success event.
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class)).setup();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        JsonObject order = firstOrder("2");
        assertEquals(4, order.get("type").getAsInt());
        assertEquals(price, order.get("price").getAsString());
        // The question linked to the order stays at status -1 while its order is unpaid.
        assertEquals(-1, order.getAsJsonObject("question").get("status").getAsInt());
    }

    /** A private question of user 5 to the lawyer, paid where it must be and answered by the lawyer. */
    private int answered(String lawyer, String content) throws Exception {
        // Type "2" makes a private question to the given lawyer; ask pays for it when the server
        // asks for payment first.
        int id = ask("5", "2", content, "answer_user_id", lawyer);
        post("personal/addAnswer.html", "user_id", lawyer, "question_id", id + "", "content", "请提供更多细节。");
        return id;
    }

    /** Visibility of the follow-up entry on the answer page of the question, as the asker's lists open it. */
    private static int followUpArea(int questionId) {
        // The page is opened from the application context with the id as a string, the way the
        // asker's lists open it.
        UIHelper.openProfessorAnswerDetailActivity(RuntimeEnvironment.getApplication(), questionId + "");
        ProfessorAnswerDetailActivity detail = open(ProfessorAnswerDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_quesstiondesc)).getText().length() > 0);
        return detail.findViewById(R.id.ask_et_lr).getVisibility();
    }

    /** The logged-in user's newest order on an order-list tab (2 consultation, 4 phone). */
    private JsonObject firstOrder(String tab) throws Exception {
        // Only the first page of 10 is read, and get(0) throws if the tab is empty.
        JsonArray orders = post("order/getOrderList.html", "user_id", AccountHelper.getUserId(RuntimeEnvironment.getApplication()) + "",
                "type", tab, "pageIndex", "0", "pageSize", "10").getAsJsonArray("data");
        return orders.get(0).getAsJsonObject();
    }

    /** A lawyer's profile, opened as the lawyer lists open it. */
    private static PersonalActivityV2 profileOf(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        UIHelper.openPersonalActivity(RuntimeEnvironment.getApplication(), bundle);
        PersonalActivityV2 profile = open(PersonalActivityV2.class);
        // Waiting for the price text means the profile has loaded; settle then lets remaining
        // replies, such as those that enable the phone button, land before the caller checks.
        waitFor(() -> ((TextView) profile.findViewById(R.id.ask_professor_prive)).getText().length() > 0);
        settle();
        return profile;
    }
}
