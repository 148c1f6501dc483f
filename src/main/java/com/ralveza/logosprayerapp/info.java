package com.ralveza.logosprayerapp;

/**
 * More info (menu Map_Info): shows its raw text.
 */
public class info extends RawTextActivity {

	public info() {
		super(R.layout.activity_info, R.id.infotxt, R.raw.info);
	}
}
