package com.ralveza.logosprayerapp;

/**
 * Divine Mercy novena: shows its raw text.
 */
public class DisplayMessageActivity extends RawTextActivity {

	public DisplayMessageActivity() {
		super(R.layout.activity_display_message, R.id.divinemercynovenatxt, R.raw.divinemercynovena);
	}
}
