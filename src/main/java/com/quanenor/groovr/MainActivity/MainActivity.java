package com.quanenor.groovr.MainActivity;

// STUB
public class MainActivity extends com.quanenor.groovr.BaseClasses.MyDrawerFragmentActivity {
	public void preventFromClosing() {}
	public void closeButtonBarWhileUpdating(float progress) {}
}
