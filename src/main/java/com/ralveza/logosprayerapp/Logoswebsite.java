/*
 * Shows a remote page in an embedded WebView with JavaScript enabled. Downloads are handed to
 * whatever app handles a view intent for the URL. An action-bar menu closes this screen and opens
 * another one. onCreate assigns the layout views to the fields that the inner client later reads:
 * the client shows the progress bar when a link is followed inside the view, and hides both the
 * bar and the text view once a page finishes. onPause checks whether another package's task is now
 * on top and, if so, ends the screen and the process.
 */
package com.ralveza.logosprayerapp;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

public class Logoswebsite extends ActionBarActivity {

    private WebView mWebView;
    private TextView mtextview;
    /**
     * Read by the inner client, so this and mtextview must be assigned in onCreate before any page
     * load starts.
     */
    private ProgressBar progress  ;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         Intent intent = getIntent();
         setContentView(R.layout.activity_logos_website);
         ActionBar actionBar = getSupportActionBar();
         // The up arrow is enabled here, and pressing it reaches onOptionsItemSelected, where its
         // id falls to the default branch.
         actionBar.setDisplayHomeAsUpEnabled(true);
         mtextview=(TextView) findViewById(R.id.textviewlogoswebsite) ;
         mWebView = (WebView) findViewById(R.id.activity_main_webview);
         progress = (ProgressBar) findViewById(R.id.progressBar);
         WebSettings webSettings = mWebView.getSettings();
         webSettings.setJavaScriptEnabled(true);
         // The client is installed before loadUrl so that the first page's finish callback already
         // hides the text view and progress bar.
         mWebView.setWebViewClient(new myWebViewClient());
         mWebView.loadUrl("http://prayer-house.example/voice-page.html");
         // The WebView does not save downloads itself: each download URL is wrapped in an
         // ACTION_VIEW intent so that another app opens it.
         mWebView.setDownloadListener(new DownloadListener() {// listens to file downloads from webview
             @Override
             public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                 Intent i = new Intent(Intent.ACTION_VIEW);//create an intent with view event
                 i.setData(Uri.parse(url));//pass download url
                 startActivity(i);
             }
         });

     }

    /**
     * Non-static inner class, so it can reach the activity's progress and mtextview fields
     * directly.
     */
    public class myWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view,url, favicon);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progress.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progress.setVisibility(View.GONE);
            mtextview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause () {
        // The result is not used here, because the check itself already ends the screen and
        // process when another app is on top.
        boolean isinBackground = isApplicationSentToBackground(this); // check if App is in background
        if (isinBackground) {
        }
        super.onPause();
    }
    /** Checks if the application is being sent in the background (i.e behind
     * another application's Activity). */
    public boolean isApplicationSentToBackground (final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);// get list of Apps running
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;// get the top most running App
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                finish();                           //close the app
                System.exit(0);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_logos_website, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item finishes this activity before starting its target, so pressing back in
        // the target does not return here. For example, Map_Info opens info and Picture_Info opens
        // info1. Other ids, including the up arrow, go to the superclass.
        switch (item.getItemId())
        {
            case R.id.Director_desk:
                finish();
                openDirectordesk();
                return true;

            case R.id.Schedule_Info:
                finish();
                openScheduleinfo();
                return  true;

            case R.id.Map_Info:
                finish();
                openMoreInfo();
                return  true;

            case R.id.Help:
                finish();
                openHelp();
                return true;

            case R.id.Divine_MercyChaplet:
                finish();
                openReciteChaplet();
                return true;

            case R.id.Divine_Mercy:
                finish();
                openDivineMercy();
                return true;

            case R.id.Daily_Prayers:
                finish();
                openDailyPrayers();
                return true;

            case R.id.ICU_Prayer:
                finish();
                openICUPrayer();
                return true;

            case R.id.Pope_LeoXIII:
                finish();
                openPopeLeoXIII();

                return true;
            case R.id.Holy_Rosary:
                finish();
                openHolyRosary();
                return true;
            case R.id.Picture_Info:
                finish();
                opencontactInfo();
                return true;
            case R.id.cometomenovenainfo:
                finish();
                openComeToMeNovena();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }


    }
    /**
     * Each open helper starts one activity through an explicit intent with no extras; closing this
     * screen is left to onOptionsItemSelected.
     */
    private void openHelp() {
        Intent intent1 = new Intent(this,Help.class);
        startActivity(intent1);
    }

    private void openDivineMercy() {
        Intent intent1 = new Intent(this,DisplayMessageActivity.class);
        startActivity(intent1);
    }
    private void openReciteChaplet() {
        Intent intent1 = new Intent(this,ReciteChaplet.class);
        startActivity(intent1);
    }
    private void openComeToMeNovena() {
        Intent intent1 = new Intent(this,CometomeNovena.class);
        startActivity(intent1);
    }


    private void openHolyRosary() {
        Intent intent1 = new Intent(this,HolyRosary.class);
        startActivity(intent1);
    }

    private void openDirectordesk() {
        Intent intent1 = new Intent(this,Logosdetails1.class);
        startActivity(intent1);
    }
    private void openScheduleinfo() {
        Intent intent1 = new Intent(this,Schedule.class);
        startActivity(intent1);
    }
    private void opencontactInfo() {
        Intent intent1 = new Intent(this,info1.class);
        startActivity(intent1);
    }
    private void openMoreInfo() {
        Intent intent1 = new Intent(this,info.class);
        startActivity(intent1);
    }
    private void openDailyPrayers() {
        Intent intent2 = new Intent(this, SecondScreenActivity.class);
        startActivity(intent2);
    }
    private void openICUPrayer() {
        Intent intent1 = new Intent(this,ThridScreenActivity.class);
        startActivity(intent1);
    }
    private void openPopeLeoXIII() {
        Intent intent1 = new Intent(this,FourthScreenActivity.class);
        startActivity(intent1);
    }
}
