/*
 * Drives the question-and-answer flows end to end under Robolectric against the endpoints that
 * post reaches. Each test seeds its own questions and answers through ask and post, drives the
 * Find tab list or a detail screen by taps, then checks the result both on screen and by reading
 * the stored answers back. findTab and openDetail give the path from login to a loaded detail
 * screen. typeAnswer and recordFor drive the two answer panels, and confirm accepts the dialog
 * that follows. Question ids come from ask, so no test depends on fixed ids.
 */
package com.syroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syroro.app.fragment.QuestionTypeListFragment;
import com.syroro.app.ui.MainActivity;
import com.syroro.app.ui.MsgListActivity;
import com.syroro.app.ui.MyAnswerDetailActivity;
import com.syroro.app.ui.PhotoViewActivity;
import com.syroro.app.ui.QuestionDetailActivityV2;
import com.syroro.app.ui.account.AskPersonalActivity;
import com.syroro.app.ui.question.QuestionDetailActivity;
import com.syroro.app.utils.MusicUtil;
import com.syroro.app.wxapi.WXEntryActivity;
import com.syroro.app.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


/** Questions and answers — browse, read, answer, listen, pay, like, best answer. */
public class QuestionJobsTest extends AppTestSupport {
    /**
     * A seeded text answer that tests look for by its full text in the answer list.
     */
    private static final String ANSWER = "试用期内辞退须证明不符合录用条件，否则应支付赔偿金，可申请劳动仲裁。";
    /**
     * A typed answer long enough to pass the 30-character minimum that the length test checks, so
     * it is accepted and shown.
     */
    private static final String LONG = "可先向劳动监察大队投诉，也可以申请劳动仲裁，要求支付拖欠工资及百分之二十五的经济补偿金。";

    /**
     * Reads the stored answers of one question as a given viewer sees them, from data.answerList.
     * Per-viewer fields such as vedioType, loveCount and rewardStatus are checked through it.
     */
    private JsonArray answersHeld(int id, String viewer) throws Exception {
        return post("personal/questionAndAnswer.html", "question_id", id + "", "user_id", viewer)
                .getAsJsonObject("data").getAsJsonArray("answerList");
    }

    /**
     * Logs in, starts the main screen, switches to the question tab and returns the list fragment.
     * Settling after each step lets the posted work and loads finish before the fragment tree is
     * searched.
     */
    private QuestionTypeListFragment findTab(String phone) throws Exception {
        loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.nav_item_question).performClick();
        settle();
        // The question tab's fragment does not hold the list itself; it hosts the list fragment as
        // a child, so the child fragment manager is searched.
        Fragment find = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        for (Fragment f : find.getChildFragmentManager().getFragments()) {
            if (f instanceof QuestionTypeListFragment) {
                return (QuestionTypeListFragment) f;
            }
        }
        // Fails the test instead of returning null when no child is a question list.
        throw new AssertionError("no question list");
    }

    /** Start → Find tab → the question's row → the detail screen its role opens, loaded. */
    private <T extends Activity> T openDetail(String phone, String content, Class<T> cls) throws Exception {
        QuestionTypeListFragment questions = findTab(phone);
        // A count above 1 means at least one question row has loaded besides the footer.
        waitFor(() -> list(questions).getAdapter().getItemCount() > 1);
        rowWith(list(questions), content).findViewById(R.id.ll_gotodetail).performClick();
        // Robolectric only queues the start, so the detail activity is built from the very intent
        // the row click produced, with the extras the row put there.
        T detail = Robolectric.buildActivity(cls, nextStarted(cls)).setup().get();
        // Returns only after the question text shows, so callers see a loaded screen.
        waitFor(() -> texts(detail.findViewById(android.R.id.content)).contains(content));
        return detail;
    }

    private static RecyclerView list(QuestionTypeListFragment f) {
        return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
    }

    private static String textOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Settles first so the dialog is shown before the latest dialog is read. The cast to the
     * support AlertDialog is needed to reach its positive button.
     */
    private static void confirm() {
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The recorded length is set by how far the main looper's clock advances. For example, 20
     * seconds here is stored as duration 20, while 10 seconds is refused by the 15-second minimum.
     */
    private static void recordFor(Activity detail, int seconds) {
        // Both permissions are granted before the record button is tapped, so the panel the next
        // line checks can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        tap(detail.findViewById(R.id.btn_video_answer));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_prepareVideo).getVisibility());
        tap(detail.findViewById(R.id.iv_goRecord));
        // Advances the clock by the whole recording time at once, which runs any timed work the
        // recorder posted.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        tap(detail.findViewById(R.id.iv_toggle));   // stops the recording
        tap(detail.findViewById(R.id.tv_sure));
    }

    /**
     * Opens the text panel, checks that it is visible, fills the comment box and sends. Any length
     * check happens on send.
     */
    private static void typeAnswer(Activity detail, String text) {
        tap(detail.findViewById(R.id.btn_qanswer));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_fontAnswer).getVisibility());
        ((EditText) detail.findViewById(R.id.et_comment)).setText(text);
        tap(detail.findViewById(R.id.tv_send));
    }

    @Test
    public void browsePagesFiltersByLawTypeAndOpensTheDetailByRole() throws Exception {
        // Ten questions fill exactly one page, so the three that follow land on the second page.
        for (int i = 1; i <= 10; i++) {
            ask("5", "3", "第" + i + "个关于债务的问题，借条没写利息怎么办？");
        }
        ask("5", "3", "公司拖欠三个月工资，怎样维权？");
        ask("5", "3", "合同对方违约不发货，定金能双倍返还吗？", "lawTypeId", "21");
        int answered = ask("5", "3", "租房合同到期，房东不退押金怎么办？", "lawTypeId", "21");
        post("personal/addAnswer.html", "user_id", "1", "question_id", answered + "", "content", ANSWER);
        QuestionTypeListFragment questions = findTab("13900000005");
        // The first page shows 10 questions plus the footer row.
        waitFor(() -> list(questions).getAdapter().getItemCount() == 10 + 1);   // a page and the footer
        questions.onLoadMore();
        // Loading more adds the other 3 of the 13 questions, which gives 13 + 1 rows.
        waitFor(() -> list(questions).getAdapter().getItemCount() == 13 + 1);
        questions.getView().findViewById(R.id.tv_allType).performClick();   // dismissed without a pick: paging stays
        settle();
        // Closing the popup without a choice leaves the unfiltered list, so a second load-more
        // finds nothing new and the count stays 14.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        questions.onLoadMore();
        settle();
        assertEquals(13 + 1, list(questions).getAdapter().getItemCount());

        questions.getView().findViewById(R.id.tv_allType).performClick();   // law-type popup: 合同纠纷
        settle();
        RecyclerView types = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv);
        rowWith(types, "合同纠纷").performClick();
        // Two questions carry law type 21. The filter shows those two plus the footer.
        waitFor(() -> list(questions).getAdapter().getItemCount() == 2 + 1);
        tap(questions.getView().findViewById(R.id.tv_yes));   // the status buttons reload page 0 of the chosen type
        waitFor(() -> rows(list(questions)).contains("租房合同到期，房东不退押金怎么办？")
                && !rows(list(questions)).contains("合同对方违约不发货，定金能双倍返还吗？"));
        tap(questions.getView().findViewById(R.id.tv_no));
        // The unanswered filter leaves only the other type-21 question, so the count is 1 + 1.
        waitFor(() -> list(questions).getAdapter().getItemCount() == 1 + 1
                && !rows(list(questions)).contains("租房合同到期，房东不退押金怎么办？"));
        rowWith(list(questions), "合同对方违约不发货，定金能双倍返还吗？").findViewById(R.id.ll_gotodetail).performClick();
        nextStarted(QuestionDetailActivityV2.class);   // an ordinary user

        // The same list opened as user 1 routes a row to the lawyer detail screen. Paging starts
        // over at 10 + 1.
        QuestionTypeListFragment lawyers = findTab("13800000001");
        waitFor(() -> list(lawyers).getAdapter().getItemCount() == 10 + 1);
        rowWith(list(lawyers), "公司拖欠三个月工资，怎样维权？").findViewById(R.id.ll_gotodetail).performClick();
        nextStarted(QuestionDetailActivity.class);   // a lawyer
    }

    @Test
    public void readShowsTextPicturesAnswersExpertsAskAndShare() throws Exception {
        int id = ask("5", "3", "试用期被辞退，公司不给补偿合法吗？", "file:file", "a.png");
        post("personal/addAnswer.html", "user_id", "1", "question_id", id + "", "content", ANSWER);
        QuestionDetailActivityV2 detail = openDetail("13900000005", "试用期被辞退，公司不给补偿合法吗？", QuestionDetailActivityV2.class);
        waitFor(() -> texts(detail.findViewById(R.id.recyclerview)).contains(ANSWER));
        // The header shows the question's law type and the asker's name next to the question.
        assertTrue(texts(detail.findViewById(android.R.id.content)).containsAll(java.util.Arrays.asList("劳资纠纷", "王建国")));
        waitFor(() -> texts(detail.findViewById(R.id.ZJRecyclerView)).contains("李静"));

        // A null text picks the first row. The seeded question has one picture.
        rowWith((RecyclerView) detail.findViewById(R.id.Images_recyclerview), null).findViewById(R.id.image).performClick();
        // The photo viewer shows its position out of the total, 1/1 for a single picture.
        assertTrue(texts(open(PhotoViewActivity.class).findViewById(android.R.id.content)).contains("1/1"));

        settle();   // the expert to ask (askMyProfessor) arrives after the recommended list
        detail.findViewById(R.id.ZJRecyclerView).findViewById(R.id.auto_perfessor_ly).performClick();
        Intent ask = nextStarted(AskPersonalActivity.class);
        // The intent to the ask screen must carry a positive expert id and a name.
        assertTrue(ask.getIntExtra("user_id", 0) > 0 && ask.getStringExtra("userName") != null);

        tap(detail.findViewById(R.id.btn_topRight));   // share (stand-in)
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_friend).performClick();
        nextStarted(WXEntryActivity.class);   // the WeChat stand-in answers the share
    }

    @Test
    public void lawyerAnswersByTextAndTheAnswerShows() throws Exception {
        int id = ask("5", "3", "公司拖欠三个月工资，怎样维权？");
        bindWeChat(1);
        QuestionDetailActivity detail = openDetail("13800000001", "公司拖欠三个月工资，怎样维权？", QuestionDetailActivity.class);
        // The answer controls are visible only while the lawyer has not yet answered.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.answer_ly).getVisibility());
        typeAnswer(detail, LONG);
        waitFor(() -> texts(detail.findViewById(R.id.recyclerview)).contains(LONG));
        // They are hidden once the answer is stored.
        assertEquals(View.GONE, detail.findViewById(R.id.answer_ly).getVisibility());
        // The stored content is the full typed text.
        assertEquals(LONG, answersHeld(id, "5").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void lawyerAnswersByVoiceAndTheFileIsUploaded() throws Exception {
        int id = ask("5", "3", "公司拖欠三个月工资，怎样维权？");
        bindWeChat(2);
        QuestionDetailActivity detail = openDetail("13800000002", "公司拖欠三个月工资，怎样维权？", QuestionDetailActivity.class);
        recordFor(detail, 20);
        confirm();
        // The new voice answer shows up with its listen counter at zero.
        waitFor(() -> texts(detail.findViewById(R.id.recyclerview)).contains("0人听过"));
        JsonObject answer = answersHeld(id, "5").get(0).getAsJsonObject();
        // The stored duration equals the 20 seconds that the clock advanced while recording.
        assertEquals(20, answer.get("duration").getAsInt());
        assertTrue(answer.get("vedio_url").getAsString().startsWith("upload/"));
    }

    @Test
    public void lawyerAnswersAPrivateQuestionFromTheMessageList() throws Exception {
        // answer_user_id directs the question to lawyer 2, so it reaches that lawyer's message
        // list.
        int id = ask("5", "2", "离婚时婚前房产怎么分？", "answer_user_id", "2");
        bindWeChat(2);
        loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((android.view.ViewGroup) main.findViewById(R.id.nav_title_bar)).getChildAt(2).performClick();
        RecyclerView rows = (RecyclerView) open(MsgListActivity.class).findViewById(R.id.recyclerView);
        // The one directed question plus the footer.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 + 1);
        rowWith(rows, null).performClick();
        // The row's click starts the detail only after work that runs later, so the test waits for
        // a queued start before opening it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MyAnswerDetailActivity detail = open(MyAnswerDetailActivity.class);
        waitFor(() -> texts(detail.findViewById(android.R.id.content)).contains("离婚时婚前房产怎么分？"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.answer_ly).getVisibility());

        typeAnswer(detail, LONG);
        waitFor(() -> texts(detail.findViewById(R.id.my_answer_recyclerview)).contains(LONG));
        // The stored answer belongs to lawyer 2, who answered from the message screen.
        assertEquals(2, answersHeld(id, "5").get(0).getAsJsonObject().get("user_id").getAsInt());
    }

    /** Expert 3 asks; lawyers 1 (paid listening) and 4 (free) answer by voice. */
    private int othersQuestionWithVoiceAnswers() throws Exception {
        int id = ask("3", "3", "邻居装修噪音扰民怎么办？");
        for (String lawyer : new String[]{"1", "4"}) {
            post("personal/addAnswer.html", "user_id", lawyer, "question_id", id + "", "duration", "20", "file:voice_file", "v.amr");
        }
        // Gives every voice source a 20000 ms duration with no preparation delay, so playback can
        // start right away.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        return id;
    }

    @Test
    public void listenRecordsAHearing_lockedAnswerAsksForPayment_andALikeCounts() throws Exception {
        int id = othersQuestionWithVoiceAnswers();
        QuestionDetailActivityV2 detail = openDetail("13900000005", "邻居装修噪音扰民怎么办？", QuestionDetailActivityV2.class);
        RecyclerView answers = (RecyclerView) detail.findViewById(R.id.recyclerview);
        waitFor(() -> texts(answers).contains("赵立新") && texts(answers).contains("王建国"));

        // A free voice answer offers plain listening.
        assertEquals("点击听听", textOf(rowWith(answers, "赵立新"), R.id.tv_voice));
        tap(rowWith(answers, "赵立新").findViewById(R.id.tv_voice));
        // Tapping play records a hearing for user 5. Exactly one entry is expected.
        waitFor(() -> post("personal/getHearedAnswerList.html", "user_id", "5").getAsJsonArray("data").size() == 1);
        assertTrue(MusicUtil.getInstance().isPlayIngMusic());

        assertEquals("1元听听", textOf(rowWith(answers, "王建国"), R.id.tv_voice));   // locked: WeChat answers unpaid
        tap(rowWith(answers, "王建国").findViewById(R.id.tv_voice));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wxpay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class);
        // Opening the payment result screen with no payment gives the cancel toast, and the answer
        // stays locked.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("1元听听", textOf(rowWith(answers, "王建国"), R.id.tv_voice));

        tap(rowWith(answers, "王建国").findViewById(R.id.tv_voice));   // law coins: 500 held, 100 spent
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_lbpay));
        waitFor(() -> "点击听听".equals(textOf(rowWith(answers, "王建国"), R.id.tv_voice)));
        // The law-coin payment takes 100 from user 5's 500, leaving 400.
        assertEquals(400, post("user/getUserInfo.html", "user_id", "5", "id", "5").getAsJsonObject("data")
                .get("user_law_money").getAsInt());

        tap(rowWith(answers, "王建国").findViewById(R.id.follow_count_tv));   // like
        waitFor(() -> "1".equals(textOf(rowWith(answers, "王建国"), R.id.follow_count_tv)));
        // The like is stored on the first answer as user 5 sees it, with count 1.
        assertEquals(1, answersHeld(id, "5").get(0).getAsJsonObject().get("loveCount").getAsInt());
    }

    /** User 5's 30-yuan bounty, answered by lawyers 1 and 4, opened from the Find tab. */
    private QuestionDetailActivityV2 bountyWithTwoAnswers() throws Exception {
        // The price 30 makes this a bounty question.
        int id = ask("5", "1", "悬赏：公司不签劳动合同怎么办？", "price", "30");
        post("personal/addAnswer.html", "user_id", "1", "question_id", id + "", "content", "可要求支付双倍工资，最长十一个月。");
        post("personal/addAnswer.html", "user_id", "4", "question_id", id + "", "content", "先保留考勤与工资流水，再申请仲裁。");
        QuestionDetailActivityV2 detail = openDetail("13900000005", "悬赏：公司不签劳动合同怎么办？", QuestionDetailActivityV2.class);
        waitFor(() -> texts(detail.findViewById(R.id.recyclerview)).contains("赵立新"));
        return detail;
    }

    @Test
    public void askerPicksTheBestAnswerAndTheDetailShowsIt() throws Exception {
        QuestionDetailActivityV2 detail = bountyWithTwoAnswers();
        int id = Integer.parseInt(detail.getQuesstionId());
        assertEquals("¥30", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        tap(rowWith((RecyclerView) detail.findViewById(R.id.recyclerview), "王建国").findViewById(R.id.question_perfect));
        // Picking a best answer sets rewardStatus to 1 on that answer.
        waitFor(() -> answersHeld(id, "5").get(0).getAsJsonObject().get("rewardStatus").getAsInt() == 1);
        // Advances the main looper 300 ms so work posted with a delay up to that length runs
        // before the row is checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitFor(() -> texts(rowWith((RecyclerView) detail.findViewById(R.id.recyclerview), "王建国")).contains("最佳回答"));
        // Only the chosen answer is marked; the other keeps rewardStatus 0.
        assertEquals(0, answersHeld(id, "5").get(1).getAsJsonObject().get("rewardStatus").getAsInt());
    }

    @Test
    public void askerSplitsTheBountyEquallyAmongTheAnswers() throws Exception {
        QuestionDetailActivityV2 detail = bountyWithTwoAnswers();
        int id = Integer.parseInt(detail.getQuesstionId());
        tap(detail.findViewById(R.id.share_bounty_bt));
        confirm();
        // Splitting sets rewardStatus 2 on the answers. The second entry is waited on because the
        // first may be stored before it.
        waitFor(() -> answersHeld(id, "5").get(1).getAsJsonObject().get("rewardStatus").getAsInt() == 2);
        // 30 shared between 2 answers gives 15.0 each.
        assertEquals(15.0, answersHeld(id, "5").get(0).getAsJsonObject().get("system_price").getAsDouble(), 0.001);
        // The row shows the share formatted as ¥15.0.
        waitFor(() -> texts(rowWith((RecyclerView) detail.findViewById(R.id.recyclerview), "赵立新")).contains("¥15.0"));
        assertEquals(View.GONE, detail.findViewById(R.id.share_bounty_bt).getVisibility());   // paid out: answered
    }

    @Test
    public void textAnswersNeed30CharactersAndVoiceAnswers15Seconds() throws Exception {
        int id = ask("5", "3", "公司拖欠三个月工资，怎样维权？");
        bindWeChat(1);
        QuestionDetailActivity detail = openDetail("13800000001", "公司拖欠三个月工资，怎样维权？", QuestionDetailActivity.class);
        typeAnswer(detail, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九");   // 29 characters
        assertEquals("请输入不少于30个文字，谢谢", ShadowToast.getTextOfLatestToast());
        // A 10-second recording is under the 15-second minimum, so it is refused with a toast.
        recordFor(detail, 10);
        assertEquals("请重新录制不短于15s的录音", ShadowToast.getTextOfLatestToast());
        settle();
        // After both refusals and a settle, nothing has been stored.
        assertEquals(0, answersHeld(id, "5").size());
        // Exactly 30 characters pass the minimum, and one answer is stored.
        typeAnswer(detail, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十");   // 30 characters are enough
        waitFor(() -> answersHeld(id, "5").size() == 1);
    }

    @Test
    public void lawCoinsUnder100AreRefusedAndTheAnswerStaysLocked() throws Exception {
        int id = othersQuestionWithVoiceAnswers();
        // Lawyer 2 opens the question as a viewer who holds fewer than 100 law coins.
        QuestionDetailActivity detail = openDetail("13800000002", "邻居装修噪音扰民怎么办？", QuestionDetailActivity.class);
        RecyclerView answers = (RecyclerView) detail.findViewById(R.id.recyclerview);
        waitFor(() -> texts(answers).contains("王建国"));
        tap(rowWith(answers, "王建国").findViewById(R.id.tv_voice));
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.tv_lbpay));
        // The coin payment is refused with a toast asking to top up.
        assertEquals("律币数量不足,请充值", ShadowToast.getTextOfLatestToast());
        // The payment dialog stays open after the refusal, so another method can be picked.
        assertTrue(pay.isShowing());
        settle();
        // vedioType, as user 2 sees the first answer, is still 2 after the refused payment.
        assertEquals(2, answersHeld(id, "2").get(0).getAsJsonObject().get("vedioType").getAsInt());
    }
}
