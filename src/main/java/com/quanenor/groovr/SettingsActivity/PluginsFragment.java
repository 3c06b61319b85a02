package com.quanenor.groovr.SettingsActivity;

// STUB
public class PluginsFragment extends com.quanenor.groovr.BaseClasses.MyFragmentActivity {
	public void resultPicker1(android.content.Intent data) {}
	public void resultPicker2(android.content.Intent data) {}
}
