/*
 * Shows three sections of text, each read from its own raw resource, inside one scroll view, with
 * tappable views that jump between the sections or leave for other prayer screens. Three views
 * scroll back to the top; three more play a translate animation and scroll so one section's text
 * view reaches the top; the last three finish this screen and open another activity. Every scroll
 * is posted to the scroll view's queue so it runs after pending layout, when getTop holds a
 * laid-out value. The options menu and the background check behave as in the app's other screens.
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SolveAllProblems extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntent(); // gets the previously created intent
		// The layout must be set before any findViewById below, or every lookup returns null.
		setContentView(R.layout.activity_solve_all_problems);
        final TextView solveallproblemstxt1 = (TextView) findViewById(R.id.solveallproblemstxt1);
        // Each section's text is read fully on the UI thread before the screen first draws.
        solveallproblemstxt1.setText(readsolveallproblemstxt1());

        final TextView solveallproblemstxt2 = (TextView) findViewById(R.id.solveallproblemstxt2);
        solveallproblemstxt2.setText(readsolveallproblemstxt2());        

        final TextView solveallproblemstxt3 = (TextView) findViewById(R.id.solveallproblemstxt3);
        solveallproblemstxt3.setText(readsolveallproblemstxt3());        
        
		// One animation instance is shared by every view that animates on tap.
		final Animation animTranslate = AnimationUtils.loadAnimation(this,
				R.anim.anim_translate);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        
        // These three views all scroll back to the top of the content.
        final TextView textlink11 = (TextView) findViewById(R.id.top01);
        final TextView textlink22 = (TextView) findViewById(R.id.top02);
        final TextView textlink33 = (TextView) findViewById(R.id.top03);
        
        // These three views finish this screen and open other activities.
        final TextView textlink3 = (TextView) findViewById(R.id.solveallproblemstxt03);
        final TextView textlink4 = (TextView) findViewById(R.id.solveallproblemstxt04);
        final TextView textlink5 = (TextView) findViewById(R.id.solveallproblemstxt05);
        
        // Passing 0 for both specs means UNSPECIFIED, so the view sizes itself freely; this sets
        // only its measured width and height, while getTop comes from layout.
        solveallproblemstxt1.measure(0, 0);
        // These three views scroll to the first, second and third sections.
        TextView textlink1 = (TextView) findViewById(R.id.solveallproblemstxt01);
        TextView textlink2 = (TextView) findViewById(R.id.solveallproblemstxt02);        
        TextView textlink6 = (TextView) findViewById(R.id.solveallproblemstxt06);
        
        // Every scroll action below runs on this view.
        final ScrollView sc = (ScrollView) findViewById(R.id.activity_solve_all_problems_scrollView);
        
        
        textlink33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            	// post queues the scroll behind any pending layout pass on the UI thread, so
            	// scrollTo runs once the content has been laid out.
            	sc.post(new Runnable() { 
                    public void run() { 
                        sc.scrollTo(0,0);
                    } 
           }); 
            }
        });  
        
        textlink11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            	sc.post(new Runnable() { 
                    public void run() { 
                        sc.scrollTo(0,0);
                    } 
           }); 
            }
        });        
        
        
        textlink22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            	sc.post(new Runnable() { 
                    public void run() { 
                        sc.scrollTo(0,0);
                    } 
           }); 
            }
        });                
        
        textlink6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
    			// getTop is measured from the text view's parent, so the section lands at the top
    			// only when that parent starts at the top of the scroll content. For example, a
    			// getTop of 800 gives scrollTo(0, 800), moving the content up by 800 pixels.
    			v.startAnimation(animTranslate);
            	sc.post(new Runnable() { 
                    public void run() { 
                        sc.scrollTo(0, solveallproblemstxt3.getTop());
                    } 
           }); 
            }
        });                
        
        textlink1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
    			v.startAnimation(animTranslate);
            	sc.post(new Runnable() { 
                    public void run() { 
                        // Same pattern, aimed at the first section.
                        sc.scrollTo(0, solveallproblemstxt1.getTop());
                    } 
           }); 
            }
        });            
        
        textlink2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
    			v.startAnimation(animTranslate);
            	sc.post(new Runnable() { 
			        public void run() { 
			            // Same pattern, aimed at the second section.
			            sc.scrollTo(0,solveallproblemstxt2.getTop());
			        } 
        }); 
            }
        });                         
        
        textlink3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            	// finish only schedules teardown, so the animation and startActivity below still
            	// run; the new screen replaces this one, and back does not return here.
            	SolveAllProblems.this.finish();
    			v.startAnimation(animTranslate);
    			Intent dailyPrayers = new Intent(SolveAllProblems.this, SecondScreenActivity.class);
            	startActivity(dailyPrayers);
            }
        });   
        textlink4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            	SolveAllProblems.this.finish();
    			v.startAnimation(animTranslate);
    			// Same as above, opening ThridScreenActivity.
    			Intent spiritualICU = new Intent(SolveAllProblems.this, ThridScreenActivity.class);
            	startActivity(spiritualICU);
            }
        });    
        textlink5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            	SolveAllProblems.this.finish();
    			v.startAnimation(animTranslate);
    			// Same as above, opening FourthScreenActivity.
    			Intent popeleoxiii = new Intent(SolveAllProblems.this, FourthScreenActivity.class);
            	startActivity(popeleoxiii);
            }
        });                         

	}
	
	/**
	 * Copies raw resource solveallproblems1 into memory byte by byte and decodes it with the
	 * platform default charset. If a read throws, the bytes copied so far are returned, possibly
	 * an empty string.
	 */
	private String readsolveallproblemstxt1() {
		InputStream inputStream = getResources().openRawResource(R.raw.solveallproblems1);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int ctr;
		try {
			// An empty resource returns -1 at once, skips the loop and yields an empty string.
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
	
	/**
	 * Same read, for the second section's resource.
	 */
	private String readsolveallproblemstxt2() {
		InputStream inputStream = getResources().openRawResource(R.raw.solveallproblems2);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int ctr;
		try {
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
	
	/**
	 * Same read, for the third section's resource.
	 */
	private String readsolveallproblemstxt3() {
		InputStream inputStream = getResources().openRawResource(R.raw.solveallproblems3);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int ctr;
		try {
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
        // Called for its side effect: the check ends the process when another app's task is in
        // front, so the rest of this method does not run then.
        if (isApplicationSentToBackground(this)) {
        	
        }
        super.onPause();
	}
		
	/**
	 * Compares the package of the front task's top activity with this app's package; on a mismatch
	 * it finishes this screen and calls System.exit(0), otherwise, or when no task is reported, it
	 * returns false.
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
		getMenuInflater().inflate(R.menu.menu_solve_all_problems, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		boolean retValue;
		// Each listed item returns true, finishes this screen and starts its target; finish only
		// schedules teardown, so the following startActivity still works. Unlisted ids, the up
		// arrow among them, go to the superclass.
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
	private void openReciteChaplet() {
		Intent intent1 = new Intent(this, ReciteChaplet.class);
		startActivity(intent1);
	}
	private void openComeToMeNovena() {
		Intent intent1 = new Intent(this, CometomeNovena.class);
		startActivity(intent1);
	}
	private void openDivineMercy() {
		Intent intent1 = new Intent(this, DisplayMessageActivity.class);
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
	/**
	 * Opened both from the menu and from the third link view above.
	 */
	private void openPopeLeoXIII() {
		Intent intent1 = new Intent(this, FourthScreenActivity.class);
		startActivity(intent1);
	}
}
