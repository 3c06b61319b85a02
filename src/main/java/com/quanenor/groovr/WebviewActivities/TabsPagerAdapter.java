package com.quanenor.groovr.WebviewActivities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanenor.groovr.SettingsActivity.GeneralStuff;
import com.quanenor.groovr.SettingsActivity.HistoryActivity;
import com.quanenor.groovr.SettingsActivity.PluginsFragment;
import com.quanenor.groovr.SettingsActivity.SettingsWebActivity;

/**
 * The four pages of AllSettingsActivity. Each is created once, so getItem(myIndex) hands a picker
 * result to the page that is shown.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

	private final Fragment[] mPages;

	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
		mPages = new Fragment[] { new HistoryActivity(), new SettingsWebActivity(), new PluginsFragment(), new GeneralStuff() };
	}

	@Override
	public Fragment getItem(int index) {
		return mPages[index];
	}

	@Override
	public int getCount() {
		return mPages.length;
	}
}
