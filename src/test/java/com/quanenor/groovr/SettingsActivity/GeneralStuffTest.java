/*
 * Opens AllSettingsActivity on the tab given by extra "tab" 3 and checks its checkboxes against
 * AppSettings flags. One test clicks a box and checks the stored flag, the toast and the state
 * after reopening. The other test presets flags and checks what each box shows.
 */
package com.quanenor.groovr.SettingsActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.quanenor.groovr.R;
import com.quanenor.groovr.WebviewActivities.AllSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class GeneralStuffTest {
	private CheckBox open() {
		// The main looper is idled so the pager's page views exist before the checkbox is looked
		// up.
		AllSettingsActivity a = Robolectric.buildActivity(AllSettingsActivity.class, new Intent().putExtra("tab", 3)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return (CheckBox) a.findViewById(R.id.gs_cbmultiselect);
	}

	@Test
	public void toggleStoredToldAndShownAgain() {
		CheckBox cb = open();
		// The box starts unchecked, so the click sets flag 40 and the toast uses the gs_state_on
		// text with the box's label filled in.
		assertFalse(cb.isChecked());
		cb.performClick();
		assertTrue(AppSettings.getInstance(cb.getContext()).getFlag(40));
		assertEquals(cb.getContext().getString(R.string.gs_state_on, cb.getText()), ShadowToast.getTextOfLatestToast());
		assertTrue(open().isChecked());
		// Only the click raises a toast, so reopening the page adds none and the count stays 1.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	// each box shows its own stored flag
	@Test
	public void boxesShowTheirOwnFlags() {
		AppSettings s = AppSettings.getInstance(RuntimeEnvironment.getApplication());
		// Flags are set before the page is built, so the boxes must pick them up while they are
		// created. The drag-mode box stays unchecked, and its label is not the gs_hide_bar text.
		s.setFlag(42, true);
		s.setFlag(50, true);
		View page = open().getRootView();
		assertTrue(((CheckBox) page.findViewById(R.id.gs_vibeonshot)).isChecked());
		assertTrue(((CheckBox) page.findViewById(R.id.gs_showlowbattery)).isChecked());
		assertFalse(((CheckBox) page.findViewById(R.id.gs_dragmode)).isChecked());
		assertNotEquals(page.getContext().getString(R.string.gs_hide_bar), ((CheckBox) page.findViewById(R.id.gs_dragmode)).getText().toString());
	}
}
