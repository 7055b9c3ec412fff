/*
 * Drives the app's classroom screens under Robolectric against the test server. The tests cover
 * browsing the class and theme lists, joining a free class, paying or cancelling through WeChat
 * Pay, playing audio and video, posting comments and giving places to friends. Each test opens a
 * screen, waits for server data to show up in its text, taps views, then checks the next started
 * activity, the latest toast or the server's stored collections. openClass sets the shared binder
 * field that the audio checks read and stopPlayer closes after each test. tab switches the class
 * page's ViewPager and returns a fragment's view; click waits for a list's view holder before
 * clicking it.
 */
package com.syroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syroro.app.bean.classroom.ThemeBean;
import com.syroro.app.fragment.ClassListFragment;
import com.syroro.app.fragment.classs.ClassAudioFragment;
import com.syroro.app.fragment.classs.ClassDocFragment;
import com.syroro.app.fragment.classs.ClassIntroductionFragment;
import com.syroro.app.fragment.classs.ClassLeaveFragment;
import com.syroro.app.fragment.classs.ClassVideoFragment;
import com.syroro.app.service.MusicService;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.MainActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.ui.classroom.ClassRoomCommentDetailActivity;
import com.syroro.app.ui.classroom.ClassRoomDetailActivity;
import com.syroro.app.ui.classroom.ClassRoomDetailV2Activity;
import com.syroro.app.ui.classroom.ThemeClassRoomActivityV2;
import com.syroro.app.ui.classroom.ThemeListActivity;
import com.syroro.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syroro.app.wxapi.WXPayEntryActivity;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stub.server.Model;

/** Classrooms — browse, join or buy, play, comment, give. */
@Config(qualifiers = "h1000dp") // room below the class page's header for its tabs
public class ClassroomJobsTest extends AppTestSupport {

    @Test
    public void classroomTabListsClassesAndThemesAndOpensThem() {
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // exists before it is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_item_explore).performClick();
        View tab = main.findViewById(R.id.main_container);
        // Waiting for one class title and one theme title together means both the class list and
        // the theme strip have loaded before any of their items are clicked.
        waitFor(() -> texts(tab).contains("婚姻财产那些事") && texts(tab).contains("家庭与财产"));
        // The "more" row is looked up here because its parent also holds the theme strip list
        // clicked below.
        View more = tab.findViewById(R.id.rl_lookmore);
        click(tab.findViewById(R.id.tj_recyclerview), 0, R.id.imageView); // recommended
        // The first recommended item opens the V2 detail page with class id 2, passed as a String
        // extra and not an int.
        assertEquals("2", nextStarted(ClassRoomDetailV2Activity.class).getStringExtra("classId"));
        click(((View) more.getParent()).findViewById(R.id.recyclerView), 0, R.id.image); // theme strip
        assertEquals("职场维权", ((ThemeBean) nextStarted(ThemeClassRoomActivityV2.class).getSerializableExtra("themeBean")).getTitle());
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Position 3 may lie below the visible area, so scrolling first lets a view holder be
        // bound for it before click looks it up.
        list.scrollToPosition(3);
        waitFor(() -> texts(list).contains("创业公司合同风控"));
        click(list, 3);
        assertEquals("1", nextStarted(ClassRoomDetailV2Activity.class).getStringExtra("classId"));

        // all themes → one theme's classes → a class
        tap(more);
        ThemeListActivity themes = open(ThemeListActivity.class);
        waitFor(() -> texts(themes.getWindow().getDecorView()).contains("创业法务"));
        click(themes.findViewById(R.id.recyclerView), 2);
        ThemeClassRoomActivityV2 theme = open(ThemeClassRoomActivityV2.class);
        waitFor(() -> texts(theme.getWindow().getDecorView()).contains("创业公司合同风控"));
        click(theme.findViewById(R.id.recyclerview), 1);
        ClassRoomDetailV2Activity detail = open(ClassRoomDetailV2Activity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("创业公司合同风控"));
        // A paid class the user has not joined shows its price in the join label, formatted with
        // one decimal place: 199 becomes "199.0元立即参与".
        assertTrue(texts(detail.getWindow().getDecorView()).contains("199.0元立即参与"));

        // Find → 微课 → a class
        tap(main.findViewById(R.id.nav_item_question));
        tap(main.findViewById(R.id.tv_Class));
        Fragment find = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The Find tab holds child fragments, so the class list is picked by type rather than by
        // id; get() fails the test if no ClassListFragment is attached.
        View classes = find.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClassListFragment).findFirst().get().getView();
        waitFor(() -> texts(classes).contains("劳动合同十讲"));
        click(classes.findViewById(R.id.recyclerView), 1);
        assertEquals("2", nextStarted(ClassRoomDetailV2Activity.class).getStringExtra("classId"));
    }

    @Test
    public void joiningAFreeClassReloadsItAsAMemberWithVideoAndDocument() throws Exception {
        // The id is kept because the server stores membership as "userId:classId" strings, checked
        // below.
        int me = loginAs("13900000005").getId();
        ClassRoomDetailV2Activity detail = openClass(ClassRoomDetailV2Activity.class, 1);
        View root = detail.getWindow().getDecorView();
        // The free label must be showing before the join tap, or the tap could hit a page that has
        // not bound its class yet.
        waitFor(() -> texts(root).contains("免费参与"));
        tap(detail.findViewById(R.id.ll_joinclass));
        waitFor(() -> {
            // Advancing the main looper clock inside the poll is what lets the delayed reload run;
            // without it the member bar would never become visible and the wait would not end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // it reloads 300 ms later
            return detail.findViewById(R.id.ll_joinclass2).getVisibility() == View.VISIBLE;
        });
        // For user 5 joining class 1 the entry checked is "5:1".
        assertTrue(this.<Set<String>>stored("members").contains(me + ":1"));

        assertTrue(texts(tab(detail, ClassIntroductionFragment.class, 0)).contains("从入职到离职，读懂劳动合同的每一条。"));
        // video: a member's tap plays it in the header player, a second tap stops it
        View video = tab(detail, ClassVideoFragment.class, 2);
        waitFor(() -> texts(video).contains("劳动合同导读"));
        // The first tap goes to the play button of the first video row, not to the row itself.
        click(video.findViewById(R.id.recyclerview_header), 0, R.id.ll_playVedio);
        android.widget.VideoView player = (android.widget.VideoView) detail.findViewById(R.id.videoplayer);
        // Both checks are needed: the header player must be visible and actually playing.
        assertTrue(player.getVisibility() == View.VISIBLE && player.isPlaying());
        click(video.findViewById(R.id.recyclerview_header), 0, R.id.ll_playVedio);
        assertFalse(player.isPlaying());

        // document opens in HtmlActivity
        View doc = tab(detail, ClassDocFragment.class, 3);
        waitFor(() -> texts(doc).contains("劳动合同讲义"));
        click(doc.findViewById(R.id.recyclerView), 0, R.id.doc_content);
        // Only the end of the URL is compared, so the check holds whatever server prefix the
        // document link carries.
        assertTrue(nextStarted(HtmlActivity.class).getStringExtra(HtmlActivity.HTMLURL).endsWith("media/lesson.pdf"));
    }

    @Test
    public void buyingAPaidClassGoesToWeChatPayAndUnpaidStaysLocked() throws Exception {
        int me = loginAs("13900000005").getId();
        // Questions 901 to 903 are added to class 2 before its page loads, so the questions tab
        // has more entries than its two-item preview shows.
        for (int i = 1; i <= 3; i++) { // questions asked in class 2 by its members
            Model.ClassQuestion q = new Model.ClassQuestion();
            q.id = 900 + i;
            q.classroom_id = 2;
            q.user_id = 1;
            q.question_title = "问题" + i;
            this.<List<Model.ClassQuestion>>stored("classQuestions").add(q);
        }
        ClassRoomDetailV2Activity detail = openClass(ClassRoomDetailV2Activity.class, 2);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("99.0元立即参与"));
        tap(detail.findViewById(R.id.ll_joinclass));
        // Tapping join creates an order and then starts the pay activity. Waiting for any started
        // activity marks that the order request has returned.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // With WXAPIFactory.stubPayPaid left false, the pay entry reports the payment as not done,
        // as the toast checked next shows.
        open(WXPayEntryActivity.class);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // Exactly one class order (type 2) by this user with a status other than 11 must exist; 11
        // is the paid status, as orders() in HomeJobsTest also reads it.
        assertEquals(1, this.<List<Model.Order>>stored("orders").stream().filter(o -> o.user_id == me && o.type == 2 && o.status != 11).count());
        assertFalse(this.<Set<String>>stored("members").contains(me + ":2"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_joinclass).getVisibility());

        // audio: the free section plays, the paid one asks to buy
        View audio = tab(detail, ClassAudioFragment.class, 1);
        waitFor(() -> texts(audio).contains("彩礼与嫁妆"));
        // Row 2 is the paid section and row 1 the free one; only the free one may start the lesson
        // audio through the bound MusicService.
        click(audio.findViewById(R.id.recyclerview_header), 2, R.id.ll_playVedio);
        assertEquals("请您购买课程", ShadowToast.getTextOfLatestToast());
        click(audio.findViewById(R.id.recyclerview_header), 1, R.id.ll_playVedio);
        waitFor(() -> binder.isPlayIngMusic());

        View doc = tab(detail, ClassDocFragment.class, 3);
        waitFor(() -> texts(doc).contains("婚姻财产讲义"));
        click(doc.findViewById(R.id.recyclerView), 0, R.id.doc_content);
        assertEquals("请先参加课堂！", ShadowToast.getTextOfLatestToast());

        // questions: outside the class a preview of two and a "join" row; a tap asks to buy
        View leave = tab(detail, ClassLeaveFragment.class, 4);
        // Only questions 3 and 2, the newest, appear next to the join row, while question 1 stays
        // hidden.
        waitFor(() -> texts(leave).containsAll(java.util.Arrays.asList("问题3", "问题2", "参与后可查看所有课堂留言")));
        assertFalse(texts(leave).contains("问题1"));
        click(leave.findViewById(R.id.recyclerView), 1);
        assertEquals("请您先购买课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidClassOpensOnceWeChatHasPaid() throws Exception {
        int me = loginAs("13900000005").getId();
        // Item 1 of the stored classrooms is the paid class 2 opened below. Giving it a video
        // before the page loads puts a row in the video tab.
        Model.Classroom paid = this.<List<Model.Classroom>>stored("classrooms").get(1);
        paid.video = new Model.Video();
        paid.video.video_title = "婚前财产导读";
        paid.video.video_url = "media/lesson.mp4";
        ClassRoomDetailV2Activity detail = openClass(ClassRoomDetailV2Activity.class, 2);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("99.0元立即参与"));
        // The flag is static, so it is set only around the join tap, and the finally block
        // restores the default for later tests even if the wait fails.
        WXAPIFactory.stubPayPaid = true;
        try {
            tap(detail.findViewById(R.id.ll_joinclass));
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            WXAPIFactory.stubPayPaid = false;
        }
        // WeChat's notice reaches the server, then WeChat answers the app: paid
        server.store().payOrder(this.<List<Model.Order>>stored("orders").get(0).order_num);
        open(WXPayEntryActivity.class);
        settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_joinclass2).getVisibility());

        View audio = tab(detail, ClassAudioFragment.class, 1);
        // Waiting for "试听" to disappear makes sure the member rows have replaced the preview rows,
        // not merely that the list has loaded.
        waitFor(() -> texts(audio).contains("彩礼与嫁妆") && !texts(audio).contains("试听"));
        // Row 2 asked for a purchase before joining; as a member it now plays.
        click(audio.findViewById(R.id.recyclerview_header), 2, R.id.ll_playVedio);
        waitFor(() -> binder.isPlayIngMusic());
        View video = tab(detail, ClassVideoFragment.class, 2);
        waitFor(() -> texts(video).contains("婚前财产导读"));
        click(video.findViewById(R.id.recyclerview_header), 0, R.id.ll_playVedio);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.videoplayer).getVisibility());
        waitFor(() -> !binder.isPlayIngMusic()); // the video pauses the lesson's audio
    }

    @Test
    public void aMemberCommentsOnTheClassAndAnswersTheThread() throws Exception {
        int me = loginAs("13900000005").getId();
        // Membership is written straight into the server store, so this test skips the join flow.
        this.<Set<String>>stored("members").add(me + ":1");
        ClassRoomDetailV2Activity detail = openClass(ClassRoomDetailV2Activity.class, 1);
        waitFor(() -> detail.findViewById(R.id.ll_joinclass2).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.tv_comment));
        send("试用期可以延长吗？");
        List<?> questions = stored("classQuestions");
        // The questions list is the server's live collection, so its size shows when the posted
        // comment has been stored.
        waitFor(() -> questions.size() == 1);

        View leave = tab(detail, ClassLeaveFragment.class, 4);
        waitFor(() -> texts(leave).contains("试用期可以延长吗？"));
        // The posted question's row opens its thread page.
        click(leave.findViewById(R.id.recyclerView), 1);
        ClassRoomCommentDetailActivity thread = open(ClassRoomCommentDetailActivity.class);
        View page = thread.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("试用期可以延长吗？"));
        // If the name differs, the failure message prints every text on the page.
        assertEquals(texts(page).toString(), "体验用户", ((TextView) page.findViewById(R.id.tv_userName)).getText().toString());
        tap(thread.findViewById(R.id.tv_comment));
        send("可以协商");
        List<?> comments = stored("classComments");
        // The reply must be both stored and shown on the thread page before the test goes on.
        waitFor(() -> comments.size() == 1 && texts(page).contains("可以协商"));

        // newer comments without replies push the answered one down: the reply shows under it alone
        for (String next : new String[]{"加班有补偿吗？", "年假怎么算？"}) {
            tap(detail.findViewById(R.id.tv_comment));
            send(next);
            // next can be captured in the lambda because an enhanced for loop variable is
            // effectively final on each pass.
            waitFor(() -> texts(leave).contains(next));
        }
        settle();
        // Exactly one row may contain the reply: it must sit under its own question and not repeat
        // under the newer ones.
        assertEquals(1, rows(leave.findViewById(R.id.recyclerView)).stream().filter(t -> t.contains("可以协商")).count());
    }

    @Test
    public void theSearchClassPageBuysAndGivesAClass() throws Exception {
        loginAs("13900000005");
        // This is the older detail page, opened through openClassDetailActivity rather than the V2
        // variant.
        ClassRoomDetailActivity page = openClass(ClassRoomDetailActivity.class, 2);
        View root = page.getWindow().getDecorView();
        waitFor(() -> texts(root).containsAll(java.util.Arrays.asList("婚姻财产那些事", "彩礼与嫁妆", "99.0元立即参与")));
        tap(page.findViewById(R.id.ll_joinclass));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class);
        // After the unpaid answer returns, ll_status1 must still be visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_status1).getVisibility());

        // no gift bought yet: the gift sheet orders 3 places (type -2) and goes to WeChat Pay, unpaid
        tap(page.findViewById(R.id.tv_giving));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(sheet.findViewById(R.id.tv_3));
        // Three places at 99.0 each give 297.0, shown with a "¥" prefix and a "元" suffix.
        assertEquals("¥297.0元", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        tap(sheet.findViewById(R.id.btn_sure));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class);
        // The gift order is found by its type, -2, since the earlier class order is stored in the
        // same list.
        Model.Order gift = this.<List<Model.Order>>stored("orders").stream().filter(o -> o.type == -2).findFirst().get();
        assertEquals("3", gift.amount);
        // The stored price carries two decimals, "297.00", while the sheet showed one.
        assertEquals("297.00", gift.price);
        // No places are recorded while the gift order is still unpaid.
        assertTrue(this.<java.util.Map<String, Integer>>stored("gifts").isEmpty());

        // once WeChat's notice marks it paid, the page offers the share link for the places left
        server.store().payOrder(gift.order_num);
        // A fresh page is opened because the first one loaded its gift state before the order was
        // paid.
        ClassRoomDetailActivity again = openClass(ClassRoomDetailActivity.class, 2);
        waitFor(() -> "3".contentEquals(((TextView) again.findViewById(R.id.tv_dot_num)).getText()));
        tap(again.findViewById(R.id.tv_giving));
        View share = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(share).contains("您还可以赠送3位好友"));
        tap(share.findViewById(R.id.wechat_friend));
        // Sharing to a WeChat friend starts WXEntryActivity; nextStarted checks which activity was
        // started.
        nextStarted(WXEntryActivity.class);
    }

    /**
     * Set by openClass and read by the audio checks; it stays null in tests that never open a
     * class page.
     */
    MusicService.MyBinder binder;

    @After
    public void stopPlayer() {
        if (binder != null) binder.closeMedia(); // the bound service would outlive this test's screens
    }

    /** Opens a class page the way its callers do, with MusicService bound as the system would. */
    <T extends android.app.Activity> T openClass(Class<T> screen, int id) {
        // setupService creates the service, and its onBind result is cast to the app's binder type
        // so the test can query and close playback.
        binder = (MusicService.MyBinder) Robolectric.setupService(MusicService.class).onBind(null);
        // Registering the component makes the activity's bindService call receive this same
        // binder, so the page and the test share one player.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), binder);
        // Declares the lesson audio URL to ShadowMediaPlayer with a 60000 ms duration and a 10 ms
        // preparation delay, so a player given that source can prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cdn.media-host.example/media/lesson.wav"),
                new ShadowMediaPlayer.MediaInfo(60000, 10));
        // Both pages are started through UIHelper with the id turned into a String, and open then
        // builds the started activity.
        if (screen == ClassRoomDetailActivity.class) UIHelper.openClassDetailActivity(RuntimeEnvironment.getApplication(), id + "");
        else UIHelper.openClassDetailV2Activity(RuntimeEnvironment.getApplication(), id + "");
        return open(screen);
    }

    /** Types into the open CommentDialog (an EditText, then 发送) and sends. */
    static void send(String text) {
        // The dialog's content view has the input bar as its first child. In that bar, child 0
        // must be the EditText and child 1 the send button; another child order breaks the casts
        // and taps here.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText(text);
        tap(bar.getChildAt(1));
        settle();
    }

    /** Shows a tab of the class page and returns its fragment's view. */
    static View tab(ClassRoomDetailV2Activity detail, Class<? extends Fragment> cls, int index) {
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(index);
        // Settling after the page change lets the fragment attach and create its view before the
        // fragment manager is searched.
        settle();
        // Only the first fragment of the given type is returned, so a second instance of the same
        // class would be ignored.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Clicks the item at the adapter position of a laid-out list. */
    static void click(View list, int position) {
        // A child id of 0 tells the three-argument click to press the item view itself.
        click(list, position, 0);
    }

    static void click(View list, int position, int childId) {
        RecyclerView rv = (RecyclerView) list;
        // The holder is null until the list has bound that position, so clicking waits for it
        // rather than failing at once.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
        settle();
    }
}
