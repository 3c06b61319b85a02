package com.quanenor.groovr.BaseClasses;

import android.app.ActionBar;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quanenor.groovr.R;

import unnamed.AppSettings;

/**
 * Base activity with a left and a right drawer list. Subclasses override selectItem and
 * selectEntry to handle clicks.
 */
public class MyDrawerActivity extends SherlockActivity  {

	public AppSettings glb;

	public DrawerLayout mDrawerLayout;

	public ListView mDrawerRightList;
	public ListView mDrawerList;

	public LinearLayout mDrawerLinear;
	public LinearLayout mDrawerRight;

	public CharSequence mTitle;
	public CharSequence mDrawerTitle;

	public Context ctx;

	protected ActionBarDrawerToggle mDrawerToggle;
	protected ActionBar actionBar;
	Menu myMenu;


	/**
	 * Each branch adds one flag and clears the other, so the window never carries both.
	 */
	private void toggleFullScreen() {
	    // setting 17: fullscreen
	    if (glb.getBoolean(17)) {
	        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	    } else {
	        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    }
	}

	/**
	 * mDrawerToggle exists only after prepareActivity, so that must have run before any
	 * configuration change.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggle
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Window features have to be requested before any content is set.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setTheme(R.style.AppThemeActionBarBackground);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);

	}

	/* The click listener for ListView in the navigation drawer */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			selectItem(position);
		}
	}

	/**
	 * Clicks in the right drawer list go to selectEntry, those in the left list to selectItem.
	 */
	private class DrawerRightItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
			selectEntry(position);
		}
	}

	/**
	 * The app icon opens the left drawer while it is out of sight. Otherwise both drawers are
	 * closed before the item reaches the superclass, whichever item it is.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// mDrawerToggle takes only the platform's MenuItem, so the icon is handled here.
		if (item.getItemId() == android.R.id.home && !mDrawerLayout.isDrawerVisible(Gravity.LEFT)) {
			mDrawerLayout.openDrawer(Gravity.LEFT);
			return true;
		}
		// Close any open drawer before handling the item.
		if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
        {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
		if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
        {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        }

		return super.onOptionsItemSelected(item);
	}



	/**
	 * Calls syncState on mDrawerToggle, so a subclass must call prepareActivity during onCreate.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}


	/**
	 * Must run after setContentView with a layout holding all the drawer ids used here. Otherwise
	 * findViewById returns null and the listener setup throws.
	 */
	public void prepareActivity(){
		ctx = getApplicationContext();

		//Get settings
		glb = AppSettings.getInstance(ctx);

		mDrawerLayout  = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList  = (ListView) findViewById(R.id.left_drawer);
		mDrawerRightList  = (ListView) findViewById(R.id.right_drawer_radiolist);

		mDrawerRightList.setOnItemClickListener(new DrawerRightItemClickListener());
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		mDrawerLinear  = (LinearLayout) findViewById(R.id.left_drawer_linear);
		mDrawerRight  = (LinearLayout) findViewById(R.id.right_drawer_radiolist_layout);

		//Enable ActionBar app icon to behave as action to toggle nav drawer
		mDrawerToggle  = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                mDrawerLayout,         /* DrawerLayout object */
                R.drawable.ic_drawer,  /* nav drawer image to replace 'Up' caret */
                R.string.app_openn,  /* "open drawer" description for accessibility */
                R.string.app_closee  /* "close drawer" description for accessibility */
                ) {

            // Sets the support action bar's title from mTitle and mDrawerTitle, which this class
            // never assigns.
            public void onDrawerClosed(View view) {
                getSupportActionBar().setTitle(mTitle);
            }

            public void onDrawerOpened(View drawerView) {
                getSupportActionBar().setTitle(mDrawerTitle);
            }
        };

		mDrawerLayout.setDrawerListener(mDrawerToggle);

		//Get ActionBar
		ActionBar actionBar = getActionBar();

		if (actionBar != null) {
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);

			//In case we changed the setting to always hide
			if(glb.getBoolean(16)){
				actionBar.hide();
			}
		}

		// finally, apply fullscreen and orientation settings
		toggleFullScreen();
		toggleOrientation();

	}

	/* Called when a particular item from the navigation drawer
	 * is selected. */
	public void selectItem(int position) {}


	/* Called when a particular item from the navigation drawer
	 * is selected. */
	public void selectEntry(int position) {}

	public void toggleOrientation() {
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
