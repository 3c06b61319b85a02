package com.quanenor.groovr.ColorActivities;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.quanenor.groovr.R;
import com.quanenor.groovr.BaseClasses.MyDrawerActivity;

/**
 * Preview image whose colour channels are scaled by the thumbs of a multi-thumb bar. Filter 0
 * (CustoBarTriple) scales red, green and blue; filter 1 (CustoBarDouble) red and blue.
 */
public class ColorActivity extends MyDrawerActivity {

	private ImageView mPreview;
	private CustoBarDouble mFilterDouble;
	private CustoBarTriple mFilterTriple;
	private CustoBar mTintBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_color);
		prepareActivity();

		mPreview = (ImageView) findViewById(R.id.preview);
		mFilterDouble = (CustoBarDouble) findViewById(R.id.filter_double);
		mFilterDouble.setActivityAndFilter(this, 1);
		mFilterTriple = (CustoBarTriple) findViewById(R.id.filter_triple);
		mFilterTriple.setActivityAndFilter(this, 0);
		mTintBar = (CustoBar) findViewById(R.id.tint_bar);

		mDrawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.color_filters)));
		selectItem(0);
	}

	/**
	 * Position 0 shows filter 0's bar (CustoBarTriple), position 1 filter 1's (CustoBarDouble).
	 */
	@Override
	public void selectItem(int position) {
		mFilterTriple.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		mFilterDouble.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
		mDrawerLayout.closeDrawer(mDrawerLinear);
	}

	// a, b and c are per mille of the track: 500 leaves a channel unchanged, 1000 doubles it
	public void applyChosenFilter(int filterId, int a, int b, int c) {
		float red = a / 500f;
		float green = 1f;
		float blue;
		if (filterId == 0) {
			green = b / 500f;
			blue = c / 500f;
		} else {
			blue = b / 500f;
		}
		ColorMatrix matrix = new ColorMatrix();
		matrix.setScale(red, green, blue, 1f);
		mPreview.setColorFilter(new ColorMatrixColorFilter(matrix));
		// the tint is mid grey seen through the filter
		mTintBar.setBarColor(Color.rgb((int) (127 * red), (int) (127 * green), (int) (127 * blue)));
		mTintBar.invalidate();
	}
}
