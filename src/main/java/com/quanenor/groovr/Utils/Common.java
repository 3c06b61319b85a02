package com.quanenor.groovr.Utils;

import android.app.Application;

import unnamed.AppSettings;
import unnamed.ImageLoader;

/**
 * The application: holds the app's image loader, the song library and the running playback
 * service, if any.
 */
public class Common extends Application {

	private ImageLoader mPicasso;
	private DBAccessHelper mDBAccessHelper;
	private AudioPlaybackService mService;

	public int getCurrentTheme() {
		return AppSettings.getInstance(this).getCurrentTheme();
	}

	public synchronized ImageLoader getPicasso() {
		if (mPicasso == null) {
			mPicasso = new ImageLoader(this);
		}
		return mPicasso;
	}

	public synchronized DBAccessHelper getDBAccessHelper() {
		if (mDBAccessHelper == null) {
			mDBAccessHelper = new DBAccessHelper(this);
		}
		return mDBAccessHelper;
	}

	public boolean isServiceRunning() {
		return mService != null;
	}

	/** The running AudioPlaybackService, or null. */
	public AudioPlaybackService getService() {
		return mService;
	}

	public void setService(AudioPlaybackService service) {
		mService = service;
	}
}
