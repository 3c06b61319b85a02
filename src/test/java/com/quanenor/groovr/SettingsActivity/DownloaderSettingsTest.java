/*
 * Clicks the subfolder box in DownloaderSettings, then checks that AppSettings holds flag 3 and
 * not flags 8, 1 or 13, and that a newly built activity shows the box checked.
 */
package com.quanenor.groovr.SettingsActivity;

import static org.junit.Assert.*;

import android.widget.CheckBox;

import com.quanenor.groovr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class DownloaderSettingsTest {
	/**
	 * Builds a fresh activity on every call, so the second call reads the state back from stored
	 * settings.
	 */
	private CheckBox open() {
		return (CheckBox) Robolectric.buildActivity(DownloaderSettings.class).setup().get().findViewById(R.id.dss_subfolder);
	}

	@Test
	public void toggleStoredAndShownAgain() {
		CheckBox cb = open();
		cb.performClick();
		AppSettings s = AppSettings.getInstance(cb.getContext());
		assertTrue(s.getFlag(3));
		assertFalse(s.getFlag(8) || s.getFlag(1) || s.getFlag(13));
		assertTrue(open().isChecked());
	}
}
