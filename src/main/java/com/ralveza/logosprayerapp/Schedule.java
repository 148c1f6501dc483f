/*
 * Builds a schedule screen from two network downloads that start together in onCreate: an
 * AsyncTask fetches a banner image into the image view while a plain thread fetches a text file
 * into the text view. The task's progress dialog, held in a field, is shown before the image load
 * and dismissed when it ends; the text download has no effect on it. Neither download waits for
 * the other, so either may finish first. Menu handling and the background check work as in the
 * app's other screens.
 */
package com.ralveza.logosprayerapp;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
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

public class Schedule extends ActionBarActivity {
	/**
	 * Looked up in onCreate before the task starts, so onPostExecute can set the banner on it.
	 */
	private ImageView iv;
	/**
	 * Written on the background thread in doInBackground and returned from there; it keeps its
	 * previous value when a download fails.
	 */
	private Bitmap bitmap;

	/**
	 * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
	 */
	ProgressDialog pDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntent(); // gets the previously created intent
		setContentView(R.layout.activity_schedule);
		ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
		iv = (ImageView) findViewById(R.id.scheduleimg);
		// execute must be called on the UI thread; the URL string arrives as args[0] in
		// doInBackground.
		new LoadImage()
		.execute("http://www.prayerapp.example/Logosprayerapp/schedulebanner.png");
		
		// Android does not allow network access on the main thread, so the text is fetched on a
		// new thread and handed back through runOnUiThread.
		new Thread() {
			public void run() {
				String path = "http://www.prayerapp.example/Logosprayerapp/Schedule/schedule.txt";

				try {
					URL u = new URL(path);

					HttpURLConnection c = (HttpURLConnection) u
							.openConnection();
					// GET is already the default method; getInputStream throws an IOException for
					// error statuses such as 404, which lands in the catch below.
					c.setRequestMethod("GET");
					c.connect();
					InputStream in = c.getInputStream();

					final ByteArrayOutputStream bo = new ByteArrayOutputStream();

					int i = 0;
					// Reads until -1, and the inner test keeps that end marker out of the buffer.
					// A five-byte file gives five writes; the sixth read returns -1 and the loop
					// stops.
					while (i != -1) {
						i = in.read();
						if (i != -1) {
							bo.write(i);
						}
					}
					in.close();

					// Views may only be changed on the UI thread, so the filled buffer is posted
					// there; bo is final so the runnable can capture it.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							TextView text = (TextView) findViewById(R.id.scheduletxt);
							// toString decodes the downloaded bytes with the platform default
							// charset.
							text.setText(bo.toString());
							try {
								bo.close();
							} catch (IOException e) {
								e.printStackTrace();
							}

						}
					});

				} catch (MalformedURLException e) {
					// On any failure the stack trace is printed and the text view is left
					// unchanged.
					e.printStackTrace();
				} catch (ProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	@Override
	public void onPause() {
        // Run for its side effect: the check ends the process when another app's task is in front.
        if (isApplicationSentToBackground(this)) {
        	
        }
        super.onPause();
	}
		
	/**
	 * Takes the single front task from the activity manager; if its top activity belongs to
	 * another package, finishes this screen and exits the process, otherwise returns false,
	 * including when no task is reported.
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
		getMenuInflater().inflate(R.menu.menu_schedule, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		boolean retValue;
		// Known items return true, finish this screen and open their target; unknown ids, such as
		// the up arrow, go to the superclass.
		switch (item.getItemId()) {
		case R.id.Director_desk:
			retValue=true;
			this.finish();
			openDirectordesk();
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
		case R.id.Divine_MercyChaplet:
			retValue=true;
			this.finish();
			openReciteChaplet();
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
	private void openLogosVoice() {
		Intent intent1 = new Intent(this, Logoswebsite.class);
		startActivity(intent1);
	}

	private void openHelp() {
		Intent intent1 = new Intent(this, Help.class);
		startActivity(intent1);
	}
	private void openReciteChaplet() {
		Intent intent1 = new Intent(this, ReciteChaplet.class);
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
	private void opencontactInfo() {
		Intent intent1 = new Intent(this, info1.class);
		startActivity(intent1);
	}	
	private void openMoreInfo() {
		Intent intent1 = new Intent(this, info.class);
		startActivity(intent1);
	}
	private void openDivineMercy() {
		Intent intent1 = new Intent(this, DisplayMessageActivity.class);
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

	/**
	 * Background Async Task to Load Image by url
	 */
	private class LoadImage extends AsyncTask<String, String, Bitmap> {
		/**
		 * Before starting background thread Shows progress Dialog
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Stored in the outer field so onPostExecute can dismiss the same dialog.
			pDialog = new ProgressDialog(Schedule.this);
			pDialog.setMessage("Loading Schedule details ....");
			pDialog.show();

		}

		/**
		 * getting Images from URL in Background
		 */
		@Override
		protected Bitmap doInBackground(String... args) {
			try {
				// For image responses getContent returns an InputStream, hence the cast;
				// decodeStream returns null when the bytes are not an image. Any exception, a
				// failed cast included, is caught and printed.
				bitmap = BitmapFactory.decodeStream((InputStream) new URL(args[0]).getContent());

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returns the shared field, so a failed download yields whatever it held before, null
			// on the first load.
			return bitmap;
		}

		/**
		 * After completing background task dismiss the progress dialog and
		 * show the image, or a message if it could not be loaded
		 **/
		@Override
		protected void onPostExecute(Bitmap image) {

			if(image != null){
				iv.setImageBitmap(image);
				pDialog.dismiss();

			}else{

				// The dialog closes on both branches; only a null image also shows the short
				// toast.
				pDialog.dismiss();
				Toast.makeText(Schedule.this, "Network Server issues", Toast.LENGTH_SHORT).show();

			}
		}
	}		
}
