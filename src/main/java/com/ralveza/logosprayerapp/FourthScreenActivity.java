/*
 * Shows three plain-text raw resources, one in each of three TextViews, and provides an options
 * menu that jumps to other screens of the app. onCreate sets the layout first and then fills each
 * TextView from its own reader method. Each reader copies a raw resource byte by byte into memory
 * and decodes it into a String. Every menu choice handled here finishes this activity before
 * starting the target, so the chosen screen takes this one's place in the back stack. On each
 * pause the activity checks whether another package owns the top task, and if so it ends the whole
 * process.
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

public class FourthScreenActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The layout must be set before the findViewById calls below. Looked up any earlier, the
		// TextViews would be null and setText would throw a NullPointerException.
		setContentView(R.layout.activity_fourth_screen);

		TextView popeleoxiiitxt1 = (TextView) findViewById(R.id.popeleoxiiitxt1);
		popeleoxiiitxt1.setText(readpopeleoxiii1());

		TextView popeleoxiiitxt2 = (TextView) findViewById(R.id.popeleoxiiitxt2);
		popeleoxiiitxt2.setText(readpopeleoxiii2());

		TextView popeleoxiiitxt3 = (TextView) findViewById(R.id.popeleoxiiitxt3);
		popeleoxiiitxt3.setText(readpopeleoxiii3());

		// enabling up navigation
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Copies the whole popeleoxiii1 raw resource into a growing in-memory buffer, one byte per
	 * read() call. read() returns -1 only at the end of the stream, and that value ends the loop
	 * without being written. If an IOException occurs, the stack trace is printed and the bytes
	 * read up to that point are still returned, so the text can be partial or empty.
	 */
	private String readpopeleoxiii1() {
		InputStream inputStream = getResources().openRawResource(
				R.raw.popeleoxiii1);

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

		// toString() decodes the buffered bytes with the platform default charset. An empty
		// resource gives an empty string.
		return byteArrayOutputStream.toString();

	}

	/**
	 * Same as readpopeleoxiii1, for popeleoxiii2.
	 */
	private String readpopeleoxiii2() {
		InputStream inputStream = getResources().openRawResource(
				R.raw.popeleoxiii2);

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
	 * Same as readpopeleoxiii1, for popeleoxiii3.
	 */
	private String readpopeleoxiii3() {
		InputStream inputStream = getResources().openRawResource(
				R.raw.popeleoxiii3);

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
		// The check is called for its side effect, which can finish the activity and exit the
		// process. Its boolean result is not used here.
		if (isApplicationSentToBackground(this)) {
		}
		super.onPause();
	}

	// exits the app when the top task belongs to another package
	public boolean isApplicationSentToBackground(final Context context) {
		// getRunningTasks(1) asks for at most one task, the most recent. When the list is
		// non-empty, index 0 is the task that is now in front.
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = activityManager
				.getRunningTasks(1);

		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			// If the top activity's package matches this app, the app keeps running. For any other
			// package, this screen is finished and then System.exit(0) stops the whole process,
			// not just this activity.
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				finish();
				System.exit(0);

				return true;
			}
		}
		// Also returned when the task list is empty, in which case nothing is closed.
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_fourth_screen, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts as true so that every item handled below reports itself as consumed. Ids not
		// listed, such as the Up button's, fall through to the superclass, whose answer is
		// returned instead.
		boolean retValue = true;
		switch (item.getItemId()) {
		// finish() only marks this activity to close, so the startActivity call that follows still
		// runs from it. No case here opens FourthScreenActivity itself.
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
	 * Each open helper starts one activity by its explicit class, using an Intent that carries no
	 * extras.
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

}
