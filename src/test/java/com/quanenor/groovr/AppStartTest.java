/*
 * Launches the app the way a launcher does. It asks the package manager for the launch intent,
 * builds whatever activity class that intent names, and then checks the application type, the
 * resolved class name and that the drawer and grid views are shown.
 */
package com.quanenor.groovr;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.quanenor.groovr.Utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherStartsMainActivityInTheApp() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quanenor.groovr");
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity a = Robolectric.buildActivity(type, launch).setup().get();
		assertTrue(a.getApplication() instanceof Common);
		assertEquals("com.quanenor.groovr.MainActivity.MainActivity", a.getClass().getName());
		assertTrue(a.findViewById(R.id.drawer_layout).isShown());
		assertTrue(a.findViewById(R.id.grid).isShown());
	}
}
