package com.andraskindler.quickscroll;

// STUB
public class Pin extends android.view.View {
	public Pin(android.content.Context c) { super(c); }
	public void setColor(int color) {}
}
