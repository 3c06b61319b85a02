/*
 * Opens NoteSettingsPage with preset text size, padding, colours and spacing. It steps these
 * values with buttons, picks a background through BackgroundPicker and sets the carousel delay.
 * The test then checks the intent returned on save. save() must be called last, since it reads the
 * activity's result.
 */
package com.quanenor.groovr.SettingsActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quanenor.groovr.R;
import com.quanenor.groovr.ColorActivities.BackgroundPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class NoteSettingsPageTest {
	private NoteSettingsPage a;

	@Before
	public void open() {
		// Preset values: text size 18, padding 0, foreground -1 and spacing 24, so each stepper's
		// effect shows as plus or minus 1.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), NoteSettingsPage.class).putExtra("txtSize", 18)
				.putExtra("padding", 0).putExtra("foreground", -1).putExtra("background", 0xff112233).putExtra("spacing", 24);
		a = Robolectric.buildActivity(NoteSettingsPage.class, i).setup().get();
	}

	private Intent save() {
		// Clicking this menu item sets RESULT_OK and a result intent that holds the current
		// values.
		shadowOf(a).clickMenuItem(2131689480);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		return shadowOf(a).getResultIntent();
	}

	@Test
	public void steppersPickerAndCarouselDelay() {
		a.findViewById(R.id.stickyNoteFontInc).performClick();
		a.findViewById(R.id.stickyNotePaddingDec).performClick();
		a.findViewById(R.id.stickyNoteLineSpacingInc).performClick();
		// The font increment goes from 18 to 19, and the label shows the new size.
		assertEquals("19", ((TextView) a.findViewById(R.id.stickyNoteFontText)).getText().toString());
		a.findViewById(R.id.stickyNoteBkColor).performClick();
		Intent p = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(BackgroundPicker.class.getName(), p.getComponent().getClassName());
		// The picker is started with the current background as its starting colour.
		assertEquals(0xff112233, p.getIntExtra("color", 0));
		shadowOf(a).receiveResult(p, Activity.RESULT_OK, new Intent().putExtra("color", 0xff00ff00).putExtra("pos", 0));
		((SeekBar) a.findViewById(R.id.ns_carousel_delay)).setProgress(300);
		// The seek bar's value is stored in AppSettings at once, before any save.
		assertEquals(300, AppSettings.getInstance(a).getCarouselDelay());
		Intent r = save();
		assertEquals(19, r.getIntExtra("txtSize", 0));
		// Padding started at 0 and the decrement leaves it at 0. Spacing went from 24 to 25, and
		// the foreground passes through unchanged.
		assertEquals(0, r.getIntExtra("padding", -1));
		assertEquals(25, r.getIntExtra("spacing", 0));
		assertEquals(0xff00ff00, r.getIntExtra("background", 0));
		assertEquals(-1, r.getIntExtra("foreground", 0));
	}

	@Test
	public void defaultButtonResetsBackground() {
		a.findViewById(R.id.stickyNoteBkDefault).performClick();
		// The default button sets the background to opaque black, both on the swatch and in the
		// saved result.
		assertEquals(0xff000000, ((ColorDrawable) a.findViewById(R.id.stickyNoteBkColor).getBackground()).getColor());
		assertEquals(0xff000000, save().getIntExtra("background", 0));
	}
}
