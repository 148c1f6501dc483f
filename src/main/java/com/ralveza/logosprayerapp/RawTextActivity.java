package com.ralveza.logosprayerapp;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A screen that shows one raw text, with the Up arrow, the way the text screens beside it read
 * theirs. Each subclass names its layout, its TextView and its raw resource.
 */
public abstract class RawTextActivity extends ActionBarActivity {

	private final int layout;
	private final int textview;
	private final int rawtext;

	protected RawTextActivity(int layout, int textview, int rawtext) {
		this.layout = layout;
		this.textview = textview;
		this.rawtext = rawtext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);

		TextView text = (TextView) findViewById(textview);
		text.setText(readrawtext());

		// enabling up navigation
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	private String readrawtext() {
		InputStream inputStream = getResources().openRawResource(rawtext);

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
}
