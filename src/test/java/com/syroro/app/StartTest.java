/*
 * Checks the launch paths. The first InitActivity start leads to the guide, whose last page opens
 * MainActivity and finishes the guide. A second start leads to the welcome screen and then
 * MainActivity, whose bottom bar is tapped through each tab. current() settles the looper before
 * reading the fragment in main_container, so each check sees the committed switch.
 */
package com.syroro.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.syroro.app.fragment.FindFragment;
import com.syroro.app.fragment.HomeClassRoomListFragment;
import com.syroro.app.fragment.HomePageFragmentV2;
import com.syroro.app.fragment.QaskFragmentV2;
import com.syroro.app.ui.GuideActivity;
import com.syroro.app.ui.InitActivity;
import com.syroro.app.ui.MainActivity;
import com.syroro.app.ui.WelcomeActivity;
import com.syroro.app.ui.account.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: InitActivity → Guide (first run) or Welcome → MainActivity with its five tabs. */
public class StartTest extends AppTestSupport {

    @Test
    public void firstRunOpensTheGuideWhoseLastPageOpensMain() {
        Robolectric.buildActivity(InitActivity.class).setup();
        GuideActivity guide = open(GuideActivity.class);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Page index 3 is the guide's last page, the one holding guide4.
        settle();
        guide.findViewById(R.id.guide4).performClick();
        nextStarted(MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunsOpenWelcomeThenMainWithItsTabs() {
        Robolectric.buildActivity(InitActivity.class).setup();
        // Takes the guide's start off the queue, so that what follows is the activity the second
        // launch starts; the first launch is also what makes the second one skip the guide.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(InitActivity.class).setup();
        open(WelcomeActivity.class);
        // The welcome screen does not start MainActivity at once, so the test waits until a start
        // is queued.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = open(MainActivity.class);
        settle();
        // Home is the fragment shown before any tab is tapped.
        assertTrue(current(main) instanceof HomePageFragmentV2);
        main.findViewById(R.id.nav_item_qask).performClick();
        assertTrue(current(main) instanceof QaskFragmentV2);
        main.findViewById(R.id.nav_item_question).performClick();
        assertTrue(current(main) instanceof FindFragment);
        main.findViewById(R.id.nav_item_explore).performClick();
        assertTrue(current(main) instanceof HomeClassRoomListFragment);

        // Me asks for login while nobody is logged in
        main.findViewById(R.id.nav_item_me).performClick();
        nextStarted(LoginActivity.class);
    }

    private static Fragment current(MainActivity main) {
        settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
