package com.quanenor.groovr.BaseClasses;

import android.app.ActionBar;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quanenor.groovr.R;

import unnamed.AppSettings;
import unnamed.DrawerFragmentActivityToggle;

/**
 * Drawer base activity for fragment hosts. It also tracks whether the action bar is hidden, so the
 * bar can be toggled.
 */
public class MyDrawerFragmentActivity extends SherlockFragmentActivity 
{

    public AppSettings glb;

    public DrawerLayout mDrawerLayout;

    public ListView mDrawerRightList;
    public ListView mDrawerList;

    public LinearLayout mDrawerLinear;
    public LinearLayout mDrawerRight;

    public CharSequence mTitle;

    public CharSequence mDrawerTitle;

    public Context ctx;

    public ActionBarDrawerToggle mDrawerToggle;
    public ActionBar actionBar;

    /**
     * Only hideActionBarIfnecessary and hideshowActionBar update this flag.
     */
    private boolean bhidden = false;
    private TypedValue mTypedValue = new TypedValue();
    private int mActionBarHeight = 0;
    
    
    private void toggleFullScreen() 
    {
        // setting 17: fullscreen
        if (glb.getBoolean(17)) 
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } 
        else 
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
 
	/**
	 * Returns the ActionBar height in px.
	 * 
	 * @return The ActionBar height in px
	 */
	public int getActionBarHeight() 
	{
		// 0 means "not computed yet", so a theme that resolves to 0 px is looked up again on every
		// call.
		if (mActionBarHeight != 0) 
		{
			return mActionBarHeight;
		}
		// Resolves the theme's actionBarSize dimension and converts it to pixels for the current
		// display metrics.
		getTheme().resolveAttribute(android.R.attr.actionBarSize, mTypedValue, true);
		mActionBarHeight = TypedValue.complexToDimensionPixelSize(mTypedValue.data, getResources().getDisplayMetrics());
		return mActionBarHeight;
	}
 
    public boolean getHiddenStatus()
    {
       return bhidden;
    }
    
    /**
     * Either setting 16 or setting 50 hides the bar. actionBar comes from prepareActivity, and
     * this throws if it is still null.
     */
    public void hideActionBarIfnecessary()
	{
		// settings 16 and 50 both hide the action bar
		if (glb.getBoolean(16) || glb.getBoolean(50)) 
		{
			actionBar.hide();
			bhidden = true;
		} 
		else 
		{
			actionBar.show();
			bhidden = false;
		}
	}
    
    /**
     * Flips the bar based on bhidden rather than on the bar's actual visibility.
     */
    public void hideshowActionBar()
    {
    	if(bhidden)
    	{
    		actionBar.show();
    		bhidden = false;
    	}
    	else
    	{
    		actionBar.hide();
    		bhidden = true;
    	}
    		
    }
    
    
	/**
	 * mDrawerToggle exists only after prepareActivity.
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
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		return super.onCreateOptionsMenu(menu);
	}

	/* The click listener for ListView in the navigation drawer */
	private class DrawerItemClickListener implements ListView.OnItemClickListener 
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
		{
			selectItem(position);
		}
	}

	private class DrawerRightItemClickListener implements ListView.OnItemClickListener 
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,	long id) 
		{
			selectEntry(position);
		}
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        // The app icon toggles the left drawer: mDrawerToggle takes only the platform's MenuItem.
        if (item.getItemId() == android.R.id.home)
        {
            if (mDrawerLayout.isDrawerVisible(Gravity.LEFT)) mDrawerLayout.closeDrawer(Gravity.LEFT);
            else mDrawerLayout.openDrawer(Gravity.LEFT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
	/**
	 * Calls syncState on mDrawerToggle, so a subclass must call prepareActivity during onCreate.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState) 
	{
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}


	/**
	 * Must run after setContentView with a layout holding all the drawer ids used here. A missing
	 * list makes the listener setup throw.
	 */
	public void prepareActivity()
	{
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
		mDrawerToggle  = new DrawerFragmentActivityToggle(
                this,
                this, 
                mDrawerLayout,         /* DrawerLayout object */
                R.drawable.ic_drawer,  /* nav drawer image to replace 'Up' caret */
                R.string.app_openn,  /* "open drawer" description for accessibility */
                R.string.app_closee  /* "close drawer" description for accessibility */
                );

		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// Both titles start out as the activity title.
		mTitle = mDrawerTitle = getTitle();
		
		// Stored in the field so the hide and show methods can use it. It may be null, which the
		// check below allows for.
		actionBar = getActionBar();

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
	public void selectItem(int position) 
	{
	}


	/* Called when a particular item from the navigation drawer
	 * is selected. */
	public void selectEntry(int position) 
	{
	}
	
	private void toggleOrientation() 
	{
		// setting 18: portrait orientation
		if(!glb.getBoolean(18))
		{
			//Landscape
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

}
