/*
 * The start screen. onResume reloads every library song into the grid, and a grid click sends that
 * song's path to AudioPlaybackService and shows the button bar. The quick-scroll strip labels each
 * position with the first letter of the song's title. The drawer opens the other screens; the note
 * page gets five values parsed from the ColorStore "color" entry, and onActivityResult writes
 * returned values back in the same xYxxxYx-joined format. The seek bar calls preventFromClosing
 * while held and closeButtonBarWhileUpdating on release; both use mHideButtonBar on mHandler, so a
 * release schedules the hide and a later hold cancels it.
 */
package com.quanenor.groovr.MainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.andraskindler.quickscroll.QuickScrollGridView;
import com.quanenor.groovr.BaseClasses.MyDrawerFragmentActivity;
import com.quanenor.groovr.BrowseClass.BrowseActivity;
import com.quanenor.groovr.BrowseClass.CustomListAdapter;
import com.quanenor.groovr.ColorActivities.ColorActivity;
import com.quanenor.groovr.ColorActivities.ColorSettingsPage;
import com.quanenor.groovr.ColorActivities.CustomSeekBar;
import com.quanenor.groovr.R;
import com.quanenor.groovr.SettingsActivity.BtShareSettings;
import com.quanenor.groovr.SettingsActivity.DownloaderSettings;
import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;
import com.quanenor.groovr.Utils.AudioPlaybackService;
import com.quanenor.groovr.Utils.Common;
import com.quanenor.groovr.Utils.DBAccessHelper;
import com.quanenor.groovr.WebviewActivities.AllSettingsActivity;

import java.io.File;
import java.util.Locale;

import unnamed.ColorEntry;
import unnamed.ColorStore;
import unnamed.ListItem;
import unnamed.SectionIndexer;

/**
 * The start: the library's songs in a grid with a fast-scroll strip, a button bar with play/pause
 * and a seek bar, and the left drawer leading to the other screens.
 */
public class MainActivity extends MyDrawerFragmentActivity {

	/**
	 * Request codes given to startActivityForResult for the note page and the colour page.
	 */
	private static final int NOTE_SETTINGS = 1;
	private static final int COLOR_SETTINGS = 2;
	/**
	 * Milliseconds the button bar stays visible after the seek bar is released.
	 */
	private static final long BAR_HIDE_DELAY = 3000;
	// ColorSettingsPage's field defaults in the ColorStore format, for an entry never stored
	private static final String DEFAULT_COLORS = "yxYxxxYx18xYxxxYx-1xYxxxYx24xYxxxYx12xYxxxYx-16777216";

	private Common mApp;
	private CustomListAdapter mAdapter;
	private View mButtonBar;
	private final Handler mHandler = new Handler();
	/**
	 * One shared instance, so removeCallbacks in preventFromClosing cancels exactly the hides that
	 * closeButtonBarWhileUpdating posted.
	 */
	private final Runnable mHideButtonBar = new Runnable() {
		@Override
		public void run() {
			mButtonBar.setVisibility(View.GONE);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		prepareActivity();
		mApp = (Common) getApplication();
		// Without a "path" extra onStartCommand plays nothing, so this only creates the service
		// and registers its broadcast receiver before any song is chosen.
		startService(new Intent(this, AudioPlaybackService.class));

		mDrawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.main_drawer_items)));

		GridView grid = (GridView) findViewById(R.id.grid);
		mAdapter = new CustomListAdapter(getApplicationContext());
		grid.setAdapter(mAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, AudioPlaybackService.class);
				intent.putExtra("path", mAdapter.getItem(position).getPath());
				startService(intent);
				// Only mHideButtonBar hides the bar again, and it is posted only after a seek-bar
				// release.
				mButtonBar.setVisibility(View.VISIBLE);
			}
		});

		QuickScrollGridView quickScroll = (QuickScrollGridView) findViewById(R.id.quickscroll);
		quickScroll.init(3, grid, new SectionIndexer() {
			@Override
			public String getIndicatorText(int position, int numColumns) {
				String title = mAdapter.getItem(position).getLinkedItem().title;
				// An empty title gives an empty label instead of reaching substring(0, 1); a title
				// such as "abba" gives "A".
				return title.isEmpty() ? "" : title.substring(0, 1).toUpperCase(Locale.getDefault());
			}

			@Override
			public int getScrollPosition(int position, int numColumns) {
				// Grid positions map one to one onto scroll positions, whatever the column count.
				return position;
			}
		}, 1);
		quickScroll.setPicassoInstance(mApp.getPicasso());
		quickScroll.setIndicatorColor(QuickScrollGridView.POPUP_DARK_COLOR, QuickScrollGridView.POPUP_DARK_COLOR, 0xffffffff);
		quickScroll.setHandlebarColor(QuickScrollGridView.TRANSLUCENT_DARK_COLOR, QuickScrollGridView.ACCENT_BLUE_COLOR,
				QuickScrollGridView.TRANSLUCENT_BLUE_COLOR);

		mButtonBar = findViewById(R.id.button_bar);
		findViewById(R.id.play_pause).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendBroadcast(new Intent(AudioPlaybackService.PLAY_PAUSE_ACTION));
			}
		});
		((CustomSeekBar) findViewById(R.id.seekbar)).setActivity(this);
	}

	/** The grid is filled here, so it shows a rescan made meanwhile (Help's reload). */
	@Override
	protected void onResume() {
		super.onResume();
		hideActionBarIfnecessary();
		mAdapter.clear();
		// getSongs orders by title ignoring case, so the grid and the letter labels follow that
		// order.
		for (DBAccessHelper.Song song : mApp.getDBAccessHelper().getSongs()) {
			// The subtitle is the name of the folder that holds the file: for /music/rock/a.mp3 it
			// is "rock".
			mAdapter.add(new ListItem(song.path, song.title, new File(song.path).getParentFile().getName(), false,
					R.drawable.default_song, song));
		}
	}

	@Override
	public void selectItem(int position) {
		mDrawerLayout.closeDrawer(mDrawerLinear);
		switch (position) {
		case 0:
			startActivity(new Intent(this, BrowseActivity.class));
			break;
		case 1:
			startActivity(new Intent(this, AllSettingsActivity.class));
			break;
		case 2:
			startActivity(new Intent(this, BtShareSettings.class));
			break;
		case 3:
			startActivity(new Intent(this, DownloaderSettings.class));
			break;
		case 4:
			// A stored value of exactly "y" is replaced by DEFAULT_COLORS.
			String value = new ColorStore(ctx).getEntry("color").getValue();
			// Splitting on xYxxxYx puts the leading "y" at index 0 and the five numbers at 1 to 5;
			// with DEFAULT_COLORS these are 18, -1, 24, 12 and -16777216.
			String[] values = (value.equals("y") ? DEFAULT_COLORS : value).split("xYxxxYx");
			Intent intent = new Intent(this, NoteSettingsPage.class);
			intent.putExtra("txtSize", Integer.parseInt(values[1]));
			intent.putExtra("foreground", Integer.parseInt(values[2]));
			intent.putExtra("spacing", Integer.parseInt(values[3]));
			intent.putExtra("padding", Integer.parseInt(values[4]));
			intent.putExtra("background", Integer.parseInt(values[5]));
			startActivityForResult(intent, NOTE_SETTINGS);
			break;
		case 5:
			startActivityForResult(new Intent(this, ColorSettingsPage.class), COLOR_SETTINGS);
			break;
		case 6:
			startActivity(new Intent(this, ColorActivity.class));
			break;
		case 7:
			startActivity(new Intent(this, HelpViewer.class));
			break;
		case 8:
			hideshowActionBar();
			break;
		}
	}

	/** The five values of the note and text colour pages go back to ColorStore in ColorSettingsPage's format. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		ColorStore db = new ColorStore(ctx);
		ColorEntry entry = db.getEntry("color");
		// The leading "y" keeps index 0 of the format, so the values[1] to values[5] read in
		// selectItem line up again; a missing extra is stored as 0.
		entry.setValue("yxYxxxYx" + data.getIntExtra("txtSize", 0) + "xYxxxYx" + data.getIntExtra("foreground", 0)
				+ "xYxxxYx" + data.getIntExtra("spacing", 0) + "xYxxxYx" + data.getIntExtra("padding", 0)
				+ "xYxxxYx" + data.getIntExtra("background", 0));
		db.updateEntry(entry);
	}

	/** The seek bar's thumb is held: the button bar stays. */
	public void preventFromClosing() {
		mHandler.removeCallbacks(mHideButtonBar);
	}

	/** The seek bar was released at progress thousandths: the song jumps there and the bar hides soon after. */
	public void closeButtonBarWhileUpdating(float progress) {
		// Seeking needs the running service, but the hide below is scheduled either way.
		if (mApp.isServiceRunning()) {
			mApp.getService().seekTo(progress);
		}
		// Each release posts another hide; a hold in between removes all pending ones, since
		// removeCallbacks drops every post of this runnable.
		mHandler.postDelayed(mHideButtonBar, BAR_HIDE_DELAY);
	}
}
