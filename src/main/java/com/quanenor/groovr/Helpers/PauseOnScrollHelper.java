package com.quanenor.groovr.Helpers;

// STUB
public class PauseOnScrollHelper implements android.widget.AbsListView.OnScrollListener {
	public PauseOnScrollHelper(unnamed.ImageLoader loader, android.widget.AbsListView.OnScrollListener listener, boolean pauseOnScroll, boolean pauseOnFling) {}
	public void onScrollStateChanged(android.widget.AbsListView v, int s) {}
	public void onScroll(android.widget.AbsListView v, int f, int c, int t) {}
}
