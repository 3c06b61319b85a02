package com.quanenor.groovr.WebviewActivities;

// STUB
public class TabsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	public TabsPagerAdapter(android.support.v4.app.FragmentManager fm) { super(fm); }
	public android.support.v4.app.Fragment getItem(int i) { return new com.quanenor.groovr.SettingsActivity.GeneralStuff(); }
	public int getCount() { return 4; }
}
