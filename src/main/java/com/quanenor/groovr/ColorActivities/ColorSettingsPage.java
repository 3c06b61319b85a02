/*
 * Lets the user edit five text-display settings (text size, text colour, line height, padding and
 * background colour), shows them on previews, and returns them to the caller. In onCreate the
 * settings are read from the ColorStore entry "color". That entry holds one string whose fields
 * are joined by "xYxxxYx", and a value of exactly "y" is first replaced by the field defaults.
 * Results for BACK_PICKER and FRONT_PICKER update the colour fields and the two picker buttons.
 * The accept menu item sends every field back in the result Intent. The brightness seek bar starts
 * at the system brightness.
 */
package com.quanenor.groovr.ColorActivities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quanenor.groovr.R;
import com.quanenor.groovr.BaseClasses.MyActivity;

import unnamed.ButtonListenerFive;
import unnamed.ButtonListenerFour;
import unnamed.ButtonListenerOne;
import unnamed.ButtonListenerSix;
import unnamed.ButtonListenerThree;
import unnamed.ButtonListenerTwo;
import unnamed.BackPickerListener;
import unnamed.BrightnessChangeListener;
import unnamed.ColorEntry;
import unnamed.ColorStore;
import unnamed.FrontPickerListener;

public class ColorSettingsPage extends MyActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTheme(2131427396);
		this.setContentView(2130903139);
		this.prepareActivity();

		// The picker buttons are kept in fields so that onActivityResult can repaint them with the
		// chosen colour.
		bkPicker = (ImageButton) findViewById(R.id.bkgrndPkr);
		bkPicker.setOnClickListener(new BackPickerListener(this));
		frPicker = (ImageButton) findViewById(R.id.frgrndPkr);
		frPicker.setOnClickListener(new FrontPickerListener(this));
		
		ColorStore db = new ColorStore(ctx);
		ColorEntry settings = db.getEntry("color");
		// "y" marks an entry without saved values: store the current defaults first
		if (settings.getValue().compareTo("y") == 0) {
			// The leading "y" becomes tokens[0], which the parse below skips. With the defaults
			// the stored string is "yxYxxxYx18xYxxxYx-1xYxxxYx24xYxxxYx12xYxxxYx-16777216",
			// because colours are written as signed ARGB ints.
			settings.setValue("yxYxxxYx" + String.valueOf(textSize) + "xYxxxYx" + String.valueOf(textColor) + "xYxxxYx" + String.valueOf(height) + "xYxxxYx" + String.valueOf(padding) + "xYxxxYx" + String.valueOf(backgroundColor));
			db.updateEntry(settings);
		}
		// Tokens 1 to 5 come in the same order they were written. A stored string with fewer
		// fields throws ArrayIndexOutOfBoundsException. A non-numeric field throws
		// NumberFormatException. Negative colour values such as "-1" parse back to the same ARGB
		// int.
		String[] tokens = settings.getValue().split("xYxxxYx");
		textSize = Integer.valueOf(tokens[1]);
		textColor = Integer.valueOf(tokens[2]);
		height = Integer.valueOf(tokens[3]);
		padding = Integer.valueOf(tokens[4]);
		backgroundColor = Integer.valueOf(tokens[5]);
		
		bkPicker.setBackgroundColor(backgroundColor);
		frPicker.setBackgroundColor(textColor);

		mTxtSize = (TextView) findViewById(R.id.txtSize);
		// All three previews use the stored size in dip, so each preview differs only in its own
		// setting. The line-spacing preview adds height pixels at a multiplier of 1.
		mTxtSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		mTxtSize.setText(String.valueOf(textSize));
		mTxtPadding = (TextView) findViewById(R.id.padding);
		mTxtPadding.setText(String.valueOf(padding));
		mTxtPadding.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		mTxtLineSpacing = (TextView) findViewById(R.id.line_spacer);
		mTxtLineSpacing.setLineSpacing(height, 1);
		mTxtLineSpacing.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

		// Each plus or minus button gets its own listener built with this activity, whose public
		// fields and preview TextViews are exposed to it.
		findViewById(R.id.txt_minus).setOnClickListener(new ButtonListenerOne(this));
		findViewById(R.id.txt_plus).setOnClickListener(new ButtonListenerTwo(this));
		findViewById(R.id.pad_plus).setOnClickListener(new ButtonListenerThree(this));
		findViewById(R.id.pad_minus).setOnClickListener(new ButtonListenerFour(this));
		findViewById(R.id.lineskip_plus).setOnClickListener(new ButtonListenerFive(this));
		findViewById(R.id.lineskip_minus).setOnClickListener(new ButtonListenerSix(this));
		
		SeekBar mSeekBar = (SeekBar) findViewById(R.id.brightness);
		// A maximum of 255 matches the 0–255 range of the system SCREEN_BRIGHTNESS setting. If
		// that setting is missing, the exception is only logged and the bar keeps its default
		// progress.
		mSeekBar.setMax(255);
		try {
			mSeekBar.setProgress(android.provider.Settings.System.getInt(this.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS));
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		mSeekBar.setOnSeekBarChangeListener(new BrightnessChangeListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		int groupId = 0, itemId = 0;
		
		// Cancel gets order 0 and accept gets order 1, and both are always shown in the action
		// bar.
		MenuItem itemCancel = menu.add(groupId, R.id.menu_cancel, itemId, 2131165243);
		itemCancel.setIcon(2130837960);
		itemCancel.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		itemId++;

		MenuItem itemOk = menu.add(groupId, R.id.menu_accept, itemId, 2131165255);
		itemOk.setIcon(2130837959);
		itemOk.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_cancel:
			// Finishing without setResult leaves the caller with RESULT_CANCELED.
			finish();
			break;
		case R.id.menu_accept:
			Intent data = new Intent();
			data.putExtra("txtSize", textSize);
			data.putExtra("padding", padding);
			data.putExtra("foreground", textColor);
			data.putExtra("background", backgroundColor);
			data.putExtra("spacing", height);
			setResult(RESULT_OK, data);
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The state changes only on RESULT_OK, and a missing "color" extra gives 0. The chosen
		// colour is held in the field and leaves this screen only through the accept item.
		switch (requestCode) {
		case BACK_PICKER:
			if (resultCode == RESULT_OK) {
				int c = data.getIntExtra("color", 0);
				bkPicker.setBackgroundColor(c);
				backgroundColor = c;
			}
			break;
		case FRONT_PICKER:
			if (resultCode == RESULT_OK) {
				int c = data.getIntExtra("color", 0);
				frPicker.setBackgroundColor(c);
				textColor = c;
			}
			break;
		}
	}

	/**
	 * These request codes are matched in onActivityResult to decide which colour a picker result
	 * replaces.
	 */
	public static final int BACK_PICKER = 0;
	public static final int FRONT_PICKER = 1;
	public TextView mTxtSize;
	public TextView mTxtPadding;
	public TextView mTxtLineSpacing;
	/**
	 * These defaults are used only to fill a "y" entry; otherwise onCreate overwrites them with
	 * the stored values.
	 */
	public int height = 24;
	public int padding = 12;
	public int textColor = 0xffffffff;
	public int backgroundColor = 0xff000000;
	public int textSize = 18;
	private ImageButton bkPicker;
	private ImageButton frPicker;

}
