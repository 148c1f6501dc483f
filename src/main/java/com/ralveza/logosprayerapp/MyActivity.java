/*
 * Runs the home screen. It shows an introduction read from a bundled raw file, fetches an
 * announcement text over HTTP on a background thread, and plays a bundled song through start, stop
 * and pause buttons whose visibility follows the player's state. The single MediaPlayer field is
 * shared by every handler: the navigation buttons and most menu helpers reset it before opening
 * another activity, onRestart shows the start button again when the player is idle at position
 * zero, and onDestroy releases it. Two buttons open a messaging app with prefilled text. The back
 * key and a check in onPause both finish the screen and end the process.
 */
package com.ralveza.logosprayerapp;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

public class MyActivity extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "com.example.prayerapp.MESSAGE";

    /**
     * Replaced by a fresh instance on every start click; in between it is usually in a reset state
     * with no data source.
     */
    MediaPlayer player; //To play audio
    ImageButton button1 ;   //audio start button
    ImageButton button2;//audio stop button
    ImageButton button3;//audio pause button
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);

        final ImageButton solveallproblemstxt =(ImageButton)findViewById(R.id.solveallproblemstxt);
        button1 = (ImageButton) findViewById(R.id.audiostartbutton);
        button2 = (ImageButton) findViewById(R.id.audiostopbutton);
        button3 = (ImageButton) findViewById(R.id.audiopausebutton);
        final Button mercychaplet =(Button)findViewById(R.id.HomeDivinemercychaplet);
        final Button mercynovena =(Button)findViewById(R.id.HomeDivinemercynovena);
        final Button dailyprayers =(Button)findViewById(R.id.HomeDailyPrayers);
        final Button ICUprayers =(Button)findViewById(R.id.HomeICUprayers);
        final Button popeleoXIII =(Button)findViewById(R.id.HomePopeLeoXIII);
        final Button holyrosarybtn =(Button)findViewById(R.id.HomeHolyRosary);
        final Button wayofthecrossbtn =(Button)findViewById(R.id.HomeWayofthecross);
        final Button cometomenovena =(Button)findViewById(R.id.HomeCometomeNovena);
        final Button schedulebtn =(Button)findViewById(R.id.homeschedule);

        // Only the start button begins visible. Start then hides itself and shows stop and pause,
        // and stop reverses that.
        button1.setVisibility(ImageButton.VISIBLE);//Ensures that AudioPlayer start button is visible
        button2.setVisibility(ImageButton.INVISIBLE);
        button3.setVisibility(ImageButton.INVISIBLE);

        // Fixes the screen to portrait whatever the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView introductiontxt = (TextView)findViewById(R.id.introductiontxt);
        introductiontxt.setText(readintroduction());//Set welcome message


        // Load the animation from xml files
        final Animation animTranslate = AnimationUtils.loadAnimation(this, R.anim.anim_translate);
        final Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);

        // Created and then reset at once, which leaves the player idle with no source, so nothing
        // plays until button1 builds a new one.
        player = MediaPlayer.create(this,R.raw.divinemercysong);
        player.reset();

        button2.setVisibility(ImageButton.INVISIBLE);//make stop button invisible
        button3.setVisibility(ImageButton.INVISIBLE);//make pause button invisible

        // Like each navigation handler, this resets the player first so the song does not keep
        // playing under the next screen. That also leaves the player at position 0, which
        // onRestart relies on.
        solveallproblemstxt.setOnClickListener(new View.OnClickListener() {//go to the solve all problems page
            @Override
            public void onClick(View v) {
                player.reset();

                // Go to the next page
                v.startAnimation(animAlpha);// Start the animation
                Intent intentchaplet = new Intent(MyActivity.this,SolveAllProblems.class);
                startActivity(intentchaplet);
            }
        });
        //Start audio when audio start button is clicked
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start the audio player and create it from raw directory
                player.release();//free the previous player before replacing it
                player= MediaPlayer.create(MyActivity.this,R.raw.divinemercysong);
                player.start();

                v.startAnimation(animTranslate);// Start the animation
                // Stop and pause become reachable only once a player is actually playing.
                button2.setVisibility(ImageButton.VISIBLE);
                button3.setVisibility(ImageButton.VISIBLE);
                button1.setVisibility(ImageButton.INVISIBLE);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {//stop button clicked, audio will stop
            @Override
            public void onClick(View v) {
                // A stopped player cannot simply be restarted. Hiding stop and pause here forces
                // the next play through button1, which creates a new player.
                player.stop();
                // Start the animation
                v.startAnimation(animTranslate);
                button1.setVisibility(ImageButton.VISIBLE);
                button2.setVisibility(ImageButton.INVISIBLE);
                button3.setVisibility(ImageButton.INVISIBLE);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {//pause button clicked, audio will pause
            @Override
            public void onClick(View v) {
                // Toggles the player: it pauses when playing and otherwise resumes from the paused
                // position. Both branches run the same fade animation.
                if (player.isPlaying()) {
                    player.pause();
                    // Start the animation
                    v.startAnimation(animAlpha);
                } else {
                    player.start();
                    // Start the animation
                    v.startAnimation(animAlpha);
                }
            }
        });
        mercychaplet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.reset();

                // Go to the next page
                v.startAnimation(animAlpha);// Start the animation
                Intent intentchaplet = new Intent(MyActivity.this,ReciteChaplet.class);
                startActivity(intentchaplet);

            }
        });
        mercynovena.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.reset();

                // Go to the next page
                v.startAnimation(animAlpha);// Start the animation
                Intent intentchaplet = new Intent(MyActivity.this,DisplayMessageActivity.class);
                startActivity(intentchaplet);

            }
        });
        dailyprayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.reset();

                // Go to the next page
                v.startAnimation(animAlpha);// Start the animation
                Intent intentchaplet = new Intent(MyActivity.this,SecondScreenActivity.class);
                startActivity(intentchaplet);

            }
        });
        ICUprayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.reset();

                // Go to the next page
                v.startAnimation(animAlpha);// Start the animation
                Intent intentchaplet = new Intent(MyActivity.this,ThridScreenActivity.class);
                startActivity(intentchaplet);

            }
        });
        popeleoXIII.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.reset();

                // Go to the next page
                v.startAnimation(animAlpha);// Start the animation
                Intent intentchaplet = new Intent(MyActivity.this,FourthScreenActivity.class);
                startActivity(intentchaplet);

            }
        });
        holyrosarybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.reset();

                v.startAnimation(animAlpha);// Start the animation
                Intent intentchaplet = new Intent(MyActivity.this,HolyRosary.class);
                startActivity(intentchaplet);

            }
        });
        // The target names are used as they stand, for example this button opens info1 and the
        // next one CometomeNovena.
        wayofthecrossbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.reset();

                v.startAnimation(animAlpha);// Start the animation
                Intent intentchaplet = new Intent(MyActivity.this,info1.class);
                startActivity(intentchaplet);

            }
        });
        cometomenovena.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.reset();

                v.startAnimation(animAlpha);// Start the animation
                Intent intentchaplet = new Intent(MyActivity.this,CometomeNovena.class);
                startActivity(intentchaplet);

            }
        });
        schedulebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.reset();

                v.startAnimation(animAlpha);// Start the animation
                Intent intentchaplet = new Intent(MyActivity.this,Schedule.class);
                startActivity(intentchaplet);

            }
        });
        //Send SMS Request
        // Capture buttons push
        Button startBtn = (Button) findViewById(R.id.homesmsbutton);
        // Both SMS buttons only open a messaging app; they send nothing themselves.
        startBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sendSMS();//method to send SMS
            }
        });
        //Send Link
        // Capture buttons push
        Button startBtn1 = (Button) findViewById(R.id.homesmslinkbutton);
        startBtn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sendSMSlink();//method to send the app link by SMS
            }
        });
        //read file online for any annoucements
        Thread thread = new Thread(){
            @Override
            public void run()
            {
                final String path = "http://app-host.example/prayerapp/Annoucements/Annoucements.txt";
                try {
                    URL u = new URL(path);
                    HttpURLConnection c = (HttpURLConnection) u.openConnection();
                    c.setRequestMethod("GET");
                    c.connect();
                    InputStream in = c.getInputStream();
                    final ByteArrayOutputStream bo = new ByteArrayOutputStream();

                    // Reads one byte at a time until read returns -1 at end of stream. toString
                    // later decodes all bytes at once with the platform default charset.
                    int i = in.read();
                    while (i != -1) {
                        bo.write(i);
                        i = in.read();
                    }
                    in.close();
                    // bo is final so the UI runnable can capture it; the runnable closes it after
                    // the text is set.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TextView text = (TextView) findViewById(R.id.annoucementtxt);
                            text.setText(bo.toString());
                            try {
                                bo.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                } catch (ProtocolException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }
        };
        thread.start();

        final Button logoswebBtn = (Button)findViewById(R.id.homelogoswebsite);
        logoswebBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.reset();

                // Go to the next page
                v.startAnimation(animAlpha);// Start the animation
                Intent intentchaplet = new Intent(MyActivity.this,Logoswebsite.class);
                startActivity(intentchaplet);

            }
        });

    }//OnCreate
    // method to send SMS
    protected void sendSMS() {// method to send SMS
        Log.i("Send SMS", "");

        Intent smsIntent = new Intent(Intent.ACTION_VIEW);

        smsIntent.setData(Uri.parse("smsto:"));
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address"  , new String ("00915550100100"));//contact number
        String textmessage = "NAME     -- <<your name>>  " + "\n\n" + "PLACE   -- <<sending place >> " + "\n\n" + "PRAYER REQUEST -- << details of prayer request >>  ";
        smsIntent.putExtra("sms_body",textmessage);
        smsIntent.putExtra("exit_on_sent",true);

        Intent intentmainpage = new Intent(this,MyActivity.class);//launch Main page
        startActivity(intentmainpage);
        try {
            startActivity(smsIntent);
            finish();
            Log.i("Finished sending SMS...", "");
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this,"SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
        }
    }// method to send SMS end
    // method to send SMS Link
    protected void sendSMSlink() {// method to send SMS Link
        // Follows the same order as sendSMS, but the address is a single space so the user picks
        // the recipient, and the body carries install instructions for the app.
        Log.i("Send SMS link", "");
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);

        smsIntent.setData(Uri.parse("smsto:"));
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address"  , new String (" "));

        String androidlink = "To download 'Prayer House' App please copy-paste the below link to Android 'CHROME' browser in your Smartphone " + "\n\n" +

                "  https://play.google.com/store/apps/details?id=com.example.prayerapp&hl=en " + "\n\n" + "  OR " + "\n\n"

                + " If you want to Download the App from 'Playstore', then; Go to Google 'Playstore app' and search with 'Prayer house'. Once the search reveals the app, download it to your smartphone ";

        smsIntent.putExtra("sms_body",androidlink);
        smsIntent.putExtra("exit_on_sent",true);

        Intent intentmainpage = new Intent(this,MyActivity.class);//launch Main page
        startActivity(intentmainpage);
        try {
            startActivity(smsIntent);
            finish();
            Log.i("Finished sending SMS...", "");
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this,"SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
        }
    }// method to send SMS link end



    /**
     * Copies the raw introduction resource into memory byte by byte and decodes it with the
     * default charset. On IOException it returns whatever was read so far, possibly an empty
     * string.
     */
    private String readintroduction(){
        InputStream inputStream = getResources().openRawResource(R.raw.introduction);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int i = inputStream.read();
            while( i != -1){
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();

        }catch( IOException e){
            e.printStackTrace();
        }
        return byteArrayOutputStream.toString();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user returns from a screen opened by a navigation button, the player was reset,
        // so it is not playing and sits at position 0, and the buttons go back to start-only. If
        // the song was paused at 30 seconds, the position is 30000, this branch is skipped, and
        // stop and pause stay visible.
        if (!player.isPlaying() && player.getCurrentPosition() == 0) {//the page buttons reset the player: show the start button again
            button1.setVisibility(ImageButton.VISIBLE);
            button2.setVisibility(ImageButton.INVISIBLE);
            button3.setVisibility(ImageButton.INVISIBLE);
        }
    }
    @Override
    protected void onDestroy() {
        // Releases the current player, after which the field must not be used again.
        player.release();
        super.onDestroy();
    }
    @Override
    public void onPause () {
        // As in the web screen, the check ends the activity and process itself when another
        // package's task is on top, so the flag is not needed here.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not simply pop this activity: it finishes it and calls System.exit(0), ending
        // the whole process.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            System.exit(0);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_activity_actions, menu1);
        return super.onCreateOptionsMenu(menu1);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.Director_desk:
                openDirectordesk();
                return true;

            case R.id.Schedule_Info:
                openScheduleinfo();
                return  true;

            case R.id.Map_Info:
                openMoreInfo();
                return  true;

            case R.id.Logos_voice:
                openLogosVoice();
                return true;

            case R.id.Help:
                openHelp();
                return true;

            case R.id.Divine_MercyChaplet:
                openReciteChaplet();
                return true;

            case R.id.Divine_Mercy:
                openDivineMercy();
                return true;

            case R.id.Daily_Prayers:
                openDailyPrayers();
                return true;

            case R.id.ICU_Prayer:
                openICUPrayer();
                return true;

            case R.id.Pope_LeoXIII:
                openPopeLeoXIII();

                return true;
            case R.id.Holy_Rosary:
                openHolyRosary();
                return true;
            case R.id.Picture_Info:
                opencontactInfo();
                return true;
            case R.id.cometomenovenainfo:
                openComeToMeNovena();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }


    }
    private void openLogosVoice() {
        Intent intent1 = new Intent(this,Logoswebsite.class);
        startActivity(intent1);
    }

    /**
     * Each helper resets the player before starting its target, so audio stops and onRestart later
     * restores the start button.
     */
    private void openHelp() {
        player.reset();
        Intent intent1 = new Intent(this,Help.class);
        startActivity(intent1);
    }
    private void openReciteChaplet() {
        player.reset();
        Intent intent1 = new Intent(this,ReciteChaplet.class);
        startActivity(intent1);
    }
    private void openComeToMeNovena() {
        player.reset();
        Intent intent1 = new Intent(this,CometomeNovena.class);
        startActivity(intent1);
    }


    private void openHolyRosary() {
        player.reset();
        Intent intent1 = new Intent(this,HolyRosary.class);
        startActivity(intent1);
    }

    private void openDirectordesk() {//Director desk
        player.reset();
        Intent intent1 = new Intent(this,Logosdetails1.class);
        startActivity(intent1);
    }
    private void openScheduleinfo() {//Schedule Information
        player.reset();
        Intent intent1 = new Intent(this,Schedule.class);
        startActivity(intent1);
    }
    private void opencontactInfo() {
        player.reset();
        Intent intent1 = new Intent(this,info1.class);
        startActivity(intent1);
    }
    private void openMoreInfo() {
        player.reset();
        Intent intent1 = new Intent(this,info.class);
        startActivity(intent1);
    }
    private void openDivineMercy() {
        player.reset();
        Intent intent1 = new Intent(this,DisplayMessageActivity.class);
        startActivity(intent1);
    }
    private void openDailyPrayers() {
        player.reset();
        Intent intent2 = new Intent(this, SecondScreenActivity.class);
        startActivity(intent2);
    }
    private void openICUPrayer() {
        player.reset();
        Intent intent1 = new Intent(this,ThridScreenActivity.class);
        startActivity(intent1);
    }
    private void openPopeLeoXIII() {
        player.reset();
        Intent intent1 = new Intent(this,FourthScreenActivity.class);
        startActivity(intent1);
    }
}
