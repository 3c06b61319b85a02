package com.quanenor.groovr.Utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import com.quanenor.groovr.BroadcastReceivers.HeadsetButtonsReceiver;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Plays the library's songs with one MediaPlayer. The play/pause, next and previous broadcasts
 * (the headset buttons) reach it while it runs; a start intent with a "path" extra plays that song.
 */
public class AudioPlaybackService extends Service {

	public static final String PLAY_PAUSE_ACTION = "com.quanenor.groovr.PLAY_PAUSE_ACTION";
	public static final String NEXT_ACTION = "com.quanenor.groovr.NEXT_ACTION";
	public static final String PREVIOUS_ACTION = "com.quanenor.groovr.PREVIOUS_ACTION";

	private Common mApp;
	private MediaPlayer mMediaPlayer;
	private AudioManager mAudioManager;
	private ComponentName mButtonsReceiver;
	private String mCurrentPath;

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (PLAY_PAUSE_ACTION.equals(action)) {
				playPause();
			} else if (NEXT_ACTION.equals(action)) {
				skip(1);
			} else if (PREVIOUS_ACTION.equals(action)) {
				skip(-1);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		mApp = (Common) getApplication();
		mApp.setService(this);
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				skip(1);
			}
		});
		IntentFilter filter = new IntentFilter(PLAY_PAUSE_ACTION);
		filter.addAction(NEXT_ACTION);
		filter.addAction(PREVIOUS_ACTION);
		// from API 33 a receiver registered at run time must say whether other apps may reach it
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, filter);
		}
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mButtonsReceiver = new ComponentName(this, HeadsetButtonsReceiver.class);
		mAudioManager.registerMediaButtonEventReceiver(mButtonsReceiver);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String path = intent.getStringExtra("path");
		if (path != null) {
			playSong(path);
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		mAudioManager.unregisterMediaButtonEventReceiver(mButtonsReceiver);
		mMediaPlayer.release();
		mApp.setService(null);
		super.onDestroy();
	}

	public void playSong(DBAccessHelper.Song song) {
		playSong(song.path);
	}

	public void playSong(String path) {
		mCurrentPath = path;
		try {
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(path);
			mMediaPlayer.prepare();
			mMediaPlayer.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Pauses the playing song, or plays: the current song, else the library's first. */
	public void playPause() {
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
		} else if (mCurrentPath != null) {
			mMediaPlayer.start();
		} else {
			skip(1);
		}
	}

	/** Plays the library's song that many places after the current one, wrapping at both ends. */
	private void skip(int step) {
		ArrayList<DBAccessHelper.Song> songs = mApp.getDBAccessHelper().getSongs();
		if (songs.isEmpty()) {
			return;
		}
		int current = -1;
		for (int i = 0; i < songs.size(); i++) {
			if (songs.get(i).path.equals(mCurrentPath)) {
				current = i;
			}
		}
		if (current < 0 && step < 0) {
			current = 0;
		}
		playSong(songs.get((current + step + songs.size()) % songs.size()));
	}

	/** Seeks the current song to perMille thousandths (0-1000) of its duration. */
	public void seekTo(float perMille) {
		if (mCurrentPath != null) {
			mMediaPlayer.seekTo((int) (mMediaPlayer.getDuration() * perMille / 1000));
		}
	}

	public String getCurrentPath() {
		return mCurrentPath;
	}

	public boolean isPlaying() {
		return mMediaPlayer.isPlaying();
	}

	public int getCurrentPosition() {
		return mMediaPlayer.getCurrentPosition();
	}
}
