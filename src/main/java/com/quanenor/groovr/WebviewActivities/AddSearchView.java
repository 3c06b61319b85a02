/*
 * Lets the user browse in an embedded WebView to a search results page and save that page's URL as
 * a new search engine. onCreate builds the WebView, loads a start page, switches to cache-first
 * loading when no network is reported, and places a marker string on the clipboard. The action-bar
 * menu can move back and forward in the page history, confirm, or cancel. Confirming works only
 * when the current URL contains that marker: a SearchEngine is then built from the URL and its
 * host, stored through ColorDbHelper, and the activity finishes with RESULT_OK. The back key and
 * cancel both finish with RESULT_CANCELED.
 */
package com.quanenor.groovr.WebviewActivities;

import android.app.ActionBar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quanenor.groovr.R;

import java.util.Random;

import unnamed.AppSettings;
import unnamed.ColorDbHelper;
import unnamed.SearchEngine;

public class AddSearchView extends SherlockActivity {

private static final String TAG = AddSearchView.class.getName();


	Context ctx;
	 public static Resources res;
	private WebView myWebView;
	/**
	 * Values handed to SearchEngine.setFavicon; one is picked at random for each saved engine.
	 */
	private final int[] favicons = {2130837796, 2130837797, 2130837798, 2130837799, 2130837800, 2130837801, 2130837802};
	 private Random generator;
	
	AppSettings messageHelper;
	 ActionBar actionBar;
	 private ColorDbHelper dbHelper;
	 
		/**
		 * Returns true whenever the system reports an active network entry at all; it does not
		 * check whether that network is actually connected.
		 */
		private boolean isNetworkAvailable() {
		    ConnectivityManager connectivityManager 
		          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		    return activeNetworkInfo != null;
		}
	
	
		@Override
		public void onBackPressed(){

				// A cancelled result tells the launching activity that no engine was added.
				setResult(RESULT_CANCELED);
				finish();
			
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
	
	    	// Window features must be requested before setContentView, so this call has to stay
	    	// ahead of the WebView setup.
	    	this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
	    	this.setTheme(2131427396);
	    	 
	    	myWebView = new WebView(this);
	    	setContentView(myWebView);
	    	 // prepareActivity assigns ctx, so it has to run before ColorDbHelper is built on the
	    	 // next line, which would otherwise receive null.
	    	 prepareActivity();
	    	 dbHelper = new ColorDbHelper(ctx);
	    	 
			 // Installing a plain WebViewClient keeps link navigation inside this WebView instead
			 // of handing it to another app.
			 myWebView.setWebChromeClient(new WebChromeClient());
	    	 myWebView.setWebViewClient(new WebViewClient());
	    
	    	myWebView.loadUrl("http://www.google.com");
	    	myWebView.getSettings().setAllowFileAccess( true );
	  
	    	myWebView.getSettings().setJavaScriptEnabled(true);
	    	myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT );

	    	
	    	// With no active network, cached copies are used even when stale, and the network is
	    	// tried only when nothing is cached.
	    	if ( !isNetworkAvailable() ) { // loading offline
	    		myWebView.getSettings().setCacheMode( WebSettings.LOAD_CACHE_ELSE_NETWORK );
	    	}
	    	
	    	
	 	   // The clipboard is seeded with the same marker text that the G_ok handler later
	 	   // requires in the current URL.
	 	   ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		   ClipData clip = ClipData.newPlainText("doaob","doaob");
		   clipboard.setPrimaryClip(clip);
		   
		   generator = new Random();
	    	
		}
	
	
	    @Override 
	    public boolean onCreateOptionsMenu(Menu menu) {
	       	
 
	    		
	    		// The order values put back and forward first, confirm second and cancel last.
	    		MenuItem item1 = (menu.add(0, R.id.G_back, 0, 2131165242));
				{
					item1.setIcon(2130837963);
					item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				}	
				
				
			
				MenuItem item2 = (menu.add(0, R.id.G_forward, 0, 2131165253));
				{
					item2.setIcon(2130837961);
					item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				}	
	    

				
				
				MenuItem item3 = (menu.add(0, R.id.G_ok, 1, 2131165244));
				{
					item3.setIcon(2130838104);
					item3.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				}	
				
				
				MenuItem item4 = (menu.add(0, R.id.G_gosearch, 2, 2131165243));
				{
					item4.setIcon(2130837960);
					item4.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
					
				
				}	
						
			
			
	        return super.onCreateOptionsMenu(menu);
	    }
	  
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	   
	    	
	    	
	    	
	        switch (item.getItemId()) { 
            case R.id.G_forward:

          myWebView.goForward();
                return true;
            case R.id.G_back:

          myWebView.goBack();
                return true;  
                
            case R.id.G_ok:
            	// check the links
            	String url = myWebView.getUrl();
            	// A page whose URL lacks the marker is rejected with a message, and the activity
            	// stays open.
            	if (url.contains("doaob")) {
            	setResult(RESULT_OK);
            	
            	Uri uri = Uri.parse(url);
            	
            	String name = uri.getHost();
            	SearchEngine engine = new SearchEngine();
            	engine.setEnabled(true);
            	engine.setUrl(url);
            	// nextInt(1000) gives 0..999, and taking it modulo the array length picks an index
            	// from 0 to 6; for example, 523 % 7 = 5.
            	engine.setFavicon(favicons[Math.abs(generator.nextInt(1000)) % favicons.length]);
            	int length = 0;
            	// Dots are swapped for a token and the host is split on that token to get its
            	// labels, because split takes a regular expression, in which a bare dot would
            	// match every character.
            	name = name.replace(".","xxxxxx");
            	String[] splitted = name.split("xxxxxx");		           
            
       
        		      // the longest host label becomes the engine's name
        		      for (int i=0;i<splitted.length;i++) {
        		    		    length = Math.max(splitted[i].length(), length);
        		}
        		      
        		      
        		      for (int i=0;i<splitted.length;i++) {
        		    		    if ( splitted[i].length() == length) {		                
        		    		            engine.setName(splitted[i]);	
        		    		    }		               

        		      }
            	
            	engine.setBackgroundColor(Color.BLACK);
            	engine.setTextColor(Color.WHITE);
            	
            	// The engine is stored before finish, so the caller receives the RESULT_OK set
            	// above only after the save.
            	dbHelper.saveSearchEngine(engine);
            	finish();
            	} else {
            		
                	messageHelper.showMessage(2130838104,ctx.getString(2131165273),this);
                	
            	}
                return true;      
                
            // Cancel behaves like the back key.
            case R.id.G_gosearch:
            	  setResult(RESULT_CANCELED);
              	finish();
                return true;       
            default:
                return super.onOptionsItemSelected(item);
    }	   
	        
	    }
	    
	    @Override
	      public void onPause() {
	        super.onPause();



	      }
	      
	      @Override
	      public void onResume() {
	        super.onResume();


	      }
	      
	      @Override
	      public void onSaveInstanceState(Bundle savedInstanceState) {
	          super.onSaveInstanceState(savedInstanceState);

	      }
	    
		void prepareActivity() {


	
			ctx = getApplicationContext();  
			
			messageHelper = AppSettings.getInstance(ctx);
			
	    	// Uses the platform getActionBar, not the Sherlock one; when it returns null, the bar
	    	// setup is skipped.
	    	actionBar = getActionBar();
	    	if (actionBar!=null) {
	            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
	            actionBar.setDisplayShowHomeEnabled(true);
	            actionBar.setDisplayShowTitleEnabled(false);
	            actionBar.setDisplayHomeAsUpEnabled(true);
	            
	
	    	}
	    	
	    
		}


}
