/*
 * Shows a splash layout with the action bar hidden, then starts MyActivity from a background
 * thread after a 1200 ms sleep. onPause finishes the splash, so it never stays in the back stack,
 * and isFinishing() then stops a late launch.
 */
package com.ralveza.logosprayerapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

public class IntroSplashScreen extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_splash_screen);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        // The sleep runs on its own thread, so the UI thread is free to draw the splash during the
        // wait.
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    sleep(1200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Placed in finally, so an interrupted sleep still leads to MyActivity, unless
                    // the splash was left (Home or Back) during the wait.
                    if (!isFinishing()) {
                        Intent myactivity = new Intent(IntroSplashScreen.this,
                                MyActivity.class);
                        startActivity(myactivity);
                    }

                }
            }
        };
        timerThread.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // This also runs when MyActivity comes to the front, which removes the splash once it has
        // done its job.
        finish();
    }
}
