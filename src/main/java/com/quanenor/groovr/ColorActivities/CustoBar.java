/*
 * A horizontal colour slider. Its track is a linear gradient from grey 0xff888888 to the colour
 * held in hsv, and its round thumb is filled with the track colour under it. setColor stores a new
 * end colour in hsv and rebuilds the gradient. onSizeChanged sizes the track from the view width,
 * rebuilds the gradient from hsv and centres the thumb. Touches move the thumb and set color
 * through colorAt, which getColor returns. The width is the track plus thumbRadius on each side,
 * and the height is twice thumbRadius. The saved state carries hsv, and restoring applies it
 * through setColor.
 */
package com.quanenor.groovr.ColorActivities;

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

public class CustoBar extends View {
	
	public CustoBar(Context context) {
		super(context);
		initAttributes(null, 0);
	}

	public CustoBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs, 0);
	}

	public CustoBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs, defStyle);
	}

	private void initAttributes(AttributeSet attrs, int defStyle) {
		// Each dimension is read from the ColorBars styleable by index, with a dimension resource
		// as the fallback. cachedWidth keeps this first track width as the measurement preference,
		// because layout later overwrites barWidth.
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ColorBars, defStyle, 0);

		final Resources b = getContext().getResources();
		barHeight = a.getDimensionPixelSize(0,
				b.getDimensionPixelSize(2131230776));
		barWidth = a.getDimensionPixelSize(1, b.getDimensionPixelSize(2131230770));
		cachedWidth = barWidth;
		thumbDiameter = a.getDimensionPixelSize(2,
				b.getDimensionPixelSize(2131230774));
		thumbRadius = a.getDimensionPixelSize(3,
				b.getDimensionPixelSize(2131230772));
		a.recycle();

		barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The shader is still null here; the real gradient is set in onSizeChanged or setColor.
		barPaint.setShader(shader);
		
		// This position is provisional, since onSizeChanged recentres the thumb.
		thumbX = barWidth + thumbRadius;
		
		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowPaint.setColor(0xff000000);
		shadowPaint.setAlpha(0x50);
		thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thumbPaint.setColor(0xff81ff00);
	}

	void onBarReleased() {
		if (state == 0) {}
	}

	public int getColor() {
		return color;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(barRect, barPaint);
		// The thumb centre sits at y = thumbRadius, the middle of the view height. The shadow is
		// drawn first, so the thumb disc covers it.
		canvas.drawCircle(thumbX, thumbRadius, thumbRadius / 2, shadowPaint);
		canvas.drawCircle(thumbX, thumbRadius, thumbDiameter / 2, thumbPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: with cachedWidth 200 and thumbRadius 10 the desired width is 220. Under AT_MOST
		// 180 the measured width is 180, so barWidth becomes 160. The height ignores
		// heightMeasureSpec.
		final int desiredWidth = cachedWidth + 2 * thumbRadius;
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
		barWidth = measuredWidth - 2 * thumbRadius;
		final int desiredHeight = 2 * thumbRadius;
		setMeasuredDimension(barWidth + 2 * thumbRadius, desiredHeight);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		Bundle bundle = (Bundle) state;
		super.onRestoreInstanceState(bundle.getParcelable("parent"));
		// This expects the Bundle built by onSaveInstanceState, and setColor rebuilds the gradient
		// with the saved hsv.
		setColor(Color.HSVToColor(bundle.getFloatArray("color")));
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		Bundle bundle = new Bundle();
		bundle.putParcelable("parent", superState);
		// The field hsv is saved under "color" for onRestoreInstanceState, and "custo" is the
		// saturation of color.
		bundle.putFloatArray("color", hsv);
		float[] colorHsv = new float[3];
		Color.colorToHSV(color, colorHsv);
		bundle.putFloat("custo", colorHsv[1]);
		return bundle;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		barWidth = w - 2 * thumbRadius;
		// The track is inset by thumbRadius on both sides, so the thumb centre can reach either
		// end. It is centred vertically with height barHeight. In edit mode the end colour is
		// fixed green and is written into hsv. Otherwise the current hsv is used at full alpha.
		barRect.set(thumbRadius, thumbRadius - (barHeight / 2), barWidth + thumbRadius, thumbRadius + (barHeight / 2));
		if (!this.isInEditMode())
			shader = new LinearGradient(thumbRadius, 0, barWidth + thumbRadius, barHeight, new int[] { 0xff888888, Color.HSVToColor(255, hsv) }, null,
					Shader.TileMode.CLAMP);
		else {
			shader = new LinearGradient(thumbRadius, 0, barWidth + thumbRadius, barHeight, new int[] { 0xff888888, 0xff81ff00 }, null, Shader.TileMode.CLAMP);
			Color.colorToHSV(0xff81ff00, hsv);
		}
		barPaint.setShader(shader);
		// Every resize puts the thumb back in the middle of the track.
		thumbX = barWidth / 2 + thumbRadius;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The parent is stopped from intercepting touches, so a scroll container does not take
		// over the drag.
		getParent().requestDisallowInterceptTouchEvent(true);

		float x = event.getX();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dragging = true;
			// A press outside the track still starts dragging, but the thumb does not move. Later
			// moves are clamped below.
			if (x < thumbRadius || x > thumbRadius + barWidth)
				break;
			thumbX = Math.round(x);
			color = colorAt(thumbX);
			thumbPaint.setColor(color);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging)
				break;
			if (x >= thumbRadius && x <= thumbRadius + barWidth) {
				thumbX = Math.round(x);
				color = colorAt(thumbX);
				thumbPaint.setColor(color);
				invalidate();
			} else if (x < thumbRadius) {
				thumbX = thumbRadius;
				color = 0xff888888;
				thumbPaint.setColor(color);
				invalidate();
			} else if (x > thumbRadius + barWidth) {
				thumbX = thumbRadius + barWidth;
				color = Color.HSVToColor(hsv);
				thumbPaint.setColor(color);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			onBarReleased();
			break;
		}
		// Always returning true keeps the view receiving the whole gesture.
		return true;
	}
	
	/** The track's colour under x: the gradient from grey to the hsv colour, channel by channel. */
	private int colorAt(int x) {
		// Example: with barWidth 200 and thumbRadius 10, x = 110 gives f = 0.5. For a red end, red
		// is round(136 + 0.5 × 119) = 196, and green and blue are round(136 − 68) = 68.
		float f = (float) (x - thumbRadius) / barWidth;
		int end = Color.HSVToColor(hsv);
		return Color.rgb(Math.round(0x88 + f * (Color.red(end) - 0x88)), Math.round(0x88 + f * (Color.green(end) - 0x88)),
				Math.round(0x88 + f * (Color.blue(end) - 0x88)));
	}

	public void setBarColor(int color) {
		// Only the thumb fill changes, and the next touch on the track replaces it.
		thumbPaint.setColor(color);
	}

	void setColor(int color) {
		// Storing the colour in hsv lets colorAt and the clamped ends use it. The gradient uses
		// the current barWidth, and onSizeChanged rebuilds it from hsv. Neither color nor the
		// thumb fill is changed here.
		Color.colorToHSV(color, hsv);
		shader = new LinearGradient(thumbRadius, 0, barWidth + thumbRadius, barHeight, new int[] { 0xff888888, color }, null, Shader.TileMode.CLAMP);
		barPaint.setShader(shader);
		invalidate();
	}
	
	public void setProgress(float progress) {
		// Progress is a fraction of the track. Example: 0.25 on a 200-pixel track with thumbRadius
		// 10 puts the thumb at x = 60. The color field is left unchanged.
		this.thumbX = (int) (barWidth * progress) + thumbRadius;
		invalidate();
	}

	private int barHeight;
	private int barWidth;
	private Paint barPaint;
	private final RectF barRect = new RectF();
	private int cachedWidth;
	private boolean dragging;
	private int thumbDiameter;
	private int thumbRadius;
	private Paint thumbPaint;
	private Shader shader;
	private int color;
	private Paint shadowPaint;
	private final float[] hsv = new float[3];
	private int state = 0;
	private int thumbX;
}
