package com.quanenor.groovr.ColorActivities;

import static org.junit.Assert.*;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.quanenor.groovr.R;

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
		bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		bar.layout(0, 0, 400, bar.getMeasuredHeight());
		float r = bar.getMeasuredHeight() / 2f;
		float x = end == 0 ? r : 400 - r;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, r, 0));
		ColorMatrix m = new ColorMatrix();
		((ColorMatrixColorFilter) ((ImageView) a.findViewById(R.id.preview)).getColorFilter()).getColorMatrix(m);
		return m.getArray();
	}

	@Test
	public void tripleBarScalesRedGreenBlue() {
		assertNull(((ImageView) a.findViewById(R.id.preview)).getColorFilter());
		float[] m = release(R.id.filter_triple, 1);
		assertEquals(2f, m[12], 0.001f);
		assertTrue(m[0] < 1f && m[6] < 1f);
	}

	@Test
	public void doubleBarScalesRedAndBlueAfterDrawerChoice() {
		a.mDrawerList.performItemClick(null, 1, 1);
		assertEquals(View.VISIBLE, a.findViewById(R.id.filter_double).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.filter_triple).getVisibility());
		float[] m = release(R.id.filter_double, 0);
		assertEquals(0f, m[0], 0.001f);
		assertEquals(1f, m[6], 0.001f);
		assertEquals(1f, m[12], 0.01f);
	}
}
