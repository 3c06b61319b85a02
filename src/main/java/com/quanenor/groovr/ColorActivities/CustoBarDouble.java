/*
 * A two-thumb slider over a fixed grey-to-green gradient track. A press moves the nearer thumb,
 * and dragging keeps it clamped to the track. On release applyFilter sends both thumb positions,
 * as per-mille of the track width, to the ColorActivity given by setActivityAndFilter, together
 * with filterId. Measuring works as in CustoBar, using outerRadius as the side margin and
 * half-height. Every size change resets the thumbs around the middle.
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

public class CustoBarDouble extends View {
	
	public CustoBarDouble(Context context) {
		super(context);
		initAttributes(null, 0);
	}

	public CustoBarDouble(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs, 0);
	}

	public CustoBarDouble(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs, defStyle);
	}

	private void initAttributes(AttributeSet attrs, int defStyle) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ColorBars, defStyle, 0);

		final Resources b = getContext().getResources();
		barHeight = a.getDimensionPixelSize(0,
				b.getDimensionPixelSize(2131230776));
		// cachedWidth keeps this first track width for onMeasure, because layout later overwrites
		// trackWidth.
		trackWidth = a.getDimensionPixelSize(1, b.getDimensionPixelSize(2131230770));
		cachedWidth = trackWidth;
		innerRadius = a.getDimensionPixelSize(2,
				b.getDimensionPixelSize(2131230774));
		outerRadius = a.getDimensionPixelSize(3,
				b.getDimensionPixelSize(2131230772));
		a.recycle();

		barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		barPaint.setShader(shader);
		
		// The thumbs start outerRadius on either side of trackWidth / 2, measured from the view's
		// left edge.
		leftThumbX = trackWidth / 2 - outerRadius;
		rightThumbX = trackWidth / 2 + outerRadius;
		
		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowPaint.setColor(0xff000000);
		shadowPaint.setAlpha(0x50);
		leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		leftPaint.setColor(0xffff1b00);
		rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rightPaint.setColor(0xff0002ff);
	}

	// thumb positions are passed as per-mille of the track width
	void applyFilter() {
		((ColorActivity)activity).applyChosenFilter(filterId, (leftThumbX - outerRadius) * 1000 / trackWidth, (rightThumbX - outerRadius) * 1000 / trackWidth, 0);
	}
	
	/**
	 * This must be called before the first touch release. applyFilter casts the stored activity to
	 * ColorActivity, so a null activity throws NullPointerException and any other Activity type
	 * throws ClassCastException.
	 */
	void setActivityAndFilter(Activity act, int filterId) {
		this.filterId = filterId;
		activity = act;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(barRect, barPaint);
		
		// Each thumb is a full outerRadius shadow disc with a smaller innerRadius coloured disc on
		// top. Both are centred at half the view height.
		canvas.drawCircle(leftThumbX, outerRadius, outerRadius, shadowPaint);
		canvas.drawCircle(leftThumbX, outerRadius, innerRadius, leftPaint);

		canvas.drawCircle(rightThumbX, outerRadius, outerRadius, shadowPaint);
		canvas.drawCircle(rightThumbX, outerRadius, innerRadius, rightPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The desired width is the track plus outerRadius on each side. Under AT_MOST it shrinks
		// to the spec, and the track absorbs the difference.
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
		// Only the parent state is restored; nothing saved in the bundle is read back.
		super.onRestoreInstanceState(bundle.getParcelable("parent"));
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		Bundle bundle = new Bundle();
		bundle.putParcelable("parent", superState);
		bundle.putFloatArray("color", hsv);
		float[] hsv = new float[3];
		bundle.putFloat("custo", hsv[1]);
		return bundle;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		trackWidth = w - 2 * outerRadius;
		barRect.set(outerRadius, outerRadius - (barHeight / 2), trackWidth + outerRadius, outerRadius + (barHeight / 2));
		// The gradient always ends in fixed green, and hsv is reset to that colour on each size
		// change.
		shader = new LinearGradient(outerRadius, 0, trackWidth + outerRadius, barHeight, new int[] { 0xff888888, 0xff81ff00 }, null, Shader.TileMode.CLAMP);
		Color.colorToHSV(0xff81ff00, hsv);
		barPaint.setShader(shader);
		// Resetting here discards any dragged thumb positions whenever the size changes.
		leftThumbX = trackWidth / 2 - outerRadius;
		rightThumbX = trackWidth / 2 + outerRadius;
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
			// A press exactly halfway between the two thumbs goes to the right thumb. Nothing
			// keeps leftThumbX below rightThumbX, so the thumbs can cross.
			if (Math.abs(x - leftThumbX) < Math.abs(x - rightThumbX)) {
				leftThumbX = Math.round(x);
				activeThumb = 0;
			}
			else {
				rightThumbX = Math.round(x);
				activeThumb = 1;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging)
				break;
			if (x >= outerRadius && x <= outerRadius + trackWidth) {
				// activeThumb is -1 after a press outside the track, so that drag moves neither
				// thumb.
				if (activeThumb == 0) {
					leftThumbX = Math.round(x);
				}
				else if (activeThumb == 1) {
					rightThumbX = Math.round(x);
				}
				invalidate();
			} else if (x < outerRadius) {
				if (activeThumb == 0) {
					leftThumbX = outerRadius;
				}
				else if (activeThumb == 1) {
					rightThumbX = outerRadius;
				}
				invalidate();
			} else if (x > outerRadius + trackWidth) {
				if (activeThumb == 0) {
					leftThumbX = outerRadius + trackWidth;
				}
				else if (activeThumb == 1) {
					rightThumbX = outerRadius + trackWidth;
				}
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			activeThumb = -1;
			// Example: with trackWidth 200 and outerRadius 10, a left thumb at x = 60 reports (60
			// − 10) × 1000 / 200 = 250. A release is reported even when the press was outside the
			// track.
			applyFilter();
			break;
		}
		return true;
	}
	
	public void setBarColor(int thumb1, int thumb2) {
		leftPaint.setColor(0xff888888);
		rightPaint.setColor(0xff000000);
	}

	private int barHeight;
	private int trackWidth;
	private Paint barPaint;
	private final RectF barRect = new RectF();
	private int cachedWidth;
	private boolean dragging;
	private int innerRadius;
	private int outerRadius;
	private Paint leftPaint;
	private Paint rightPaint;
	private Shader shader;
	private Paint shadowPaint;
	private final float[] hsv = new float[3];
	private int filterId;
	/**
	 * The value is 0 for the left thumb, 1 for the right thumb, and -1 when no drag is active.
	 */
	private int activeThumb = -1;
	private Activity activity;
	private int leftThumbX;
	private int rightThumbX;
}
