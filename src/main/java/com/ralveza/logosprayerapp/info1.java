package com.ralveza.logosprayerapp;

/**
 * Way of the Cross (menu Picture_Info and the home button): shows its raw text.
 */
public class info1 extends RawTextActivity {

	public info1() {
		super(R.layout.activity_info1, R.id.info1txt, R.raw.info1);
	}
}
