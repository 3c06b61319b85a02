/*
 * Draws a filled triangle sized to the view. onSizeChanged rebuilds the path from the current
 * width and height, onDraw fills that path with the shared paint, and setColor changes the paint
 * and asks for a redraw.
 */
package com.andraskindler.quickscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/** The popup's pointer: a solid triangle pointing right, towards the strip. */
public class Pin extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();

	public Pin(final Context context) {
		super(context);
	}

	public void setColor(final int color) {
		mPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Without the reset each resize would add another triangle to the path; for w=10, h=20 the
		// points are (0,0), (10,10), (0,20).
		mPath.reset();
		mPath.moveTo(0, 0);
		mPath.lineTo(w, h / 2f);
		mPath.lineTo(0, h);
		mPath.close();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		canvas.drawPath(mPath, mPaint);
	}
}
