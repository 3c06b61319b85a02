/*
 * Robolectric tests for the text-style page. The page keeps its values in ColorStore under the key
 * color as a single string and hands them back as int extras when accept is clicked. The reopen
 * case shows the stored numbers run, in order, as size, foreground, spacing, padding and
 * background.
 */
package com.quanenor.groovr.ColorActivities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quanenor.groovr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ColorEntry;
import unnamed.ColorStore;

@RunWith(RobolectricTestRunner.class)
public class ColorSettingsPageTest {
	private ColorSettingsPage open() {
		return Robolectric.buildActivity(ColorSettingsPage.class).setup().get();
	}

	private Intent accept(ColorSettingsPage a) {
		shadowOf(a).clickMenuItem(R.id.menu_accept);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		return shadowOf(a).getResultIntent();
	}

	private void store(String value) {
		new ColorStore(RuntimeEnvironment.getApplication()).updateEntry(new ColorEntry("color", value));
	}

	@Test
	public void firstOpenStoresDefaultsLaterOpenReadsStored() {
		open();
		// The first open stores the defaults: size 18, foreground -1 (0xffffffff), spacing 24,
		// padding 12 and background 0xff000000.
		assertEquals("yxYxxxYx18xYxxxYx-1xYxxxYx24xYxxxYx12xYxxxYx-16777216", new ColorStore(RuntimeEnvironment.getApplication()).getEntry("color").getValue());
		store("yxYxxxYx20xYxxxYx-256xYxxxYx30xYxxxYx5xYxxxYx-65536");
		ColorSettingsPage a = open();
		assertEquals("20", ((TextView) a.findViewById(R.id.txtSize)).getText().toString());
		Intent r = accept(a);
		assertEquals(5, r.getIntExtra("padding", -1));
		// The stored -256 and -65536 come back as 0xffffff00 and 0xffff0000, so colours round-trip
		// as signed ARGB ints.
		assertEquals(0xffffff00, r.getIntExtra("foreground", 0));
		assertEquals(0xffff0000, r.getIntExtra("background", 0));
		assertEquals(30, r.getIntExtra("spacing", -1));
	}

	@Test
	public void steppersPickerAndBrightness() {
		ColorSettingsPage a = open();
		a.findViewById(R.id.txt_plus).performClick();
		a.findViewById(R.id.pad_plus).performClick();
		a.findViewById(R.id.lineskip_minus).performClick();
		// Starting from the defaults, one plus gives size 19, one plus gives padding 13, and one
		// minus gives spacing 23.
		assertEquals("19", ((TextView) a.findViewById(R.id.txtSize)).getText().toString());
		assertEquals("13", ((TextView) a.findViewById(R.id.padding)).getText().toString());
		a.findViewById(R.id.frgrndPkr).performClick();
		Intent p = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(ForegroundPicker.class.getName(), p.getComponent().getClassName());
		// The picker is launched with the current foreground, which is -1 by default.
		assertEquals(-1, p.getIntExtra("color", 0));
		shadowOf(a).receiveResult(p, Activity.RESULT_OK, new Intent().putExtra("color", 0xff00ff00).putExtra("pos", 0));
		((SeekBar) a.findViewById(R.id.brightness)).setProgress(51);
		// A progress of 51 becomes a window brightness of 0.2, that is 51/255.
		assertEquals(0.2f, a.getWindow().getAttributes().screenBrightness, 0.001f);
		Intent r = accept(a);
		assertEquals(19, r.getIntExtra("txtSize", 0));
		assertEquals(13, r.getIntExtra("padding", 0));
		assertEquals(23, r.getIntExtra("spacing", 0));
		assertEquals(0xff00ff00, r.getIntExtra("foreground", 0));
	}

	@Test
	public void sizePaddingAndSpacingKeepTheirFloors() {
		// Size 1, padding 0 and spacing 0 are the floors, so each minus click leaves its value
		// unchanged.
		store("yxYxxxYx1xYxxxYx-1xYxxxYx0xYxxxYx0xYxxxYx-16777216");
		ColorSettingsPage a = open();
		for (int id : new int[] { R.id.txt_minus, R.id.pad_minus, R.id.lineskip_minus })
			a.findViewById(id).performClick();
		Intent r = accept(a);
		assertEquals(1, r.getIntExtra("txtSize", 0));
		assertEquals(0, r.getIntExtra("padding", -1));
		assertEquals(0, r.getIntExtra("spacing", -1));
	}
}
