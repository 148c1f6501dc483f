/*
 * Robolectric tests of the home screen, MyActivity, and of the splash screen that opens it. Before
 * each test, openHome starts the stub web server, registers the song's length and builds a set-up
 * home activity, kept both as the controller homeScreen and as home. Tests click views or step the
 * controller through its lifecycle, then read the outcome from shadows: the next started intent,
 * the media player's state and the latest toast. Results that the app's background threads post
 * back are reached through AppHost.await or AppHost.joinThreadsOf, which both run the main looper
 * so the posted work reaches the views.
 */
package com.ralveza.logosprayerapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import webhosts.WebHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The controller is kept so that tests can move this same activity through pause, stop,
     * restart and resume.
     */
    private ActivityController<MyActivity> homeScreen;
    private MyActivity home;

    @Before
    public void openHome() throws Exception {
        // WebHosts.serve ignores a BindException, so calling it before every test reuses a server
        // that an earlier test in this JVM already started.
        WebHosts.serve();
        // This must come before setup, so that the song's data source already has media info when
        // the activity is created.
        AppHost.registerSong();
        homeScreen = Robolectric.buildActivity(MyActivity.class).setup();
        home = homeScreen.get();
    }

    @Test
    public void splashHidesItsBarWaitsThenOpensHomeAndLeavesOnPause() throws Exception {
        // setup runs create, start and resume, so the splash is fully shown when the checks begin.
        ActivityController<IntroSplashScreen> splash = Robolectric.buildActivity(IntroSplashScreen.class).setup();
        assertFalse(splash.get().getSupportActionBar().isShowing());
        // Nothing is started yet, because the hand-off happens on the splash's own thread.
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        // This waits up to ten seconds for each thread whose class is nested in IntroSplashScreen,
        // then idles the main looper so that the start it posted takes effect.
        AppHost.joinThreadsOf(IntroSplashScreen.class);
        assertEquals(MyActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // The test requires that pausing the splash finishes it.
        splash.pause();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void homeShowsTheWelcomeText() throws Exception {
        // The expected text is read from the same raw resource, so an edit to the text file does
        // not break the test.
        assertEquals(AppHost.raw(R.raw.introduction), text(R.id.introductiontxt));
    }

    @Test
    public void audioButtonsSwapAndDriveThePlayer() {
        View start = home.findViewById(R.id.audiostartbutton);
        View stop = home.findViewById(R.id.audiostopbutton);
        View pause = home.findViewById(R.id.audiopausebutton);

        // After start, start hides and both stop and pause show.
        start.performClick();
        assertTrue(home.player.isPlaying());
        assertEquals(View.INVISIBLE, start.getVisibility());
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertEquals(View.VISIBLE, pause.getVisibility());

        // Pause toggles: the first click pauses the player and the second resumes it.
        pause.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(home.player).getState());
        pause.performClick();
        assertTrue(home.player.isPlaying());

        stop.performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(home.player).getState());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.INVISIBLE, stop.getVisibility());
        assertEquals(View.INVISIBLE, pause.getVisibility());

        // a page button resets the player: back home, only start shows; a paused song keeps pause
        start.performClick();
        home.findViewById(R.id.HomeHolyRosary).performClick();
        // This is the lifecycle path of leaving for another screen and coming back to home.
        homeScreen.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.INVISIBLE, stop.getVisibility());
        assertEquals(View.INVISIBLE, pause.getVisibility());
        start.performClick();
        // This advances the looper clock by 300 ms of the 1500 ms song, so the song is paused
        // partway through rather than at its start.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        pause.performClick();
        homeScreen.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, pause.getVisibility());
    }

    @Test
    public void announcementsComeFromTheWebAndAFailedReadLeavesTheText() throws Exception {
        // The announcement arrives from a background fetch. await idles the main looper every 20
        // ms until the text starts with "Announcements", and fails after ten seconds.
        AppHost.await(() -> text(R.id.annoucementtxt).startsWith("Announcements"));
        assertEquals(AppHost.served("app-host.example/prayerapp/Annoucements/Annoucements.txt"),
                text(R.id.annoucementtxt));

        // withEmptyHosts points http.proxyPort at a server with an empty directory, so every
        // request gets a 404, and restores the port afterwards. The activity is built and its
        // threads joined inside the call, so its fetch runs while the port still points at the
        // empty server.
        MyActivity offline = AppHost.withEmptyHosts(() -> {
            MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
            AppHost.joinThreadsOf(MyActivity.class);
            return activity;
        });
        assertEquals(home.getString(R.string.no_announcements),
                ((TextView) offline.findViewById(R.id.annoucementtxt)).getText().toString());
    }

    @Test
    public void eachHomeButtonResetsThePlayerAndOpensItsScreen() {
        // Each row pairs a home view id with the activity class its click must start.
        Object[][] buttons = {
                {R.id.solveallproblemstxt, SolveAllProblems.class},
                {R.id.HomeDivinemercychaplet, ReciteChaplet.class},
                {R.id.HomeDivinemercynovena, DisplayMessageActivity.class},
                {R.id.HomeDailyPrayers, SecondScreenActivity.class},
                {R.id.HomeICUprayers, ThridScreenActivity.class},
                {R.id.HomePopeLeoXIII, FourthScreenActivity.class},
                {R.id.HomeHolyRosary, HolyRosary.class},
                {R.id.HomeWayofthecross, info1.class},
                {R.id.HomeCometomeNovena, CometomeNovena.class},
                {R.id.homeschedule, Schedule.class},
                {R.id.homelogoswebsite, Logoswebsite.class},
        };
        for (Object[] button : buttons) {
            // Playback is started first, so the IDLE check shows that the button's own click reset
            // the player.
            home.findViewById(R.id.audiostartbutton).performClick();
            home.findViewById((Integer) button[0]).performClick();
            assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(home.player).getState());
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent from its own click.
            assertEquals(((Class<?>) button[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void smsButtonsHandTheSmsAppTheirMessageOrToastWhenThereIsNone() {
        home.findViewById(R.id.homesmsbutton).performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, request.getAction());
        assertEquals("vnd.android-dir/mms-sms", request.getType());
        assertEquals("00915550100100", request.getStringExtra("address"));
        assertTrue(request.getStringExtra("sms_body").contains("PRAYER REQUEST"));
        // Sending a prayer request finishes the home screen.
        assertTrue(home.isFinishing());

        // A fresh activity is built because home is already finishing.
        MyActivity other = Robolectric.buildActivity(MyActivity.class).setup().get();
        other.findViewById(R.id.homesmslinkbutton).performClick();
        Intent link = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(" ", link.getStringExtra("address"));
        assertTrue(link.getStringExtra("sms_body").contains("To download 'Prayer House' App"));

        // With checkActivities(true), startActivity throws ActivityNotFoundException when no
        // activity resolves the intent, as on a device without an SMS app. The test then expects a
        // toast, and the screen stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity noSmsApp = Robolectric.buildActivity(MyActivity.class).setup().get();
        noSmsApp.findViewById(R.id.homesmsbutton).performClick();
        assertEquals("SMS faild, please try again later.", ShadowToast.getTextOfLatestToast());
        assertFalse(noSmsApp.isFinishing());
    }

    /**
     * Returns the text of a TextView on home as a String.
     */
    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
