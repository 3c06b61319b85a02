/*
 * Checks the result contract of both colour pickers. Each picker is started with a colour and a
 * pos extra, one menu item is clicked, and the activity must then be finishing. Done returns
 * RESULT_OK with the same colour and pos it was given, while cancel returns RESULT_CANCELED and no
 * intent.
 */
package com.quanenor.groovr.ColorActivities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quanenor.groovr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
	private Activity pick(Class<? extends Activity> c, int menuId) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("color", 0xffff0000).putExtra("pos", 3);
		Activity a = Robolectric.buildActivity(c, i).setup().get();
		shadowOf(a).clickMenuItem(menuId);
		assertTrue(a.isFinishing());
		return a;
	}

	private void assertDone(Activity a) {
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(0xffff0000, shadowOf(a).getResultIntent().getIntExtra("color", 0));
		assertEquals(3, shadowOf(a).getResultIntent().getIntExtra("pos", 0));
	}

	@Test
	public void doneReturnsColourAndPos() {
		assertDone(pick(BackgroundPicker.class, R.id.menu_done));
		// The two pickers use different menu ids for the same done and cancel actions.
		assertDone(pick(ForegroundPicker.class, R.id.acceptColor));
	}

	@Test
	public void cancelReturnsNothing() {
		for (Activity a : new Activity[] { pick(BackgroundPicker.class, R.id.menu_cancel), pick(ForegroundPicker.class, R.id.cancelColor) }) {
			assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
			assertNull(shadowOf(a).getResultIntent());
		}
	}
}
