package com.ralveza.logosprayerapp;

/**
 * Come to me novena: shows its raw text.
 */
public class CometomeNovena extends RawTextActivity {

	public CometomeNovena() {
		super(R.layout.activity_cometome_novena, R.id.cometomenovenatxt, R.raw.cometomenovena);
	}
}
