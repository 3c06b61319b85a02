package com.quanenor.groovr.ColorActivities;

// STUB
public class ColorActivity extends com.quanenor.groovr.BaseClasses.MyDrawerActivity {
	public void applyChosenFilter(int filterId, int a, int b, int c) {}
}
