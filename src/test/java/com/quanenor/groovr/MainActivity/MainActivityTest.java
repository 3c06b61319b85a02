/*
 * Robolectric tests for the main screen. setUp writes rock/Alpha.mp3, rock/cover.jpg and
 * jazz/Beta.mp3 under the storage path and rescans, so the grid holds two songs and only Alpha has
 * a folder cover. The tests cover the drawers, grid and quick-scroll strip, the start-up effects
 * of settings flags, and the drawer toggle. They also cover cover paths and rescans, and how
 * results from the settings pages are stored and passed back when those pages reopen.
 */
package com.quanenor.groovr.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andraskindler.quickscroll.QuickScrollGridView;
import com.quanenor.groovr.ColorActivities.ColorSettingsPage;
import com.quanenor.groovr.R;
import com.quanenor.groovr.Utils.AudioPlaybackService;
import com.quanenor.groovr.Utils.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.AppSettings;
import unnamed.ImageLoader;
import unnamed.ListItem;
import unnamed.SectionIndexer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Common app;
	private String root;

	/**
	 * Writes three bytes so the file is not empty, creating parent folders first; PlaybackTest
	 * uses it too.
	 */
	static File write(String root, String name) throws Exception {
		File f = new File(root, name);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		return f;
	}

	@Before
	public void setUp() throws Exception {
		app = (Common) RuntimeEnvironment.getApplication();
		root = AppSettings.getInstance(app).getStoragePath();
		write(root, "rock/Alpha.mp3");
		write(root, "rock/cover.jpg");
		write(root, "jazz/Beta.mp3");
		app.getDBAccessHelper().rescan();
	}

	@Test
	public void startShowsDrawersGridAndBar() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(9, a.mDrawerList.getAdapter().getCount());
		assertNotNull(a.mDrawerRightList);
		assertEquals(2, ((GridView) a.findViewById(R.id.grid)).getAdapter().getCount());
		View strip = a.findViewById(R.id.quickscroll);
		// A touch at the bottom of the strip lands on the last item, so the indicator reads B for
		// Beta; its text is the second child of the parent of view 512.
		strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, strip.getHeight() - 1, 0));
		assertEquals("B", ((TextView) ((ViewGroup) a.findViewById(512).getParent()).getChildAt(1)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.button_bar).getVisibility());
		// Starting the activity also starts the playback service.
		assertEquals(AudioPlaybackService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
		assertTrue(a.actionBar.isShowing());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
	}

	// a cancelled drag ends as a release does: images load again and the popup fades, also in
	// mode 2, which has none
	@Test
	public void cancelledFastScrollResumesImages() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		final boolean[] paused = new boolean[1];
		QuickScrollGridView strip = (QuickScrollGridView) a.findViewById(R.id.quickscroll);
		strip.setPicassoInstance(new ImageLoader(app) {
			public void pause() { paused[0] = true; }
			public void resume() { paused[0] = false; }
		});
		// DOWN on the strip pauses the image loader, and the CANCEL that follows must resume it.
		strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(paused[0]);
		strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5, 5, 0));
		assertFalse(paused[0]);
		// This is a bare strip inside a fresh parent. init adds views to that parent, and the
		// third child must not stay selected after the cancel.
		RelativeLayout parent = new RelativeLayout(a);
		QuickScrollGridView bare = new QuickScrollGridView(a);
		bare.setId(7);
		parent.addView(bare);
		bare.init(2, (GridView) a.findViewById(R.id.grid), new SectionIndexer() {
			// In this indexer stub, every position shows A and scrolls to itself.
			public String getIndicatorText(int position, int numColumns) { return "A"; }
			public int getScrollPosition(int position, int numColumns) { return position; }
		}, 1);
		bare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		bare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5, 5, 0));
		assertFalse(((View) parent.getChildAt(2)).isSelected());
	}

	@Test
	public void appIconTogglesTheDrawer() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first click opens the drawer and the second closes it. Each time the looper idles a
		// second and computeScroll settles the drawer before the check.
		for (boolean open : new boolean[] { true, false }) {
			shadowOf(a).clickMenuItem(android.R.id.home);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			a.mDrawerLayout.computeScroll();
			assertEquals(open, a.mDrawerLayout.isDrawerVisible(Gravity.LEFT));
		}
	}

	@Test
	public void settingsHideBarGoFullscreenAndPortraitOnStart() {
		AppSettings s = AppSettings.getInstance(app);
		// Together, flags 50, 17 and 18 hide the action bar, set FLAG_FULLSCREEN and request
		// portrait at start.
		s.setFlag(50, true);
		s.setFlag(17, true);
		s.setFlag(18, true);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(a.actionBar.isShowing());
		assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
		// Drawer item 8 shows the action bar again.
		a.mDrawerList.performItemClick(null, 8, 8);
		assertTrue(a.actionBar.isShowing());
	}

	@Test
	public void gridShowsLibraryWithCoverPathsAndFollowsRescan() throws Exception {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		GridView grid = (GridView) c.get().findViewById(R.id.grid);
		// Idling lets the grid lay out its children before row 0 is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Alpha.mp3", ((TextView) grid.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
		ListItem alpha = (ListItem) grid.getItemAtPosition(0), beta = (ListItem) grid.getItemAtPosition(1);
		// Alpha's folder holds cover.jpg, so that file is its art path; Beta's folder has no
		// cover, which gives null.
		assertEquals(root + "/rock/cover.jpg", app.getDBAccessHelper().getArtPath(alpha.getLinkedItem().id));
		assertNull(app.getDBAccessHelper().getArtPath(beta.getLinkedItem().id));
		write(root, "Gamma.mp3");
		app.getDBAccessHelper().rescan();
		// Pausing and resuming makes the grid pick up the rescan, so the new Gamma.mp3 brings the
		// count to three.
		c.pause().resume();
		assertEquals(3, grid.getCount());
	}

	@Test
	public void pageResultsAreStoredForThePagesToReopenWith() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drawer item 4 opens a page for a result, seeded with the defaults of txtSize 18 and a
		// black background.
		a.mDrawerList.performItemClick(null, 4, 4);
		Intent note = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(18, note.getIntExtra("txtSize", 0));
		assertEquals(0xff000000, note.getIntExtra("background", 0));
		Intent data = new Intent().putExtra("txtSize", 20).putExtra("padding", 5).putExtra("foreground", 7)
				.putExtra("background", 8).putExtra("spacing", 9);
		shadowOf(a).receiveResult(note, Activity.RESULT_OK, data);
		a.mDrawerList.performItemClick(null, 5, 5);
		// Item 5 opens another page, and its cancelled result must not overwrite the stored
		// values.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		ColorSettingsPage p = Robolectric.buildActivity(ColorSettingsPage.class).setup().get();
		// A fresh ColorSettingsPage reads back 20, 5, 7, 8 and 9, so the accepted result was
		// saved; spacing lands in the field named height.
		assertArrayEquals(new int[] { 20, 5, 7, 8, 9 }, new int[] { p.textSize, p.padding, p.textColor, p.backgroundColor, p.height });
		a.mDrawerList.performItemClick(null, 4, 4);
		// Reopening item 4 now passes the saved spacing of 9.
		assertEquals(9, shadowOf(a).getNextStartedActivityForResult().intent.getIntExtra("spacing", 0));
	}
}
