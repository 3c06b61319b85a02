/*
 * Turns a vertical strip into a fast scroller for a GridView: touching or dragging along the
 * strip's height jumps the grid to the matching item. init adds views beside the strip in its
 * parent RelativeLayout: an indicator label, either centred or inside a popup with a Pin, and in
 * some modes a draggable handlebar. The setters and the touch handling use those views and
 * animations, so init must run first. onTouchEvent counts the adapter's items, fades the indicator
 * in on down, and sends each down or move y to scrollToTouch. scrollToTouch maps y to an item
 * index and asks the SectionIndexer for the label text and the grid position. The indicator fades
 * out on up or cancel, and an optional ImageLoader is paused for the length of the drag.
 */
package com.andraskindler.quickscroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.SectionIndexer;
import com.nineoldandroids.view.ViewHelper;

/**
 * The strip itself draws nothing and only receives touches; everything visible is added to the
 * parent by init.
 */
public class QuickScrollGridView extends View {

	/**
	 * Colours are parsed once from #AARRGGBB strings, so the first two hex digits give the alpha.
	 */
	public final static int POPUP_DARK_COLOR = Color.parseColor("#e0585858");
	public final static int POPUP_GREY_COLOR = Color.parseColor("#f0888888");
	public final static int TRANSLUCENT_DARK_COLOR = Color.parseColor("#64404040");
	public final static int ACCENT_BLUE_COLOR = Color.parseColor("#FF33B5E5");
	public final static int TRANSLUCENT_BLUE_COLOR = Color.parseColor("#8033B5E5");

	protected SectionIndexer indexer;
	protected GridView gridView;
	protected TextView indicatorView;
	protected View handlebar;
	protected int numColumns;
	// modes 1 and 3 use the popup layout, modes 2 and 3 the handlebar
	protected int mode;
	protected boolean dragging;

	/**
	 * Refreshed from the adapter at the start of every touch event, so scrollToTouch sees the
	 * current count, which is never zero there.
	 */
	protected int itemCount;

	protected AlphaAnimation fadeInAnimation;
	protected AlphaAnimation fadeOutAnimation;
	protected RelativeLayout popupLayout;
	protected boolean scrollEnabled = false;
	private AbsListView.OnScrollListener scrollListener;
	/**
	 * Optional, and null-checked at every use, so the scroller works without an image loader.
	 */
	private ImageLoader picasso;

	public QuickScrollGridView(final Context context) {
		super(context);
	}

	public QuickScrollGridView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public QuickScrollGridView(final Context context, final AttributeSet attrs,
							   final int defStyle) {
		super(context, attrs, defStyle);
	}


	/**
	 * Attaches the strip to its grid. Creates the indicator text, in modes 1 and 3 the popup
	 * layout holding it beside a Pin (id 512), in modes 2 and 3 the handlebar, and adds them to
	 * the parent RelativeLayout beside this strip, which needs an id.
	 */
	public void init(final int mode, final GridView gridView, final SectionIndexer indexer, final int numColumns) {
		this.mode = mode;
		this.gridView = gridView;
		this.indexer = indexer;
		this.numColumns = numColumns;
		scrollEnabled = true;
		fadeInAnimation = new AlphaAnimation(0f, 1f);
		// Fill-after keeps the final alpha once the animation ends; without it a faded-out view
		// would snap back to full opacity.
		fadeInAnimation.setFillAfter(true);
		fadeOutAnimation = new AlphaAnimation(1f, 0f);
		fadeOutAnimation.setFillAfter(true);
		// The cast needs the strip to be attached to a RelativeLayout before init is called,
		// because the added views are placed by RelativeLayout rules.
		final RelativeLayout parent = (RelativeLayout) getParent();
		final int wrap = RelativeLayout.LayoutParams.WRAP_CONTENT;
		indicatorView = new TextView(getContext());
		indicatorView.setGravity(Gravity.CENTER);
		final RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(wrap, wrap);
		if (mode == 1 || mode == 3) {
			popupLayout = new RelativeLayout(getContext());
			final Pin pin = new Pin(getContext());
			pin.setId(512);
			// 10dp at the device density: at density 2 the pin is 20px wide and 40px tall.
			final int pinSize = (int) (10 * getResources().getDisplayMetrics().density);
			final RelativeLayout.LayoutParams pinParams = new RelativeLayout.LayoutParams(pinSize, pinSize * 2);
			pinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			pinParams.addRule(RelativeLayout.CENTER_VERTICAL);
			popupLayout.addView(pin, pinParams);
			// This places the text to the left of the pin, which works only because the pin got id
			// 512 above.
			textParams.addRule(RelativeLayout.LEFT_OF, 512);
			popupLayout.addView(indicatorView, textParams);
			final RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(wrap, wrap);
			// Aligns the popup's right edge with the strip's; the right padding set on touch-down
			// then pushes the text out past the strip.
			popupParams.addRule(RelativeLayout.ALIGN_RIGHT, getId());
			parent.addView(popupLayout, popupParams);
			// Starting the fade-out at once, with fill-after, keeps the popup invisible until the
			// first touch.
			popupLayout.startAnimation(fadeOutAnimation);
		} else {
			textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			parent.addView(indicatorView, textParams);
			indicatorView.startAnimation(fadeOutAnimation);
		}
		if (mode == 2 || mode == 3) {
			handlebar = new View(getContext());
			final RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(wrap,
					(int) (48 * getResources().getDisplayMetrics().density));
			// Aligning both edges to the strip makes the 48dp handlebar exactly as wide as the
			// strip.
			barParams.addRule(RelativeLayout.ALIGN_LEFT, getId());
			barParams.addRule(RelativeLayout.ALIGN_RIGHT, getId());
			parent.addView(handlebar, barParams);
		}
	}

	@SuppressLint("NewApi")
	protected void scrollToTouch(final float mY) {
		if (mode == 1 || mode == 3) {
			// Centres the popup on the finger and clamps it inside the strip: with height 1000,
			// popup 100 and y 980, the offset 930 is clamped to 900.
			float offset = mY - popupLayout.getHeight()/2;
			if (offset < 0) {
				offset = 0;
			} else if (offset > getHeight() - popupLayout.getHeight()) {
				offset = getHeight() - popupLayout.getHeight();
			}
			ViewHelper.setY(popupLayout, offset);
		}
		if(mode == 3 || mode == 2){
			handlebar.setSelected(true);
			// Centres the handlebar on the finger; positionHandlebar keeps it 10px from either
			// end.
			positionHandlebar(mY - handlebar.getHeight()/2);
		}
		// Scales y to an index, for example y 250 of height 1000 with 40 items gives 10. The
		// finger can leave the strip, and y equal to the height gives itemCount, so both clamps
		// are needed.
		int position = (int) ((mY / getHeight()) * itemCount);
		if (position < 0) {
			position = 0;
		} else if (position >= itemCount) {
			position = itemCount - 1;
		}
		// A NullPointerException from either call, for example while indexer is null, is printed
		// and the touch still counts; if only the second call throws, the label updates but the
		// grid does not move.
		try{
			indicatorView.setText(indexer.getIndicatorText(position, numColumns));
			gridView.setSelection(indexer.getScrollPosition(position, numColumns));
		}catch(NullPointerException e){
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	protected void positionHandlebar(float y) {
		// Keeps a 10px margin at both ends: with height 1000 and a 96px bar, y stays between 10
		// and 894.
		if(y < 10){ y = 10; }
		else if(y > getHeight() - handlebar.getHeight() - 10){ y = getHeight() - handlebar.getHeight() - 10; }
		ViewHelper.setY(handlebar, y);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {

		// Returning false on down with no adapter or no items means the strip does not take the
		// gesture, so its later events go elsewhere.
		if(gridView.getAdapter() == null)
			return false;
		itemCount = gridView.getAdapter().getCount();
		if(itemCount == 0)
			return false;
		// ACTION_CANCEL ends the drag as ACTION_UP does, here; the switch below has no case for it,
		// so the event returns false.
		if (event.getActionMasked() == MotionEvent.ACTION_CANCEL){
			if (picasso != null)
				picasso.resume();
			if(mode == 3 || mode == 2)
				handlebar.setSelected(false);
			// Modes 0 and 2 put the label directly in the parent; the other modes fade the popup
			// that holds it.
			if(mode == 0 || mode == 2)
				indicatorView.startAnimation(fadeOutAnimation);
			else
				popupLayout.startAnimation(fadeOutAnimation);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (picasso != null) {
				picasso.pause();
			}
			if (mode != 1 && mode != 3) {
				indicatorView.startAnimation(fadeInAnimation);
			} else {
				popupLayout.startAnimation(fadeInAnimation);
				// The right padding equals the strip's width, so the right-aligned popup shows its
				// content just left of the strip. It is set on every down so it follows the
				// current width.
				popupLayout.setPadding(0, 0, getWidth(), 0);
			}
			// Scrolls on the first touch too, so a tap without a drag still jumps.
			scrollToTouch(event.getY());
			dragging = true;
			return true;
		case MotionEvent.ACTION_UP:
			if (picasso != null) {
				picasso.resume();
			}
			if(mode == 3 || mode == 2)
				handlebar.setSelected(false);
			if (mode != 1 && mode != 3) {
				indicatorView.startAnimation(fadeOutAnimation);
			} else {
				popupLayout.startAnimation(fadeOutAnimation);
			}
			// Up does not scroll; the grid stays where the last down or move put it.
			return true;
		case MotionEvent.ACTION_MOVE:
			scrollToTouch(event.getY());
			return true;
		}
		// Any other action, including a cancel handled above, is left unconsumed.
		return false;
	}





	/**
	 * Sets the duration of the fade in and out animations for the section
	 * indicator.
	 * 
	 * @param duration
	 */
	public void setFadeDuration(final long duration) {
		// Both animations are created in init, so this must follow it.
		fadeInAnimation.setDuration(duration);
		fadeOutAnimation.setDuration(duration);
	}

	/**
	 * Sets the number of characters shown in the popup.
	 * 
	 * @param ems
	 */
	public void setFixedSize(final int ems) {
		indicatorView.setEms(ems);
	}

	public void setHandlebarColor(int color,int colorPressed,int stroke){
		if(mode == 3 || mode == 2){
			// The density serves as a 1dp corner radius; both states get a 5dp stroke, which is
			// colour 0 and so fully transparent in the default state.
			float corner = this.getResources().getDisplayMetrics().density;
            GradientDrawable circleDefault = new GradientDrawable();
            circleDefault.setCornerRadius(corner);
            circleDefault.setColor(color);
            circleDefault.setStroke((int)(5f * corner), 0);
            GradientDrawable circleActive = new GradientDrawable();
            circleActive.setCornerRadius(corner);
            circleActive.setColor(colorPressed);
            circleActive.setStroke((int)(5f * corner), stroke);
            StateListDrawable selectors = new StateListDrawable();
            // A StateListDrawable uses the first state that matches, so the selected entry, set
            // while dragging, must come before the enabled one.
            selectors.addState(new int[] {android.R.attr.state_selected}, circleActive);
            selectors.addState(new int[] {android.R.attr.state_enabled}, circleDefault);
            
            // setBackground exists only from Jelly Bean; older devices use setBackgroundDrawable.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){	handlebar.setBackgroundDrawable(selectors); }
            else{
                handlebar.setBackground(selectors);
            }
        }
	}

	public void setIndicatorColor(int color,int pinColor,int textColor) {
		if(mode == 1 || mode == 3){
			// Looks the pin up by the id given in init; this works only in the popup modes, which
			// the guard above ensures.
			final Pin pin = ((Pin)popupLayout.findViewById(512));
			pin.setColor(pinColor);
			indicatorView.setTextColor(textColor);
			indicatorView.setBackgroundColor(color);
		}
	}

	/**
	 * Sets the scroll listener.
	 * 
	 * @param onScrollListener
	 */
	public void setOnScrollListener(
			final android.widget.AbsListView.OnScrollListener onScrollListener) {
		scrollListener = onScrollListener;
	}

	/**
	 * Sets the image loader that is paused while dragging and resumed on release.
	 *
	 * @param picasso
     */
	public void setPicassoInstance(final ImageLoader picasso) {
		this.picasso = picasso;
	}

	public void setPopupColor(final int color, final int strokeColor,
			final int strokeWidth, final int popupTextColor, final float cornerRadius) {
		final GradientDrawable gradientDrawable = new GradientDrawable();
		// Corner radius and stroke width are in dp: a radius of 4 at density 2 becomes 8px.
		gradientDrawable.setCornerRadius(cornerRadius * getResources().getDisplayMetrics().density);
		gradientDrawable.setStroke(
				(int) (strokeWidth * getResources().getDisplayMetrics().density), strokeColor);
		gradientDrawable.setColor(color);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			indicatorView.setBackgroundDrawable(gradientDrawable);
		} else {
			indicatorView.setBackground(gradientDrawable);
		}
		indicatorView.setTextColor(popupTextColor);
	}

	public void setSize(int w, int h){
		float scale = getResources().getDisplayMetrics().density;
		// w and h are in dp and are written into the existing layout params, which take effect at
		// the label's next layout.
		indicatorView.getLayoutParams().width = (int)(w * scale);
		indicatorView.getLayoutParams().height = (int)(h * scale);
	}

	public void setTextPadding(final int left, final int top, final int bottom, final int right) {
		final float scale = getResources().getDisplayMetrics().density;
		// The arguments come in as left, top, bottom, right and are passed in setPadding's left,
		// top, right, bottom order.
		indicatorView.setPadding((int) (left * scale), (int) (top * scale), (int) (right * scale),
				(int) (bottom * scale));
	}

	public void setTextSize(final int unit, final float size) {
		// unit is one of the TypedValue complex unit constants, such as sp or dip.
		indicatorView.setTextSize(unit, size);
	}
}
