package com.quanenor.groovr;

import static org.junit.Assert.*;

import android.widget.CheckBox;

import com.quanenor.groovr.SettingsActivity.DownloaderSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void downloaderStarts() {
		DownloaderSettings a = Robolectric.buildActivity(DownloaderSettings.class).setup().get();
		assertNotNull(a.findViewById(R.id.dss_clipboard));
	}
}
