/*
 * Displays the help raw resource in a single TextView and provides an options menu for moving to
 * the app's other screens. The text is copied byte by byte from the raw resource and decoded when
 * the activity is created. Choosing a menu item finishes this screen and then starts the chosen
 * one, so Back does not return here. Each pause checks whether an activity from another package is
 * on top of the task list, and if so it finishes this screen and exits the process.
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

public class Help extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		setContentView(R.layout.activity_help);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		TextView helptxt = (TextView) findViewById(R.id.helptxt);
		helptxt.setText(readhelptxt());

	}

	/**
	 * Reads R.raw.help into a ByteArrayOutputStream one byte at a time until read() returns -1.
	 * The bytes are then decoded with the default charset. On an IOException the stack trace is
	 * printed and whatever was read so far is returned, which may be an empty string.
	 */
	private String readhelptxt() {
		InputStream inputStream = getResources().openRawResource(R.raw.help);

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
		// The result is ignored, because the check itself does the work: when another package is
		// on top, it finishes this screen and exits the process.
		if (isApplicationSentToBackground(this)) {
		}
		super.onPause();
	}

	// exits the app when the top task belongs to another package
	public boolean isApplicationSentToBackground(final Context context) {
		// Only the most recent task is requested, so the comparison below looks at the single task
		// now in front.
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = activityManager
				.getRunningTasks(1);

		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			// A top activity from any other package triggers finish() and then System.exit(0).
			// System.exit(0) ends every activity of the app, not just this one.
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				finish();
				System.exit(0);

				return true;
			}
		}
		// Reached when the list is empty or the top task belongs to this app; in both cases
		// nothing is closed.
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_help, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handled ids return true. Unknown ids, including the Up button, return whatever the
		// superclass decides.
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
		// Pope_LeoXIII opens FourthScreenActivity. This menu has no Help case, because this is the
		// help screen.
		case R.id.Pope_LeoXIII:
			finish();
			openPopeLeoXIII();
			break;
		case R.id.Logos_voice:
			finish();
			openLogosVoice();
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
	 * Each helper below starts one target activity through an explicit Intent with no extras.
	 */
	private void openLogosVoice() {
		Intent intent = new Intent(this, Logoswebsite.class);
		this.startActivity(intent);
	}

	private void openDivineMercy() {
		Intent intent = new Intent(this, DisplayMessageActivity.class);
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
