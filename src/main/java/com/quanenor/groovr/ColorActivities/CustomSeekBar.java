/*
 * A horizontal slider view that draws a gradient track with a two-circle thumb and lets the user
 * drag the thumb along it. Layout fixes the track span. onSizeChanged builds the track rectangle
 * and gradient and centres the thumb. Touches move the thumb and, on release, report the position
 * in thousandths to the hosting MainActivity. setColor and setProgress let callers restyle the
 * track and place the thumb from outside. The hue in mHSV and the colour key in the saved state
 * carry the track colour across recreation.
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

import com.quanenor.groovr.MainActivity.MainActivity;
import com.quanenor.groovr.R;

public class CustomSeekBar extends View {

    /**
     * Host activity. Touch handling casts it to MainActivity, so setActivity must be given a
     * MainActivity before the first touch.
     */
    Activity activity;
    private Shader gradient;
    private final RectF trackRect = new RectF();
    private int trackWidth;
    private Paint trackPaint;
    private int defaultTrackWidth;
    private int barHeight;

    private int padding;
    private int innerThumbSize;
    /**
     * X coordinate of the thumb centre in view pixels, kept between padding and padding +
     * trackWidth.
     */
    private int thumbPosition;

    private Paint outerThumbPaint;
    private Paint innerThumbPaint;
    /**
     * Hue, saturation and value used as the gradient's end colour; saved and restored with the
     * view state.
     */
    private final float[] mHSV = new float[3];
    private int mColor;
    private boolean mIsMoving;



    public CustomSeekBar(Context context) {
        super(context);

        init(null, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);


    }
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ColorBars, defStyle, 0);
        final Resources b = getContext().getResources();
        barHeight=a.getDimensionPixelSize(R.styleable.ColorBars_sliderHeight, b.getDimensionPixelSize(R.dimen.seekBarHeight));
        trackWidth=a.getDimensionPixelSize(R.styleable.ColorBars_sliderWidth, b.getDimensionPixelSize(R.dimen.seekBarWidth));
        defaultTrackWidth=trackWidth;
        innerThumbSize=a.getDimensionPixelSize(R.styleable.ColorBars_innerThumbSize, b.getDimensionPixelSize(R.dimen.seekBarInnerCircle));
        padding=a.getDimensionPixelSize(R.styleable.ColorBars_thumbPadding, b.getDimensionPixelSize(R.dimen.seekBarthumbPadding));
        a.recycle();


        trackPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        // gradient is still null here, so the track has no shader until onSizeChanged or setColor
        // assigns one.
        trackPaint.setShader(gradient);

        // Starts the thumb at the right end; onSizeChanged later moves it to the middle.
        thumbPosition = trackWidth + padding;

        outerThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerThumbPaint.setColor(Color.WHITE);
        outerThumbPaint.setAlpha(80);

        innerThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerThumbPaint.setColor(0x99FFFFFF);

    }
    void reportProgress(){
        // progress in thousandths of the track, computed in integer arithmetic
        float progr = (thumbPosition - padding) * 1000 / trackWidth;

        ((MainActivity)activity).closeButtonBarWhileUpdating(progr);
    }
    public int getColor() {
        return mColor;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(trackRect, trackPaint);
        // The thumb is centred vertically at y = padding, which matches the measured height of 2 *
        // padding.
        canvas.drawCircle(thumbPosition, padding, padding / 2, outerThumbPaint);
        canvas.drawCircle(thumbPosition, padding, innerThumbSize / 2, innerThumbPaint);

    }
    private int scratch=0;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = defaultTrackWidth + padding * 2;
        int widthSize;



        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // check for unspecified constraints
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                // With a default track of 300, padding 20 and an AT_MOST limit of 250, the width
                // becomes min(340, 250) = 250 and the track becomes 210.
                widthSize = Math.min(mWidth, widthSize);
            } else {
                widthSize = mWidth;
            }
        }

        trackWidth = widthSize - padding * 2;

        // height is always twice the thumb padding
        setMeasuredDimension(trackWidth + padding * 2, padding * 2);

    }
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The state must be the Bundle built by onSaveInstanceState, holding the "parent" and
        // "color" keys.
        final Bundle bundle = (Bundle) state;
        // restore parent view state
        final Parcelable superState = bundle.getParcelable("parent");
        super.onRestoreInstanceState(superState);
        // restore color
        final float[] colorHSV = bundle.getFloatArray("color");
        final int color = Color.HSVToColor(colorHSV);

        // Rebuilds the gradient through setColor, which starts from grey rather than the white
        // used in onSizeChanged.
        setColor(color);
    }
    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final Bundle state = new Bundle();
        // save parent view state
        state.putParcelable("parent", superState);
        // save color
        state.putFloatArray("color", mHSV);
        float[] colorHsv=new float[3];
        Color.colorToHSV(mColor,colorHsv);
        // Also stores the saturation of the last thumb colour under "custo".
        state.putFloat("custo",colorHsv[1]);
        return state;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Account for padding
        trackWidth =  w - padding * 2;
        // The bar is barHeight tall and centred on y = padding, inset by padding on each side so
        // the thumb can sit fully over either end.
        trackRect.set(padding, padding - barHeight / 2, trackWidth + padding, padding + barHeight / 2 );

        // make a gradient going from white to the hue of this view

        if(!isInEditMode()) {

            gradient=new LinearGradient(padding,0,trackWidth+padding,barHeight,new int[]{0xFFFFFFFF,Color.HSVToColor(255, mHSV)},null, Shader.TileMode.CLAMP);
         } else{
            // preview: white to translucent white
            gradient=new LinearGradient(padding,0,trackWidth+padding,barHeight,new int[]{0xFFFFFFFF,0x99FFFFFF},null, Shader.TileMode.CLAMP);
            // Sets the preview colour as the hue so later code reading mHSV has a value in the
            // layout editor.
            Color.colorToHSV(0x99FFFFFF,mHSV);
        }
        trackPaint.setShader(gradient);

        // Every size change recentres the thumb and drops any earlier position.
        thumbPosition = trackWidth / 2 + padding;
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Keeps scrolling parents from taking over the gesture while the thumb is dragged.
        getParent().requestDisallowInterceptTouchEvent(true);

        final float x = event.getX();

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsMoving = true;
                ((MainActivity) activity).preventFromClosing();
                // A press inside the track jumps the thumb there. A press outside still starts a
                // drag without moving the thumb.
                if (x >= padding && x <= padding + trackWidth) {
                    thumbPosition = Math.round(x);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                mIsMoving = false;
                reportProgress();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsMoving) {
                    // Inside the track only the position changes. Past either end, the thumb is
                    // clamped and its inner colour is set to white on the left or to the full hue
                    // on the right.
                    if (x >= padding && x <= padding + trackWidth) {
                        thumbPosition = Math.round(x);
                        invalidate();
                    } else if (x < padding) {
                            thumbPosition = padding;
                        mColor=0xffffffff;
                        innerThumbPaint.setColor(mColor);
                        invalidate();
                    } else if (x > padding + trackWidth) {
                            thumbPosition = padding + trackWidth;
                        mColor = Color.HSVToColor(mHSV);
                        innerThumbPaint.setColor(mColor);

                        invalidate();

                    }

                }
        }
        return true;
    }
    // hosting activity, notified of touch events
    public void setActivity(Activity activity) {
        this.activity=activity;
    }

    public void setBarColor(int color){
        innerThumbPaint.setColor(color);
    }

    void setColor(int color) {
        Color.colorToHSV(color, mHSV);
        gradient=new LinearGradient(padding,0,trackWidth+padding,barHeight,new int[]{0xFF888888,color},null, Shader.TileMode.CLAMP);
        trackPaint.setShader(gradient);
        invalidate();

    }
    public void setProgress(float progress){
        // Expects a fraction. With trackWidth 400, padding 20 and progress 0.5, the thumb lands at
        // 220.
        thumbPosition=(int) (trackWidth*(progress))+padding;
        invalidate();
    }
}
