/*
 * Checks the options menus and the Up arrow across the app's screens. TARGETS maps each menu item
 * id to the activity that item must start, and WITH_MENU lists the screens that build a menu. For
 * each of those screens, the menu test fills a RoboMenu, expects every target except the screen
 * itself, selects each item and checks the intent it started. upReturnsHome checks that each
 * listed screen shows the Up arrow and that its parent intent names MyActivity.
 */
package com.ralveza.logosprayerapp;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Each menu id and the screen it opens. */
    private static final Map<Integer, Class<? extends Activity>> TARGETS = new LinkedHashMap<>();

    static {
        TARGETS.put(R.id.Director_desk, Logosdetails1.class);
        TARGETS.put(R.id.Schedule_Info, Schedule.class);
        TARGETS.put(R.id.Picture_Info, info1.class);
        TARGETS.put(R.id.Map_Info, info.class);
        TARGETS.put(R.id.Divine_Mercy, DisplayMessageActivity.class);
        TARGETS.put(R.id.Holy_Rosary, HolyRosary.class);
        TARGETS.put(R.id.Divine_MercyChaplet, ReciteChaplet.class);
        TARGETS.put(R.id.Daily_Prayers, SecondScreenActivity.class);
        TARGETS.put(R.id.ICU_Prayer, ThridScreenActivity.class);
        TARGETS.put(R.id.Pope_LeoXIII, FourthScreenActivity.class);
        TARGETS.put(R.id.Logos_voice, Logoswebsite.class);
        TARGETS.put(R.id.Help, Help.class);
        TARGETS.put(R.id.cometomenovenainfo, CometomeNovena.class);
    }

    /**
     * These are the screens that build an options menu; none of the RawTextActivity screens are in
     * this list.
     */
    private static final List<Class<? extends AppCompatActivity>> WITH_MENU = Arrays.asList(
            MyActivity.class, SolveAllProblems.class, Logosdetails1.class, Schedule.class,
            FourthScreenActivity.class, HolyRosary.class, ReciteChaplet.class, Logoswebsite.class, Help.class);

    @Test
    public void eachMenuHoldsTheOtherScreensAndOpensThem() {
        // The song is registered because MyActivity is among the screens that get built.
        AppHost.registerSong();
        for (Class<? extends AppCompatActivity> screen : WITH_MENU) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            RoboMenu menu = new RoboMenu(activity);
            // The activity's own menu creation fills the RoboMenu, so its items can be read and
            // selected one by one.
            activity.onCreateOptionsMenu(menu);

            // The expected ids are all of TARGETS minus the ids that lead back to this screen. For
            // Schedule, Schedule_Info is removed, which leaves twelve of the thirteen; for
            // MyActivity, nothing maps to it, so all thirteen are expected.
            Set<Integer> expected = new HashSet<>(TARGETS.keySet());
            TARGETS.forEach((id, target) -> {
                if (target == screen) {
                    expected.remove(id);
                }
            });
            Set<Integer> ids = new HashSet<>();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                ids.add(item.getItemId());
                // Each item must be reported as handled.
                assertTrue(activity.onOptionsItemSelected(item));
                // The message names the screen and the item title, so a failure points to the
                // exact pair; getNextStartedActivity removes the intent it returns.
                assertEquals(screen.getSimpleName() + " " + item.getTitle(), TARGETS.get(item.getItemId()).getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                // Every screen except home finishes when its menu opens another screen.
                assertEquals(screen != MyActivity.class, activity.isFinishing());
            }
            // Comparing sets catches both missing and extra items in one check.
            assertEquals(screen.getSimpleName(), expected, ids);
        }
    }

    @Test
    public void upReturnsHome() {
        // This list includes the RawTextActivity subclasses, which turn on home-as-up in their
        // onCreate.
        List<Class<? extends AppCompatActivity>> withUp = Arrays.asList(
                SolveAllProblems.class, Logosdetails1.class, Schedule.class, FourthScreenActivity.class,
                HolyRosary.class, ReciteChaplet.class, Logoswebsite.class, Help.class, DisplayMessageActivity.class,
                SecondScreenActivity.class, ThridScreenActivity.class, CometomeNovena.class, info.class, info1.class);
        for (Class<? extends AppCompatActivity> screen : withUp) {
            AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
            // This checks the DISPLAY_HOME_AS_UP bit in the action bar's display options.
            assertTrue(screen.getSimpleName(),
                    (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            // Up is handled only where the manifest names a parent; Robolectric's task manager then
            // records nothing, so the parent intent that Up navigates to is what is checked.
            assertTrue(screen.getSimpleName(), shadowOf(activity).clickMenuItem(android.R.id.home));
            assertEquals(MyActivity.class.getName(),
                    activity.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }
}
