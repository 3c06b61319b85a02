/*
 * Base list screen that shows a header with a title and subtitle above a ListView. onCreate sets
 * the list_header layout, finds the header and list views, sets their texts and typeface, and
 * picks a divider by the app's theme. Subclasses then fill the list through setListAdapter, or
 * through setupListView. setupListView also sets the item click listener, a scroll listener built
 * from the app's Picasso instance and ListScrollListener, and posts a focus runnable that
 * onDestroy cancels.
 */
package com.quanenor.groovr.BaseClasses;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanenor.groovr.Helpers.PauseOnScrollHelper;
import com.quanenor.groovr.R;
import com.quanenor.groovr.Utils.Common;

import unnamed.AppSettings;
import unnamed.FontLoader;
import unnamed.ListItem;
import unnamed.ListItemClickListener;
import unnamed.ListScrollListener;
import unnamed.RequestFocusRunnable;

public class MyListFragmentActivity extends Activity 
{
	private final static String TAG = "NoBoringActionBarActivity";
	
	public Common mApp;
	
	/**
	 * Created on the thread that builds the activity, so posted runnables run on the main loop.
	 */
	private Handler mHandler = new Handler();
	private boolean mFinishedStart = false;
	
	/**
	 * Holds this activity; onDestroy removes it from the handler so a pending post cannot run
	 * afterwards.
	 */
	private Runnable mRequestFocus = new RequestFocusRunnable(this);

    private AbsListView.OnScrollListener onScrollListener = new ListScrollListener(this);

    private AdapterView.OnItemClickListener mOnClickListener = new ListItemClickListener(this);
    
    //  header items
    public RelativeLayout mHeaderLayout;
    private ImageView mHeaderImage;
    private TextView mHeaderTextView;
    private TextView mHeaderSubTextView;
    
    private String mHeaderText;
    private String mHeaderSubText;
    private String mHeaderImagePath;
	//
	
	public ListView mListView;
	public Context mContext;
	protected AppSettings glb;
	
    protected ListAdapter mAdapter;
    
    /**
     * Returns at once when onCreate has found the list; otherwise it falls back to the platform
     * list_content layout.
     */
    private void ensureList() 
    {
        if (mListView != null) 
        {
            return;
        }
        
        setContentView(android.R.layout.list_content);
    }

    public ListAdapter getListAdapter() 
    {
        return mAdapter;
    }

    public ListView getListView() 
    {
        ensureList();
    	return mListView;
    }

    
    public long getSelectedItemId() 
    {
        return mListView.getSelectedItemId();
    }
    
    public int getSelectedItemPosition() 
    {
        return mListView.getSelectedItemPosition();
    }

    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must precede setContentView below, since requesting a window feature after content is
		// set throws.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		mContext = getApplicationContext();
		// The cast requires the application class to be Common; any other class throws
		// ClassCastException here.
		mApp = (Common) mContext;
        mContext = getApplicationContext();

        // get the settings
        glb = AppSettings.getInstance(mContext);
        
        this.setContentView(R.layout.list_header);
        mListView = (ListView) findViewById(R.id.list_content);
        
        mHeaderText = "Groovr";
        mHeaderSubText = "Enjoy your music !";
        
        if(mHeaderText == null || mHeaderText.isEmpty()) { mHeaderText = mContext.getResources().getString(R.string.app_name);}
        
        //  set some values
        mHeaderLayout = (RelativeLayout) findViewById(R.id.header_layout_root);
        mHeaderImage = (ImageView) findViewById(R.id.header_logo);
        mHeaderTextView = (TextView) findViewById(R.id.header_textview);
        mHeaderSubTextView = (TextView) findViewById(R.id.header_subtextview);
        mListView = (ListView) findViewById(R.id.list_content);
        
        mHeaderTextView.setTypeface(FontLoader.getTypeface(mContext, "Roboto-Regular"));
        mHeaderTextView.setText(mHeaderText);
        // The selected state is what starts a marquee, when the layout gives the text marquee
        // ellipsizing.
        mHeaderTextView.setSelected(true);
        
        mHeaderSubTextView.setTypeface(FontLoader.getTypeface(mContext, "Roboto-Regular"));
        mHeaderSubTextView.setText(mHeaderSubText);
        mHeaderSubTextView.setSelected(true);
        
        // Theme 0 uses list_divider; any other theme value uses the white divider.
        if(mApp.getCurrentTheme() == 0){
        	mListView.setDivider(mContext.getResources().getDrawable(R.drawable.list_divider));	
        }
        else{
            mListView.setDivider(mContext.getResources().getDrawable(R.drawable.list_divider_white));	
        }
        // Comes after setDivider, which resets the divider height to the drawable's own height.
        mListView.setDividerHeight(1);
	}
    


	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
    protected void onDestroy() 
    {
        // Drops a focus request still queued by setupListView before the activity goes away.
        mHandler.removeCallbacks(mRequestFocus);
        super.onDestroy();
    }
     
    public void onListItemClick(ListView l, View v, int position, long id)
    {
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle state) 
    {
        // Makes sure a list exists before the superclass restores saved view state into it.
        ensureList();
        super.onRestoreInstanceState(state);
    }

    public void setListAdapter(ListAdapter adapter) 
    {
        // The stored adapter and the list's adapter change together under the activity's monitor.
        synchronized (this) 
        {
            ensureList();
            mAdapter = adapter;
            mListView.setAdapter(adapter);
        }
    }
    public void setSelection(int position) 
    {
        mListView.setSelection(position);
    }
    
    /**
     * glb is set in onCreate, so this and toggleOrientation may be called any time after it.
     */
    protected void toggleFullScreen() 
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
    
    protected void toggleOrientation() 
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
    
    /**
     * Sets the adapter on the list directly without storing it in mAdapter, so getListAdapter
     * still returns what setListAdapter last stored.
     */
    protected void setupListView(ArrayAdapter<ListItem> adapter)
    {
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(mOnClickListener);
        final PauseOnScrollHelper pauseOnScrollListener = new PauseOnScrollHelper(mApp.getPicasso(), onScrollListener, false, true);
        mListView.setOnScrollListener(pauseOnScrollListener);
        // Posting defers the focus request to a later turn of the main loop instead of running it
        // inside this call.
        mHandler.post(mRequestFocus);
    }
}
