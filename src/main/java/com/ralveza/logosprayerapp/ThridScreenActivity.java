package com.ralveza.logosprayerapp;

/**
 * Spiritual ICU: shows its raw text.
 */
public class ThridScreenActivity extends RawTextActivity {

	public ThridScreenActivity() {
		super(R.layout.activity_thrid_screen, R.id.spiritualicutxt, R.raw.spiritualicu);
	}
}
