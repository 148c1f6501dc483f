/*
 * Checks the content screens other than home. Each test builds an activity with Robolectric and
 * compares what its views show against raw resources, files served by the stub, or the shadow's
 * records. SolveAllProblems is checked for scrolling and onward links, Schedule against the stub
 * web hosts both with files and with empty hosts, and the website screen through its
 * ShadowWebView's client and download listener.
 */
package com.ralveza.logosprayerapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import webhosts.WebHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void textScreensShowTheirRawTexts() throws Exception {
        // Each row holds an activity class, a TextView id and a raw resource id. A screen with
        // several texts appears once per text, Logosdetails1 twice and FourthScreenActivity three
        // times, and is built anew for each row.
        Object[][] screens = {
                {Logosdetails1.class, R.id.directormessagetxt, R.raw.directormessage},
                {Logosdetails1.class, R.id.assistantdirectormessagetxt, R.raw.assistantdirectormessage},
                {Help.class, R.id.helptxt, R.raw.help},
                {HolyRosary.class, R.id.theholyrosarytxt, R.raw.theholyrosary},
                {ReciteChaplet.class, R.id.divinemercychapletrosarytxt, R.raw.divinemercychapletrosary},
                {FourthScreenActivity.class, R.id.popeleoxiiitxt1, R.raw.popeleoxiii1},
                {FourthScreenActivity.class, R.id.popeleoxiiitxt2, R.raw.popeleoxiii2},
                {FourthScreenActivity.class, R.id.popeleoxiiitxt3, R.raw.popeleoxiii3},
                {DisplayMessageActivity.class, R.id.divinemercynovenatxt, R.raw.divinemercynovena},
                {SecondScreenActivity.class, R.id.dailyprayerstxt, R.raw.dailyprayers},
                {ThridScreenActivity.class, R.id.spiritualicutxt, R.raw.spiritualicu},
                {CometomeNovena.class, R.id.cometomenovenatxt, R.raw.cometomenovena},
                {info.class, R.id.infotxt, R.raw.info},
                {info1.class, R.id.info1txt, R.raw.info1},
        };
        for (Object[] screen : screens) {
            // The cast is unchecked because the row holds Objects.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            assertEquals(AppHost.raw((Integer) screen[2]), text(activity, (Integer) screen[1]));
        }
    }

    @Test
    public void solveAllProblemsScrollsToItsSectionsAndLeadsOn() throws Exception {
        Activity activity = Robolectric.buildActivity(SolveAllProblems.class).setup().get();
        ScrollView scroll = activity.findViewById(R.id.activity_solve_all_problems_scrollView);
        // Each row holds the link that scrolls, the section's text view, the view that scrolls
        // back to top, and the section's raw resource.
        int[][] sections = {
                {R.id.solveallproblemstxt01, R.id.solveallproblemstxt1, R.id.top01, R.raw.solveallproblems1},
                {R.id.solveallproblemstxt02, R.id.solveallproblemstxt2, R.id.top02, R.raw.solveallproblems2},
                {R.id.solveallproblemstxt06, R.id.solveallproblemstxt3, R.id.top03, R.raw.solveallproblems3},
        };
        for (int[] section : sections) {
            assertEquals(AppHost.raw(section[3]), text(activity, section[1]));
            View link = activity.findViewById(section[0]);
            link.performClick();
            // The click also starts a TranslateAnimation on the link itself.
            assertTrue(link.getAnimation() instanceof TranslateAnimation);
            // Idling the main looper runs the scroll that the click left queued.
            ShadowLooper.idleMainLooper();
            int top = activity.findViewById(section[1]).getTop();
            // a ScrollView stops where its content ends, which the short last section may not reach
            int range = scroll.getChildAt(0).getHeight()
                    - (scroll.getHeight() - scroll.getPaddingTop() - scroll.getPaddingBottom());
            // Because top is greater than zero, a scroll that never moved (scrollY 0) fails the
            // next check.
            assertTrue(top > 0);
            // Example: content 3000 px high in an 800 px scroll view with no padding gives a range
            // of 2200. A section at top 2500 therefore expects 2200, and one at top 1000 expects
            // 1000.
            assertEquals(Math.min(top, range), scroll.getScrollY());
            activity.findViewById(section[2]).performClick();
            ShadowLooper.idleMainLooper();
            // The top view brings the scroll back to 0 before the next section is tried.
            assertEquals(0, scroll.getScrollY());
        }

        // These links lead to other screens. Each pass builds a fresh SolveAllProblems, because
        // the click finishes the screen.
        Object[][] onward = {
                {R.id.solveallproblemstxt03, SecondScreenActivity.class},
                {R.id.solveallproblemstxt04, ThridScreenActivity.class},
                {R.id.solveallproblemstxt05, FourthScreenActivity.class},
        };
        for (Object[] link : onward) {
            Activity screen = Robolectric.buildActivity(SolveAllProblems.class).setup().get();
            screen.findViewById((Integer) link[0]).performClick();
            assertTrue(screen.isFinishing());
            assertEquals(((Class<?>) link[1]).getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void scheduleShowsTheBannerAndTextFromTheWebOrSaysNetworkServerIssues() throws Exception {
        WebHosts.serve();
        Activity activity = Robolectric.buildActivity(Schedule.class).setup().get();
        ImageView banner = activity.findViewById(R.id.scheduleimg);
        // The banner and the text load separately, so the test waits until both have arrived, for
        // up to ten seconds.
        AppHost.await(() -> banner.getDrawable() != null && !text(activity, R.id.scheduletxt).isEmpty());
        assertEquals(AppHost.served("www.prayerapp.example/Logosprayerapp/Schedule/schedule.txt"),
                text(activity, R.id.scheduletxt));
        // Once loading has ended, the latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Robolectric resets the toasts between tests, so null means this screen showed no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        Activity offline = AppHost.withEmptyHosts(() -> {
            Activity screen = Robolectric.buildActivity(Schedule.class).setup().get();
            // When the hosts answer 404, the toast text is the only sign the screen gives of the
            // failure.
            AppHost.await(() -> "Network Server issues".equals(ShadowToast.getTextOfLatestToast()));
            return screen;
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed banner fetch leaves the image view without a drawable.
        assertNull(((ImageView) offline.findViewById(R.id.scheduleimg)).getDrawable());
    }

    @Test
    public void websiteLoadsTheVoicePageFollowsLinksAndOpensDownloads() {
        Activity activity = Robolectric.buildActivity(Logoswebsite.class).setup().get();
        WebView web = activity.findViewById(R.id.activity_main_webview);
        ShadowWebView shadow = shadowOf(web);
        // On creation, the web view has loaded the voice page with JavaScript on.
        assertEquals("http://prayer-house.example/voice-page.html", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        View progress = activity.findViewById(R.id.progressBar);

        // ShadowWebView loads no page, so the test calls the client's onPageFinished itself; after
        // that, both the progress bar and the placeholder text are gone.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textviewlogoswebsite).getVisibility());

        String next = "http://prayer-house.example/next.html";
        // Returning true means the app loads the link in the same view itself and shows the
        // progress bar again.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, next));
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(next, shadow.getLastLoadedUrl());

        String file = "http://prayer-house.example/talk.mp3";
        // The arguments are the URL, user agent, content disposition, MIME type and length. The
        // app hands the URL to the viewer of a VIEW intent.
        shadow.getDownloadListener().onDownloadStart(file, "", "", "audio/mpeg", 1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file, view.getDataString());
    }

    /**
     * Returns the text of a TextView on the given activity as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
