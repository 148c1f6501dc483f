/*
 * Shows two raw text resources, the director's message and the assistant director's message, in
 * two TextViews, and provides an options menu for switching to the app's other screens. onCreate
 * sets the layout, fills both views through two reader methods that copy each resource byte by
 * byte, and enables Up navigation. Each handled menu item finishes this screen first and then
 * starts the chosen one. On each pause the screen checks whether another package's activity is on
 * top of the task list, and if so it finishes and exits the process.
 */
package com.ralveza.logosprayerapp;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class Logosdetails1 extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The layout must be in place before findViewById runs. Without it, both lookups would
		// return null and setText would throw.
		setContentView(R.layout.activity_logosdetails1);

		TextView directormessagetxt = (TextView) findViewById(R.id.directormessagetxt);
		directormessagetxt.setText(readdirectormessage());

		TextView assistantdirectormessagetxt = (TextView) findViewById(R.id.assistantdirectormessagetxt);
		assistantdirectormessagetxt.setText(readassistantdirectormessage());

		// enabling up navigation
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Copies R.raw.directormessage byte by byte into memory until read() returns -1, then decodes
	 * the bytes with the default charset. If an IOException occurs, the trace is printed and the
	 * bytes read so far are returned.
	 */
	private String readdirectormessage() {
		InputStream inputStream = getResources().openRawResource(
				R.raw.directormessage);

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int i;
		try {
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return byteArrayOutputStream.toString();

	}

	/**
	 * Works the same way as readdirectormessage, but reads R.raw.assistantdirectormessage into the
	 * second TextView.
	 */
	private String readassistantdirectormessage() {
		InputStream inputStream = getResources().openRawResource(
				R.raw.assistantdirectormessage);

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int i;
		try {
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return byteArrayOutputStream.toString();

	}

	@Override
	public void onPause() {
		// Called only for its side effect. When another package is in front, the check finishes
		// this screen and calls System.exit(0), so the result is not needed here.
		if (isApplicationSentToBackground(this)) {
		}
		super.onPause();
	}

	// exits the app when the top task belongs to another package
	public boolean isApplicationSentToBackground(final Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(context.ACTIVITY_SERVICE);
		// Requests at most one running task, the frontmost one. An empty list skips the comparison
		// and returns false.
		List<ActivityManager.RunningTaskInfo> tasks = activityManager
				.getRunningTasks(1);

		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			// A package name that differs from this app's ends the whole process through
			// System.exit(0), after this screen is finished. A matching name leaves the app
			// running.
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
		getMenuInflater().inflate(R.menu.menu_logosdetails1, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// True marks the listed items as handled. Ids not listed, such as the Up button, go to the
		// superclass, and its result is returned.
		boolean retValue = true;
		switch (item.getItemId()) {
		// No Director_desk case appears, because that item opens this class. Schedule_Info is
		// therefore the first choice here.
		case R.id.Schedule_Info:
			finish();
			openScheduleinfo();
			break;
			
		case R.id.Picture_Info:
			finish();
			opencontactInfo();
			break;
		case R.id.Map_Info:
			finish();
			openMoreInfo();
			break;
		case R.id.Divine_Mercy:
			finish();
			openDivineMercy();
			break;
		case R.id.Holy_Rosary:
			finish();
			openHolyRosary();
			break;
		case R.id.Divine_MercyChaplet:
			finish();
			openReciteChaplet();
			break;
		case R.id.Daily_Prayers:
			finish();
			openDailyPrayers();
			break;
		case R.id.ICU_Prayer:
			finish();
			openICUPrayer();
			break;
		// Pope_LeoXIII opens FourthScreenActivity, after finish() has marked this screen to close.
		case R.id.Pope_LeoXIII:
			finish();
			openPopeLeoXIII();
			break;

		case R.id.Logos_voice:
			finish();
			openLogosVoice();
			break;
		case R.id.Help:
			finish();
			openHelp();
			break;
		case R.id.cometomenovenainfo:
			finish();
			openComeToMeNovena();
			break;
		default:
			retValue = super.onOptionsItemSelected(item);
			break;
		}
		return retValue;
	}

	/**
	 * Each helper below builds an explicit Intent for one activity class with no extras and starts
	 * it from this context.
	 */
	private void openLogosVoice() {
		Intent intent = new Intent(this, Logoswebsite.class);
		this.startActivity(intent);
	}

	private void openHelp() {
		Intent intent = new Intent(this, Help.class);
		this.startActivity(intent);
	}

	private void openReciteChaplet() {
		Intent intent = new Intent(this, ReciteChaplet.class);
		this.startActivity(intent);
	}

	private void openComeToMeNovena() {
		Intent intent = new Intent(this, CometomeNovena.class);
		this.startActivity(intent);
	}

	private void openHolyRosary() {
		Intent intent = new Intent(this, HolyRosary.class);
		this.startActivity(intent);
	}

	
	private void openScheduleinfo() {
		Intent intent = new Intent(this, Schedule.class);
		this.startActivity(intent);
	}

	private void opencontactInfo() {
		Intent intent = new Intent(this, info1.class);
		this.startActivity(intent);
	}

	private void openMoreInfo() {
		Intent intent = new Intent(this, info.class);
		this.startActivity(intent);
	}

	private void openDivineMercy() {
		Intent intent = new Intent(this, DisplayMessageActivity.class);
		this.startActivity(intent);
	}

	private void openDailyPrayers() {
		Intent intent = new Intent(this, SecondScreenActivity.class);
		this.startActivity(intent);
	}

	private void openICUPrayer() {
		Intent intent = new Intent(this, ThridScreenActivity.class);
		this.startActivity(intent);
	}

	private void openPopeLeoXIII() {
		Intent intent = new Intent(this, FourthScreenActivity.class);
		this.startActivity(intent);
	}

}
