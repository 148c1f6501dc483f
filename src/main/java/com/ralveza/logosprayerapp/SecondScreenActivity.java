package com.ralveza.logosprayerapp;

/**
 * Daily prayers: shows its raw text.
 */
public class SecondScreenActivity extends RawTextActivity {

	public SecondScreenActivity() {
		super(R.layout.activity_second_screen, R.id.dailyprayerstxt, R.raw.dailyprayers);
	}
}
