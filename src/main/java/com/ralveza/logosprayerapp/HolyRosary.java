/*
 * Shows the rosary raw resource in one TextView and provides an options menu that replaces this
 * screen with any of the app's other screens. onCreate sets the layout, loads the text byte by
 * byte from the raw resource, and enables Up navigation. Every handled menu item calls finish()
 * before starting its target, so this screen does not stay in the back stack. Each pause compares
 * the package of the top running task with this app's package, and the process exits when they
 * differ.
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

public class HolyRosary extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		setContentView(R.layout.activity_holy_rosary);

		TextView theholyrosarytxt = (TextView) findViewById(R.id.theholyrosarytxt);
		theholyrosarytxt.setText(readtheholyrosary());

		// enabling up navigation
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Reads R.raw.theholyrosary one byte per call until read() returns -1, buffering the bytes in
	 * memory. The bytes are decoded with the platform default charset. An IOException is printed,
	 * and the bytes gathered before it are returned as they are.
	 */
	private String readtheholyrosary() {
		InputStream inputStream = getResources().openRawResource(
				R.raw.theholyrosary);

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
		// The boolean result is unused. When it would be true, the check has already finished the
		// activity and called System.exit(0).
		if (isApplicationSentToBackground(this)) {
		}
		super.onPause();
	}

	// exits the app when the top task belongs to another package
	public boolean isApplicationSentToBackground(final Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(context.ACTIVITY_SERVICE);
		// Asking for one task returns at most the frontmost one, so an empty list is the only
		// other case.
		List<ActivityManager.RunningTaskInfo> tasks = activityManager
				.getRunningTasks(1);

		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			// For example, if an activity from another package is on top, the package names
			// differ, so finish() runs and then System.exit(0) ends the process. If an activity of
			// this app is on top, the names match and the method returns false.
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
		getMenuInflater().inflate(R.menu.menu_holy_rosary, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for every case listed below. Anything else, such as the Up button, is passed
		// to the superclass, and its result is returned.
		boolean retValue = true;
		switch (item.getItemId()) {
		case R.id.Director_desk:
			finish();
			openDirectordesk();
			break;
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
		case R.id.Logos_voice:
			finish();
			openLogosVoice();
			break;
		case R.id.Help:
			finish();
			openHelp();
			break;
		case R.id.Divine_MercyChaplet:
			finish();
			openReciteChaplet();
			break;
		case R.id.cometomenovenainfo:
			finish();
			openComeToMeNovena();
			break;
		case R.id.Daily_Prayers:
			finish();
			openDailyPrayers();
			break;
		case R.id.ICU_Prayer:
			finish();
			openICUPrayer();
			break;
		// There is no Holy_Rosary case, since that item would lead back to this screen.
		case R.id.Pope_LeoXIII:
			finish();
			openPopeLeoXIII();
			break;
		default:
			retValue = super.onOptionsItemSelected(item);
			break;
		}
		return retValue;
	}

	/**
	 * Each helper starts its screen through an explicit Intent with no extras, after the caller
	 * has already finished this activity.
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

	private void openDirectordesk() {
		Intent intent = new Intent(this, Logosdetails1.class);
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
