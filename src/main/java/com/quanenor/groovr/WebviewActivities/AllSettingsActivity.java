/*
 * Hosts the settings screens as pages of a ViewPager, with one action-bar tab per page. Selecting
 * a tab moves the pager, and the pager reports page changes to a TabPageChangeListener. Pages ask
 * this activity to open colour pickers through the launch methods, and each method tags its
 * request with its own code. onActivityResult uses that code to route the returned Intent back to
 * the fragment at myIndex, cast to the type expected for that code. The search-engine screen,
 * AddSearchView, is opened from the menu, and when it reports success the second page is told to
 * refresh.
 */
package com.quanenor.groovr.WebviewActivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quanenor.groovr.R;
import com.quanenor.groovr.BaseClasses.MyActivity;
import com.quanenor.groovr.ColorActivities.BackgroundPicker;
import com.quanenor.groovr.ColorActivities.ForegroundPicker;
import com.quanenor.groovr.SettingsActivity.HistoryActivity;
import com.quanenor.groovr.SettingsActivity.PluginsFragment;
import com.quanenor.groovr.SettingsActivity.SettingsWebActivity;

import unnamed.TabPageChangeListener;
import android.support.v4.app.FragmentTransaction;

public class AllSettingsActivity extends MyActivity implements com.actionbarsherlock.app.ActionBar.TabListener{

	/**
	 * Request codes for startActivityForResult; each must stay distinct because onActivityResult
	 * picks the target fragment and callback by this value alone.
	 */
	private  static final int COLOR1_PICKER = 0;
	private static final int COLOR2_PICKER = 1;
	private static final int ACTION_SEARCH_VIEW = 2;
	private static final int BACK_PICKER = 3;
	private static final int FRONT_PICKER = 4;
	private static final int COLOR1_PICKER_PLUGIN = 5;
	private static final int COLOR2_PICKER_PLUGIN = 6;
	private ViewPager viewPager;
	private TabsPagerAdapter mAdapter;
	/**
	 * Index of the page that picker results are delivered to; it starts at the first page.
	 */
	public int myIndex = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
           
                    // Results are dropped unless the picker returned RESULT_OK with a non-null
                    // Intent, and the cast in each case must match the type of the page at
                    // myIndex.
                    switch(requestCode) {
                            case COLOR1_PICKER :
                            if (resultCode == RESULT_OK && data!=null) {
                            	((HistoryActivity) mAdapter.getItem(myIndex)).resultPicker1(data);
                            }
                            break;
                            
                            case COLOR1_PICKER_PLUGIN :
                                if (resultCode == RESULT_OK && data!=null) {
                                	((PluginsFragment) mAdapter.getItem(myIndex)).resultPicker1(data);
                                }
                                break;
                            case COLOR2_PICKER :
                            if (resultCode == RESULT_OK && data!=null) {
                            	((HistoryActivity) mAdapter.getItem(myIndex)).resultPicker2(data);
                            }
                            break;
                            
                            case COLOR2_PICKER_PLUGIN :
                                if (resultCode == RESULT_OK && data!=null) {
                                	((PluginsFragment) mAdapter.getItem(myIndex)).resultPicker2(data);
                                }
                                break;
                            case ACTION_SEARCH_VIEW:
                            	// AddSearchView sets RESULT_OK only on the path that saves an
                            	// engine. The page at index 1 is refreshed only when it is the
                            	// current target; otherwise the result is ignored.
                            	if (resultCode == RESULT_OK && myIndex==1) {
                            		((SettingsWebActivity) mAdapter.getItem(1)).dataSetChanged();
  

                            	}
                            	break;
                            case BACK_PICKER :
                                if (resultCode == RESULT_OK && data!=null) {
                                	((SettingsWebActivity) mAdapter.getItem(myIndex)).resultBackPicker(data);
                                }
                                break;
                            case FRONT_PICKER:
                                if (resultCode ==RESULT_OK && data!=null) {
                                	((SettingsWebActivity) mAdapter.getItem(myIndex)).resultFrontPicker(data);
                                }
                                break;
                    }
              
        
    }	

    private TypedValue mTypedValue = new TypedValue();
    private int mActionBarHeight = 0;
    private int mMinHeaderTranslation =0;
    private int actionBarHeight=0;
    
    
    /**
     * Resolves the theme's actionBarSize attribute once and converts it to pixels using the
     * display metrics. Zero doubles as the not-yet-computed mark, so a resolved height of 0 is
     * recomputed on every call.
     */
    public int getActionBarHeight() {
        if (mActionBarHeight != 0) {
            return mActionBarHeight;
        }
        getTheme().resolveAttribute(android.R.attr.actionBarSize, mTypedValue, true);
        mActionBarHeight = TypedValue.complexToDimensionPixelSize(mTypedValue.data,
                getResources().getDisplayMetrics());
        return mActionBarHeight;
    }

   
    /**
     * Each launcher forwards the current colour and the item position as extras. Only the request
     * code differs, and on return it decides whether resultPicker1, resultPicker2,
     * resultBackPicker or resultFrontPicker receives the data, and on which page type.
     */
    public void launchChangeColor1(int pos, int color) {
        Intent intent = new Intent(ctx,BackgroundPicker.class);
        intent.putExtra("color",color);
        intent.putExtra("pos",pos);
        startActivityForResult(intent,COLOR1_PICKER);
    }
    
    public void launchChangeColor1Plugin(int pos, int color) {
        Intent intent = new Intent(ctx,BackgroundPicker.class);
        intent.putExtra("color",color);
        intent.putExtra("pos",pos);
        startActivityForResult(intent,COLOR1_PICKER_PLUGIN);
    }
    
    public void launchChangeColor2(int pos, int color) {
        Intent intent = new Intent(ctx,BackgroundPicker.class);
        intent.putExtra("color",color);
        intent.putExtra("pos",pos);
        startActivityForResult(intent,COLOR2_PICKER);
    }
    
    public void launchChangeColor2Plugin(int pos, int color) {
        Intent intent = new Intent(ctx,BackgroundPicker.class);
        intent.putExtra("color",color);
        intent.putExtra("pos",pos);
        startActivityForResult(intent,COLOR2_PICKER_PLUGIN);
    }
    
    public void launchChangeBackground(int pos, int color) {
        Intent intent = new Intent(ctx,BackgroundPicker.class);
        intent.putExtra("color",color);
        intent.putExtra("pos",pos);
        startActivityForResult(intent,BACK_PICKER);
    }
    
    /**
     * Only this launcher opens ForegroundPicker; the other five open BackgroundPicker.
     */
    public void launchChangeForeground(int pos, int color) {
        Intent intent = new Intent(ctx,ForegroundPicker.class);
        intent.putExtra("color",color);
        intent.putExtra("pos",pos);
        startActivityForResult(intent,FRONT_PICKER);
    }
    	

	public void onBackPressed(){

	// Finishing with RESULT_OK reports success to whatever opened the settings screen, unlike the
	// back key in AddSearchView.
	setResult(RESULT_OK);
	finish();

	}

	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	 super.onCreate(savedInstanceState);
         // The theme is set before setContentView so that the inflated layout picks it up.
         setTheme(2131427396);
         setContentView(2130903145);
         prepareActivity();
         viewPager = (ViewPager) findViewById(R.id.pager);
         mAdapter = new TabsPagerAdapter(getSupportFragmentManager());
         
         
         viewPager.setAdapter(mAdapter);

         
         // Tab navigation mode is switched on before any tabs are added to the bar.
         this.actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

      
         // One tab is added per entry of tabs, in array order, so tab position i corresponds to
         // pager page i as used by onTabSelected.
         for (int tabIcon : tabs) {
             ActionBar.Tab tab = this.actionBar.newTab()
                     .setIcon(tabIcon)
                     .setTabListener(this);
             actionBar.addTab(tab);
         }
         
         // The start page comes from the launching Intent's tab extra, and is 0 when the extra is
         // absent.
         int startPage = getIntent().getIntExtra("tab",0);

         viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
         
                 
         
         viewPager.setCurrentItem(startPage);
         
         
    }
    

	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	       	


				
	    		// The search item opens AddSearchView for a result, and the confirm item closes
	    		// the settings screen.
	    		MenuItem itemsearch = (menu.add(0, R.id.search_screen, 0, 2131165241));
				{
					itemsearch.setIcon(2130837633);
					itemsearch.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				}	
				

				MenuItem item = (menu.add(0, R.id.G_ok, 0, 2131165244));
				{
					item.setIcon(2130837959);
					item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				}
				
				
			
			
	        return super.onCreateOptionsMenu(menu);
	    }
	    
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {
	        case R.id.G_ok:
	        	this.finish();
	            return true;
    
	        case R.id.search_screen:
        		// Launched for a result so that the ACTION_SEARCH_VIEW case in onActivityResult
        		// can refresh the list after a save.
        		startActivityForResult(new Intent(ctx,AddSearchView.class),ACTION_SEARCH_VIEW);
            return true;   
	       
	        default:
	            return super.onOptionsItemSelected(item);
	        }
	    }

	    

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {

		
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {

		// Keeps the pager on the page that matches the chosen tab.
		viewPager.setCurrentItem(tab.getPosition());
		
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {

		
	}
	
    public final int[] tabs = {
        2130838016,
        2130837816,
        2130838075,
        2130837852,
    };
    
    /**
     * Parallel to tabs, with one entry for each of the four tabs in the same order.
     */
    public final int[] tabsglow = {
    		2130838015,
        2130837817,
        2130838079,
             2130837855,
    };

    
}
