package com.quanenor.groovr.Helpers;

import android.widget.AbsListView;

import unnamed.ImageLoader;

/**
 * Pauses the image loader while the list scrolls or flings, as told, resumes it when the list
 * stops, and passes every scroll call on to the given listener.
 */
public class PauseOnScrollHelper implements AbsListView.OnScrollListener {

	private final ImageLoader mImageLoader;
	private final AbsListView.OnScrollListener mExternalListener;
	private final boolean mPauseOnScroll;
	private final boolean mPauseOnFling;

	public PauseOnScrollHelper(ImageLoader imageLoader, AbsListView.OnScrollListener listener, boolean pauseOnScroll,
			boolean pauseOnFling) {
		mImageLoader = imageLoader;
		mExternalListener = listener;
		mPauseOnScroll = pauseOnScroll;
		mPauseOnFling = pauseOnFling;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			case SCROLL_STATE_IDLE:
				mImageLoader.resume();
				break;
			case SCROLL_STATE_TOUCH_SCROLL:
				if (mPauseOnScroll) {
					mImageLoader.pause();
				}
				break;
			case SCROLL_STATE_FLING:
				if (mPauseOnFling) {
					mImageLoader.pause();
				}
				break;
		}
		mExternalListener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		mExternalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
