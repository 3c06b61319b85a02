package com.quanenor.groovr.SettingsActivity;

// STUB
public class SettingsWebActivity extends com.quanenor.groovr.BaseClasses.MyFragmentActivity {
	public void dataSetChanged() {}
	public void resultBackPicker(android.content.Intent data) {}
	public void resultFrontPicker(android.content.Intent data) {}
}
