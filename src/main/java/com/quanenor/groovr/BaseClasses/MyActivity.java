/*
 * Base for ActionBarSherlock fragment screens that applies the app's display settings. onCreate
 * requests an action bar window feature and sets the theme. A subclass then calls prepareActivity,
 * which loads AppSettings, configures the support action bar and applies settings 16, 17 and 18:
 * hide the action bar, fullscreen and orientation. The helpers read glb, so none of them may run
 * before prepareActivity.
 */
package com.quanenor.groovr.BaseClasses;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.quanenor.groovr.R;

import unnamed.AppSettings;

public class MyActivity extends SherlockFragmentActivity {

	/**
	 * All three fields are null until prepareActivity sets them.
	 */
	public Context ctx;
	public ActionBar actionBar;
	public AppSettings glb;

	private void toggleFullScreen() {
	    // setting 17: fullscreen
	    if (glb.getBoolean(17)) {
	        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        // Each branch also clears the opposite flag, so changing setting 17 flips the window
	        // instead of leaving both flags set.
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	    } else {
	        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    }
	}

	
	
	/**
	 * Uses actionBar, which stays null before prepareActivity and also when getSupportActionBar
	 * returned null.
	 */
	void hideActionBarIfnecessary(){
		// setting 16: always hide the action bar
		if (glb.getBoolean(16)) {
			actionBar.hide();
		} else {
			actionBar.show();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	
		// Window features must be requested before content is set, so a subclass has to call
		// setContentView after this super call.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setTheme(R.style.AppThemeActionBarBackground);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return super.onCreateOptionsMenu(menu);
	}

	public void prepareActivity() {
		// The application context outlives this activity, so the settings singleton built from it
		// does not keep the activity alive.
		ctx = getApplicationContext();

		// Get settings
		glb = AppSettings.getInstance(ctx);

		// Get ActionBar
		actionBar = getSupportActionBar();

		// Configure the ActionBar
		if (actionBar != null) {
			actionBar.setNavigationMode(com.actionbarsherlock.app.ActionBar.NAVIGATION_MODE_STANDARD);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);

		
			// In case we changed the setting to always hide
			// Hide action bar
			if (glb.getBoolean(16)) {
				actionBar.hide();
			} else {
				actionBar.show();
			}
		}

		// finally, apply fullscreen and orientation settings
		toggleFullScreen();
		// Requesting an orientation that differs from the current one can make the platform
		// recreate the activity.
		toggleOrientation();
	}

	void toggleOrientation() {
		// setting 18: portrait orientation
		if(!glb.getBoolean(18)){
			//Landscape
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
