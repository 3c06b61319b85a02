/*
 * Robolectric tests for the colour filter screen. Each bar is measured and laid out 400 px wide by
 * hand and then fed synthetic touch sequences. The result is read back from the
 * ColorMatrixColorFilter on the preview image, where array entries 0, 6 and 12 are the red, green
 * and blue scales.
 */
package com.quanenor.groovr.ColorActivities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.quanenor.groovr.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorActivityTest {
	private ColorActivity a;

	@Before
	public void open() {
		a = Robolectric.buildActivity(ColorActivity.class).setup().get();
	}

	// taps the bar at its left (0) or right (1) track end and returns the preview's matrix
	private float[] release(int barId, int end) {
		View bar = a.findViewById(barId);
		// Manual measure and layout give the bar a known 400 px width, so the touch x positions
		// map onto a fixed track.
		bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		bar.layout(0, 0, 400, bar.getMeasuredHeight());
		// The thumb radius is taken as half the bar height, so the track runs from r to 400 - r.
		float r = bar.getMeasuredHeight() / 2f;
		float x = end == 0 ? r : 400 - r;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, r, 0));
		return matrix();
	}

	private float[] matrix() {
		ColorMatrix m = new ColorMatrix();
		((ColorMatrixColorFilter) ((ImageView) a.findViewById(R.id.preview)).getColorFilter()).getColorMatrix(m);
		return m.getArray();
	}

	// lays the bar out 400 px wide, presses at xs[0], moves through the rest, releases
	private View drag(int barId, float... xs) {
		View bar = a.findViewById(barId);
		bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		bar.layout(0, 0, 400, bar.getMeasuredHeight());
		// For n positions the loop sends n+1 events: DOWN at xs[0], MOVE at each middle x, and UP
		// repeating the last x. For example, drag(id, 200) sends DOWN at 200 and then UP at 200.
		for (int i = 0; i <= xs.length; i++)
			bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), i == 0 ? MotionEvent.ACTION_DOWN
					: i == xs.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, xs[Math.min(i, xs.length - 1)], 1, 0));
		return bar;
	}

	// a press beside the track moves no thumb; the first thumb, dragged onto the second, is the
	// one grabbed there next
	@Test
	public void tripleBarMovesOnlyTheGrabbedThumb() {
		// A drag from 0 to 400 starts beside the track, so blue stays at 1. The track is the
		// usable width, 400 minus one radius at each end.
		int r = drag(R.id.filter_triple, 0, 400).getMeasuredHeight() / 2, track = 400 - 2 * r;
		assertEquals(1f, matrix()[12], 0.01f);
		drag(R.id.filter_triple, track / 2 - r, track / 2);
		drag(R.id.filter_triple, track / 2, r);
		// Red reaching 0 while blue stays at 1 shows the last drag moved the first thumb rather
		// than the one stacked at the middle.
		assertEquals(0f, matrix()[0], 0.001f);
		assertEquals(1f, matrix()[12], 0.01f);
	}

	@Test
	public void tintBarThumbTakesTheColourUnderIt() {
		// A one-position drag taps the middle at x = 200, which is expected to give an opaque mid
		// grey.
		assertEquals(0xff444444, ((CustoBar) drag(R.id.tint_bar, 200)).getColor());
	}

	@Test
	public void appIconOpensTheDrawer() {
		shadowOf(a).clickMenuItem(android.R.id.home);
		// Idling one second lets the drawer animation run, and computeScroll then applies the
		// final scroll so isDrawerVisible sees it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		a.mDrawerLayout.computeScroll();
		assertTrue(a.mDrawerLayout.isDrawerVisible(Gravity.LEFT));
	}

	@Test
	public void tripleBarScalesRedGreenBlue() {
		// No colour filter is set until a bar has been used.
		assertNull(((ImageView) a.findViewById(R.id.preview)).getColorFilter());
		float[] m = release(R.id.filter_triple, 1);
		// A release at the right end sets blue to 2 and drops red and green below 1.
		assertEquals(2f, m[12], 0.001f);
		assertTrue(m[0] < 1f && m[6] < 1f);
	}

	@Test
	public void doubleBarScalesRedAndBlueAfterDrawerChoice() {
		// Drawer item 1 swaps the triple bar for the double bar.
		a.mDrawerList.performItemClick(null, 1, 1);
		assertEquals(View.VISIBLE, a.findViewById(R.id.filter_double).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.filter_triple).getVisibility());
		float[] m = release(R.id.filter_double, 0);
		// The double bar's left end sets red to 0 and leaves green and blue at 1.
		assertEquals(0f, m[0], 0.001f);
		assertEquals(1f, m[6], 0.001f);
		assertEquals(1f, m[12], 0.01f);
	}
}
