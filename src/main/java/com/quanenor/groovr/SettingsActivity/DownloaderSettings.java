/*
 * Shows a dialog-themed screen of four checkboxes, each wired to its own toggle listener and
 * preset from a numbered flag of glb, plus an action-bar item that closes the screen with
 * RESULT_OK.
 */
package com.quanenor.groovr.SettingsActivity;

import android.os.Bundle;
import android.widget.CheckBox;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quanenor.groovr.BaseClasses.MyActivity;
import com.quanenor.groovr.R;

import unnamed.DownloaderFirstToggleListener;
import unnamed.DownloaderSecondToggleListener;
import unnamed.DownloaderThirdToggleListener;
import unnamed.DownloaderFourthToggleListener;

public class DownloaderSettings extends MyActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so that the layout's views are inflated with it.
		setTheme(R.style.Theme_Holo_Dialog_FixedSize);
		setContentView(R.layout.downloader_settings);
		prepareActivity();

		CheckBox cb = (CheckBox) findViewById(R.id.dss_clipboard);
		// The listener is attached before setChecked, so if the stored flag differs from the
		// checkbox's initial state, setChecked fires the listener once during setup. The three
		// checkboxes below follow the same order.
		cb.setOnCheckedChangeListener(new DownloaderFirstToggleListener(this));
        cb.setChecked(glb.getFlag(8));


        cb = (CheckBox) findViewById(R.id.dss_subfolder);
        cb.setOnCheckedChangeListener(new DownloaderSecondToggleListener(this));
        cb.setChecked(glb.getFlag(3));


        cb = (CheckBox) findViewById(R.id.dss_hdanlink);
        cb.setOnCheckedChangeListener(new DownloaderThirdToggleListener(this));
        cb.setChecked(glb.getFlag(1));


        cb = (CheckBox) findViewById(R.id.dss_downstatus);
        cb.setOnCheckedChangeListener(new DownloaderFourthToggleListener(this));
        cb.setChecked(glb.getFlag(13));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuItem save = menu.add(0, 2131689480, 0, R.string.saveNexit);
		save.setIcon(R.drawable.check_rsz);
		save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{

			// Only the item added in onCreateOptionsMenu is handled here. It ends the activity
			// with RESULT_OK and no result Intent, and every other id goes to the superclass.
			case 2131689480:
				setResult(RESULT_OK);
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
}
