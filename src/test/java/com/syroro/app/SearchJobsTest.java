/*
 * Drives the search screens through their UI against the stub server and checks started intents,
 * toasts and the saved history. Each test opens a fresh MainActivity, taps the title bar's search
 * icon and works from the SearchActivity it starts. The first test covers the search screen's hot
 * words and history; the second covers the result screen's four tabs, their "more" lists and
 * repeated queries. view() and tab() find a tab by fragment class among the result screen's
 * fragments and read its texts.
 */
package com.syroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.syroro.app.db.DbSearchUtil;
import com.syroro.app.fragment.search.ClassSearchFragment;
import com.syroro.app.fragment.search.ProfessorSearchFragment;
import com.syroro.app.fragment.search.QuestionSearchFragment;
import com.syroro.app.fragment.search.SynthesizeSearchFragment;
import com.syroro.app.ui.MainActivity;
import com.syroro.app.ui.SearchActivity;
import com.syroro.app.ui.SearchResultV2;
import com.syroro.app.ui.account.PersonalActivityV2;
import com.syroro.app.ui.classroom.ClassRoomDetailActivity;
import com.syroro.app.ui.question.QuestionDetailActivity;
import com.syroro.app.ui.search.SearchClassRoomActivity;
import com.syroro.app.ui.search.SearchProfessorActivity;
import com.syroro.app.ui.search.SearchQuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stub.server.Model;

/** Search from Home — hot words, history, and the four result tabs. */
public class SearchJobsTest extends AppTestSupport {

    @Before
    public void emptyHistory() {
        // History is emptied before each test, so that the counts of 1 and 2 asserted below start
        // from zero.
        DbSearchUtil.getInstance().deleteAll();
    }

    private SearchActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((ViewGroup) main.findViewById(R.id.nav_title_bar)).getChildAt(1).performClick();   // the search icon
        return open(SearchActivity.class);
    }

    @Test
    public void hotWordsAndHistory_emptyQueryIsNotSearched_chipSearchesAgain_clearEmptiesIt() throws Exception {
        // Three searches are sent straight to the stub server, 合同 twice and 婚姻 once; the hot-word
        // list is then expected to hold both words, with 合同 as row 0 below.
        post("search/getSearchResultList.html", "search_key", "合同");
        post("search/getSearchResultList.html", "search_key", "合同");
        post("search/getSearchResultList.html", "search_key", "婚姻");
        SearchActivity search = openSearch();
        View hot = search.findViewById(R.id.recyclerView);
        waitFor(() -> rows(hot).contains("婚姻"));
        assertTrue(rows(hot).contains("合同"));

        // An empty box gives only a toast and no started activity, and, as the later count of 1
        // shows, no history entry.
        click(search.findViewById(R.id.search_bt));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.et_search)).setText("律师");
        click(search.findViewById(R.id.search_bt));
        assertEquals("律师", nextStarted(SearchResultV2.class).getStringExtra("search_content"));
        // The same query a second time still leaves one history entry, so a repeated word is not
        // stored twice.
        click(search.findViewById(R.id.search_bt));
        nextStarted(SearchResultV2.class);
        assertEquals(1, DbSearchUtil.getInstance().queryDownAll().size());

        clickRow(hot, 0);   // a hot word searches and is kept too
        assertEquals("合同", nextStarted(SearchResultV2.class).getStringExtra("search_content"));

        // A new search screen reloads the history, now 律师 and the hot word 合同, with 律师 as the
        // first chip.
        SearchActivity again = openSearch();
        ViewGroup chips = (ViewGroup) again.findViewById(R.id.laybe_searchHistory);
        assertEquals(2, chips.getChildCount());
        // The chip click alone is not checked for a started activity; the search button pressed
        // after it sends the chip's word.
        chips.getChildAt(0).performClick();
        click(again.findViewById(R.id.search_bt));
        assertEquals("律师", nextStarted(SearchResultV2.class).getStringExtra("search_content"));

        // Clearing asks first; the dialog's positive button empties both the chips on screen and
        // the stored history.
        click(again.findViewById(R.id.tv_clear));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, chips.getChildCount());
        assertTrue(DbSearchUtil.getInstance().queryDownAll().isEmpty());
    }

    @Test
    public void resultTabsListWhatMatches_moreLinksAndRowsOpen_searchingAgainRefreshesEveryTab() throws Exception {
        // Posts a question (user 5, type 3) to the stub server, so that one question matches 劳动.
        post("question/askQuestion.html", "user_id", "5", "content", "劳动合同到期不续签有补偿吗", "type", "3");
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("劳动");
        click(search.findViewById(R.id.search_bt));
        SearchResultV2 result = open(SearchResultV2.class);
        // Results arrive asynchronously, so the test waits for the posted question in the combined
        // tab before reading the other tabs.
        waitFor(() -> tab(result, SynthesizeSearchFragment.class).contains("劳动合同到期不续签有补偿吗"));
        List<String> all = tab(result, SynthesizeSearchFragment.class);
        // The lawyer's name is looked up in the joined list text, so it matches even inside a
        // longer row text.
        assertTrue(all.toString(), all.contains("劳动合同十讲") && all.toString().contains("王建国"));
        assertTrue(tab(result, ClassSearchFragment.class).contains("劳动合同十讲"));
        // 婚姻财产那些事 does not contain 劳动, so the course tab must leave it out.
        assertFalse(tab(result, ClassSearchFragment.class).contains("婚姻财产那些事"));
        assertTrue(tab(result, ProfessorSearchFragment.class).toString().contains("王建国"));
        assertTrue(tab(result, QuestionSearchFragment.class).contains("劳动合同到期不续签有补偿吗"));

        clickRow(view(result, QuestionSearchFragment.class).findViewById(R.id.recyclerView), 0);
        QuestionDetailActivity question = open(QuestionDetailActivity.class);
        waitFor(() -> texts(question.getWindow().getDecorView()).contains("劳动合同到期不续签有补偿吗"));

        // the combined tab's "more" links list the whole section
        View synth = view(result, SynthesizeSearchFragment.class);
        // Each "more" link on the combined tab opens its own list screen, and the test waits for
        // that screen's rows.
        click(synth.findViewById(R.id.class_more_tv));
        SearchClassRoomActivity classes = open(SearchClassRoomActivity.class);
        waitFor(() -> rows(classes.findViewById(R.id.recyclerView)).contains("劳动合同十讲"));
        clickRow(classes.findViewById(R.id.recyclerView), 0);
        // The first course row opens its detail with classId "1", passed as a string extra.
        assertEquals("1", nextStarted(ClassRoomDetailActivity.class).getStringExtra("classId"));
        click(synth.findViewById(R.id.personal_more_tv));
        SearchProfessorActivity lawyers = open(SearchProfessorActivity.class);
        waitFor(() -> rows(lawyers.findViewById(R.id.recyclerView)).toString().contains("王建国"));
        click(synth.findViewById(R.id.question_more_tv));
        SearchQuestionActivity questions = open(SearchQuestionActivity.class);
        waitFor(() -> rows(questions.findViewById(R.id.recyclerView)).contains("劳动合同到期不续签有补偿吗"));

        // a new query from the result screen reaches every tab
        ((EditText) result.findViewById(R.id.et_search)).setText("婚姻");
        result.findViewById(R.id.search_bt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));   // the tabs reload 200 ms later
        waitFor(() -> tab(result, ClassSearchFragment.class).contains("婚姻财产那些事"));
        // The previous query's course is gone, so the tab's list was replaced rather than appended
        // to.
        assertFalse(tab(result, ClassSearchFragment.class).contains("劳动合同十讲"));
        waitFor(() -> tab(result, SynthesizeSearchFragment.class).contains("婚姻财产那些事"));
        assertFalse(tab(result, SynthesizeSearchFragment.class).contains("劳动合同到期不续签有补偿吗"));   // no question matches
        assertFalse(tab(result, QuestionSearchFragment.class).contains("劳动合同到期不续签有补偿吗"));
        assertTrue(tab(result, ProfessorSearchFragment.class).toString().contains("王建国"));

        // The first lawyer row opens that lawyer's page, which shows the name once loaded.
        clickRow(view(result, ProfessorSearchFragment.class).findViewById(R.id.recyclerView), 0);
        PersonalActivityV2 lawyer = open(PersonalActivityV2.class);
        waitFor(() -> texts(lawyer.getWindow().getDecorView()).toString().contains("王建国"));

        // a lawyer with no price set, in the row that showed a price before: the button asks for nothing
        this.<List<Model.Auth>>stored("auths").stream().filter(a -> a.user_id == 2).findFirst().get().price = null;
        ((EditText) result.findViewById(R.id.et_search)).setText("上海");
        // A third query rebuilds the lawyer tab from the stored records, now including the changed
        // one, and 提问 is expected among its texts.
        result.findViewById(R.id.search_bt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        waitFor(() -> tab(result, ProfessorSearchFragment.class).toString().contains("李静"));
        assertTrue(tab(result, ProfessorSearchFragment.class).contains("提问"));
    }

    /** Clicks after a looper turn: ButterKnife's debouncing takes one click per turn. */
    private static void click(View v) {
        settle();
        v.performClick();
    }

    /**
     * Scans the result screen's fragments for the first one of the given class and returns its
     * view; a missing tab fails the test with an AssertionError naming the class.
     */
    private static View view(SearchResultV2 result, Class<? extends Fragment> cls) {
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** The tab's texts, its lists laid out in full. */
    private static List<String> tab(SearchResultV2 result, Class<? extends Fragment> cls) {
        return rows(view(result, cls));
    }
}
