/*
 * Shows the text of one raw resource on a single screen, with an up arrow in the action bar and an
 * options menu that leads to the app's other screens. onCreate reads the whole resource into a
 * string on the UI thread before the screen is first shown. Each menu choice finishes this
 * activity and then starts its target, so the back button does not return here. On every pause the
 * activity checks whether another app's task is in front and, if so, finishes and ends the whole
 * process.
 */
package com.ralveza.logosprayerapp;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ReciteChaplet extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntent(); // gets the previously created intent
		setContentView(R.layout.activity_recite_chaplet);
		TextView divinemercychapletrosarytxt = (TextView) findViewById(R.id.divinemercychapletrosarytxt);
        // The read completes before onCreate returns, so the view already holds its full text when
        // the screen first appears.
        divinemercychapletrosarytxt.setText(readdivinemercychapletrosary());        
        ActionBar actionBar = getSupportActionBar();
        // Needs a theme that supplies an action bar, since getSupportActionBar returns null
        // without one.
        actionBar.setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Copies the raw resource into memory one byte at a time and decodes the bytes with the
	 * platform default charset. For a three-byte file holding abc, read yields 97, 98 and 99, then
	 * -1 ends the loop and toString returns "abc". If a read throws, the bytes copied so far are
	 * returned, which may be an empty string.
	 */
	private String readdivinemercychapletrosary() {
		InputStream inputStream = getResources().openRawResource(R.raw.divinemercychapletrosary);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int ctr;
		try {
			// Priming read before the loop: -1 marks end of stream, so an empty resource skips the
			// loop and gives an empty string.
			ctr = inputStream.read();
			while (ctr != -1) {
				byteArrayOutputStream.write(ctr);
				ctr = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return byteArrayOutputStream.toString();
	}
	
	@Override
	public void onPause() {
        // Called for its side effect: when another app is in front, the check finishes this
        // activity and exits the process, so the rest of this method does not run in that case.
        if (isApplicationSentToBackground(this)) {
        	
        }
        super.onPause();
	}
		
	/**
	 * Asks the activity manager for at most one running task, taken as the front one, and compares
	 * the package of its top activity with this app's package. When they differ it finishes this
	 * activity and ends the process with System.exit(0); otherwise, or when no task is reported,
	 * it returns false.
	 */
	public boolean isApplicationSentToBackground(final Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
	    if (!tasks.isEmpty()) {
	        ComponentName topActivity = tasks.get(0).topActivity;
	        if (!topActivity.getPackageName().equals(context.getPackageName())) {
	        	finish();
	        	System.exit(0);
	        	return true;
	        }
	    }
	    return false;
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_recite_chaplet, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		boolean retValue;
		// Each listed item returns true to mark the click handled, finishes this screen and starts
		// the chosen one. finish only schedules teardown, so startActivity after it still works.
		// Any other id, including the up arrow, goes to the superclass.
		switch (item.getItemId()) {
		case R.id.Director_desk:
			retValue=true;
			this.finish();
			openDirectordesk();
			break;			
		case R.id.Schedule_Info:
			retValue=true;
			this.finish();
			openScheduleinfo();
			break;			
		case R.id.Map_Info:
			retValue=true;
			this.finish();
			openMoreInfo();
			break;		
		case R.id.Logos_voice:
			retValue=true;
			this.finish();
			openLogosVoice();
			break;			
		case R.id.Help:
			retValue=true;
			this.finish();
			openHelp();
			break;
		case R.id.Divine_Mercy:
			retValue=true;
			this.finish();
			openDivineMercy();
			break;
		case R.id.Daily_Prayers:
			retValue=true;
			this.finish();
			openDailyPrayers();
			break;
		case R.id.ICU_Prayer:
			retValue=true;
			this.finish();
			openICUPrayer();
			break;
		case R.id.Pope_LeoXIII:
			retValue=true;
			this.finish();
			openPopeLeoXIII();
			break;
		case R.id.Holy_Rosary:
			retValue=true;
			this.finish();
			openHolyRosary();
			break;
		case R.id.Picture_Info:
			retValue=true;
			this.finish();
			opencontactInfo();
			break;
		case R.id.cometomenovenainfo:
			retValue=true;
			this.finish();
			openComeToMeNovena();
			break;
		default:
			retValue = super.onOptionsItemSelected(item);

		}
		return retValue;
	}
	/**
	 * Each open method starts one target activity by explicit class with a bare intent and no
	 * extras.
	 */
	private void openLogosVoice() {
		Intent intent1 = new Intent(this, Logoswebsite.class);
		startActivity(intent1);
	}

	private void openHelp() {
		Intent intent1 = new Intent(this, Help.class);
		startActivity(intent1);
	}
	private void openDivineMercy() {
		Intent intent1 = new Intent(this, DisplayMessageActivity.class);
		startActivity(intent1);
	}
	private void openComeToMeNovena() {
		Intent intent1 = new Intent(this, CometomeNovena.class);
		startActivity(intent1);
	}
	private void openHolyRosary() {
		Intent intent1 = new Intent(this, HolyRosary.class);
		startActivity(intent1);
	}
	private void openDirectordesk() {
		Intent intent1 = new Intent(this, Logosdetails1.class);
		startActivity(intent1);
	}	
	private void openScheduleinfo() {
		Intent intent1 = new Intent(this, Schedule.class);
		startActivity(intent1);
	}	
	private void opencontactInfo() {
		Intent intent1 = new Intent(this, info1.class);
		startActivity(intent1);
	}	
	private void openMoreInfo() {
		Intent intent1 = new Intent(this, info.class);
		startActivity(intent1);
	}
	private void openDailyPrayers() {
		Intent intent1 = new Intent(this, SecondScreenActivity.class);
		startActivity(intent1);
	}
	private void openICUPrayer() {
		Intent intent1 = new Intent(this, ThridScreenActivity.class);
		startActivity(intent1);
	}
	private void openPopeLeoXIII() {
		Intent intent1 = new Intent(this, FourthScreenActivity.class);
		startActivity(intent1);
	}
}
