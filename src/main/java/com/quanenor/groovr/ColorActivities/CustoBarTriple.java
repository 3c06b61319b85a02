/*
 * A three-thumb slider over a fixed grey-to-green gradient track. It is laid out, measured and
 * dragged like CustoBarDouble. A press moves the nearest of the three thumbs, and each release
 * sends all three positions, as per-mille of the track width, to the ColorActivity set by
 * setActivityAndFilter. The color field changes only when a drag goes past a track end: it becomes
 * grey past the left end and the hsv colour past the right end. getColor returns that field.
 */
package com.quanenor.groovr.ColorActivities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quanenor.groovr.R;

public class CustoBarTriple extends View {
	
	public CustoBarTriple(Context context) {
		super(context);
		initAttributes(null, 0);
	}

	public CustoBarTriple(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs, 0);
	}

	public CustoBarTriple(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs, defStyle);
	}

	private void initAttributes(AttributeSet attrs, int defStyle) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ColorBars, defStyle, 0);

		final Resources b = getContext().getResources();
		barHeight = a.getDimensionPixelSize(0,
				b.getDimensionPixelSize(2131230776));
		trackWidth = a.getDimensionPixelSize(1, b.getDimensionPixelSize(2131230770));
		// cachedWidth keeps this first track width for onMeasure, because layout later overwrites
		// trackWidth.
		cachedWidth = trackWidth;
		innerRadius = a.getDimensionPixelSize(2,
				b.getDimensionPixelSize(2131230774));
		outerRadius = a.getDimensionPixelSize(3,
				b.getDimensionPixelSize(2131230772));
		a.recycle();

		barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		barPaint.setShader(shader);
		
		// The thumbs start at trackWidth / 2 and outerRadius on either side of it, measured from
		// the view's left edge.
		firstThumbX = trackWidth / 2 - outerRadius;
		secondThumbX = trackWidth / 2;
		thirdThumbX = trackWidth / 2 + outerRadius;
		
		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowPaint.setColor(0xff000000);
		shadowPaint.setAlpha(0x50);
		firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		firstPaint.setColor(0xffff1b00);
		secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondPaint.setColor(0xff81ff00);
		thirdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thirdPaint.setColor(0xff0002ff);
	}

	// thumb positions are passed as per-mille of the track width
	void applyFilter() {
		((ColorActivity)activity).applyChosenFilter(filterId, (firstThumbX- outerRadius) * 1000 / trackWidth, (secondThumbX - outerRadius) * 1000 / trackWidth, (thirdThumbX - outerRadius) * 1000 / trackWidth);
	}
	
	/**
	 * This must be called before the first release, because applyFilter casts the stored activity
	 * to ColorActivity.
	 */
	void setActivityAndFilter(Activity act, int filterId) {
		this.filterId = filterId;
		activity = act;
	}

	/**
	 * The value is 0 until a drag first passes a track end.
	 */
	public int getColor() {
		return color;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(barRect, barPaint);
		
		// The thumbs are painted in order, so a later thumb covers an earlier one where they
		// overlap.
		canvas.drawCircle(firstThumbX, outerRadius, outerRadius, shadowPaint);
		canvas.drawCircle(firstThumbX, outerRadius, innerRadius, firstPaint);

		canvas.drawCircle(secondThumbX, outerRadius, outerRadius, shadowPaint);
		canvas.drawCircle(secondThumbX, outerRadius, innerRadius, secondPaint);

		canvas.drawCircle(thirdThumbX, outerRadius, outerRadius, shadowPaint);
		canvas.drawCircle(thirdThumbX, outerRadius, innerRadius, thirdPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: with cachedWidth 200 and outerRadius 10, UNSPECIFIED gives 220, which leaves
		// trackWidth 200.
		final int desiredWidth = cachedWidth + 2 * outerRadius;
		final int specMode = MeasureSpec.getMode(widthMeasureSpec);
		final int specWidth = MeasureSpec.getSize(widthMeasureSpec);
		final int measuredWidth;
		switch (specMode) {
		case MeasureSpec.EXACTLY:
			measuredWidth = specWidth;
			break;
		case MeasureSpec.AT_MOST:
			measuredWidth = Math.min(desiredWidth, specWidth);
			break;
		case MeasureSpec.UNSPECIFIED:
		default:
			measuredWidth = desiredWidth;
			break;
		}
		trackWidth = measuredWidth - 2 * outerRadius;
		final int desiredHeight = 2 * outerRadius;
		setMeasuredDimension(trackWidth + 2 * outerRadius, desiredHeight);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		Bundle bundle = (Bundle) state;
		// Only the parent state is restored; the saved hsv and saturation are not read back.
		super.onRestoreInstanceState(bundle.getParcelable("parent"));
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		Bundle bundle = new Bundle();
		bundle.putParcelable("parent", superState);
		// Saves the field hsv. The "custo" value is the saturation of color.
		bundle.putFloatArray("color", hsv);
		// The saturation of grey is 0, and for the green end colour 0xff81ff00 it is 1.
		float[] colorHsv = new float[3];
		Color.colorToHSV(color, colorHsv);
		bundle.putFloat("custo", colorHsv[1]);
		return bundle;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		trackWidth = w - 2 * outerRadius;
		barRect.set(outerRadius, outerRadius - (barHeight / 2), trackWidth + outerRadius, outerRadius + (barHeight / 2));
		// The end colour is always fixed green, and hsv is reset to it so that the right-end
		// colour in onTouchEvent matches.
		shader = new LinearGradient(outerRadius, 0, trackWidth + outerRadius, barHeight, new int[] { 0xff888888, 0xff81ff00 }, null, Shader.TileMode.CLAMP);
		Color.colorToHSV(0xff81ff00, hsv);
		barPaint.setShader(shader);
		// Any dragged positions are lost on each size change.
		firstThumbX = trackWidth / 2 - outerRadius;
		secondThumbX = trackWidth / 2;
		thirdThumbX = trackWidth / 2 + outerRadius;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		getParent().requestDisallowInterceptTouchEvent(true);

		float x = event.getX();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dragging = true;
			if (x < outerRadius || x > outerRadius + trackWidth)
				break;
			// The nearest thumb is picked. A tie goes to the lower-numbered thumb.
			if (Math.abs(x - firstThumbX) <= Math.min(Math.abs(x - secondThumbX), Math.abs(x - thirdThumbX))) {
				// Example: with trackWidth 200 and outerRadius 10 the thumbs sit at 90, 100 and
				// 110. A press at 95 is 5 from both the first and second thumbs, so the first
				// thumb moves.
				firstThumbX = Math.round(x);
				activeThumb = 0;
			}
			else if (Math.abs(x - secondThumbX) <= Math.min(Math.abs(x - firstThumbX), Math.abs(x - thirdThumbX))) {
				secondThumbX = Math.round(x);
				activeThumb = 1;
			}
			else {
				thirdThumbX = Math.round(x);
				activeThumb = 2;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging)
				break;
			if (x >= outerRadius && x <= outerRadius + trackWidth) {
				if (activeThumb == 0) {
					firstThumbX = Math.round(x);
				}
				else if (activeThumb == 1) {
					secondThumbX = Math.round(x);
				}
				else if (activeThumb == 2) {
					// activeThumb stays -1 after a press outside the track, so such a drag moves
					// no thumb.
					thirdThumbX = Math.round(x);
				}
				invalidate();
			} else if (x < outerRadius) {
				if (activeThumb == 0) {
					firstThumbX = outerRadius;
				}
				else if (activeThumb == 1) {
					secondThumbX = outerRadius;
				}
				else if (activeThumb == 2) {
					thirdThumbX = outerRadius;
				}
				// Leaving past the left end records the gradient's start grey, even if no thumb is
				// active.
				color = 0xff888888;
				invalidate();
			} else if (x > outerRadius + trackWidth) {
				if (activeThumb == 0) {
					firstThumbX = outerRadius + trackWidth;
				}
				else if (activeThumb == 1) {
					secondThumbX = outerRadius + trackWidth;
				}
				else if (activeThumb == 2) {
					thirdThumbX = outerRadius + trackWidth;
				}
				// Leaving past the right end records the gradient's end colour from hsv.
				color = Color.HSVToColor(hsv);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			activeThumb = -1;
			// Example: the starting thumbs at 90, 100 and 110 report 400, 450 and 500 with
			// trackWidth 200 and outerRadius 10. A release is reported even after a press outside
			// the track.
			applyFilter();
			break;
		}
		return true;
	}
	
	public void setBarColor(int thumb1, int thumb2, int thumb3) {
		firstPaint.setColor(0xff000000);
		secondPaint.setColor(0xff888888);
		thirdPaint.setColor(0xffffffff);
	}

	private int barHeight;
	private int trackWidth;
	private Paint barPaint;
	private final RectF barRect = new RectF();
	private int cachedWidth;
	private boolean dragging;
	private int innerRadius;
	private int outerRadius;
	private Paint firstPaint;
	private Paint secondPaint;
	private Paint thirdPaint;
	private Shader shader;
	private int color;
	private Paint shadowPaint;
	private final float[] hsv = new float[3];
	/**
	 * filterId stays 0 until setActivityAndFilter supplies a value, and it is passed unchanged
	 * with every release.
	 */
	private int filterId = 0;
	/**
	 * The value is 0, 1 or 2 for the thumb being dragged, and -1 between gestures or after a press
	 * outside the track.
	 */
	private int activeThumb = -1;
	private Activity activity;
	private int firstThumbX;
	private int secondThumbX;
	private int thirdThumbX;
}
