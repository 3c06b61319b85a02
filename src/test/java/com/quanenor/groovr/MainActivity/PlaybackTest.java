/*
 * Robolectric tests for playback control. setUp writes Alpha and Beta into separate folders,
 * registers each with ShadowMediaPlayer as 10000 ms long with no preparation delay, and rescans.
 * The tests send media-button intents to HeadsetButtonsReceiver, start the service from a grid
 * tap, and drive CustomSeekBar touches. They also stop the service through its broadcast receiver.
 */
package com.quanenor.groovr.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.quanenor.groovr.BroadcastReceivers.HeadsetButtonsReceiver;
import com.quanenor.groovr.BroadcastReceivers.StopServiceBroadcastReceiver;
import com.quanenor.groovr.ColorActivities.CustomSeekBar;
import com.quanenor.groovr.R;
import com.quanenor.groovr.Utils.AudioPlaybackService;
import com.quanenor.groovr.Utils.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
	private Common app;
	private String alpha, beta;

	@Before
	public void setUp() throws Exception {
		app = (Common) RuntimeEnvironment.getApplication();
		String root = AppSettings.getInstance(app).getStoragePath();
		alpha = MainActivityTest.write(root, "a/Alpha.mp3").getAbsolutePath();
		beta = MainActivityTest.write(root, "b/Beta.mp3").getAbsolutePath();
		for (String p : new String[] { alpha, beta })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(p), new ShadowMediaPlayer.MediaInfo(10000, 0));
		app.getDBAccessHelper().rescan();
	}

	private void press(int keyCode) {
		new HeadsetButtonsReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
				.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
		// Idling lets whatever the receiver or service posted run before the test checks state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(View v, int action) {
		// Touches the horizontal middle of the view at y 5.
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, v.getWidth() / 2f, 5, 0));
	}

	@Test
	public void headsetButtonsReachOnlyARunningService() {
		press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		// With no service running, a button press sends no broadcast.
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
		ServiceController<AudioPlaybackService> c = Robolectric.buildService(AudioPlaybackService.class).create();
		AudioPlaybackService s = c.get();
		// The headset hook starts playback at the first song, Alpha.
		press(KeyEvent.KEYCODE_HEADSETHOOK);
		assertTrue(s.isPlaying());
		assertEquals(alpha, s.getCurrentPath());
		press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		assertFalse(s.isPlaying());
		press(KeyEvent.KEYCODE_MEDIA_NEXT);
		assertEquals(beta, s.getCurrentPath());
		// Next wraps from the last song back to the first, previous wraps from the first to the
		// last, and playback stays on throughout.
		press(KeyEvent.KEYCODE_MEDIA_NEXT);
		assertEquals(alpha, s.getCurrentPath());
		press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
		assertEquals(beta, s.getCurrentPath());
		assertTrue(s.isPlaying());
		// An intent with no key event must be ignored without failing.
		new HeadsetButtonsReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON));
		c.destroy();
		// The broadcast count is taken after destroy, so a later press must add nothing to it.
		int sent = shadowOf(app).getBroadcastIntents().size();
		press(KeyEvent.KEYCODE_MEDIA_NEXT);
		assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
	}

	@Test
	public void tapPlaysAndSeekBarReleaseSeeksThenBarHides() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clearing the service started at launch makes the next started service the one from the
		// tap.
		shadowOf(a).clearStartedServices();
		((GridView) a.findViewById(R.id.grid)).performItemClick(null, 1, 1);
		// The service is built from the tap's intent, and startCommand(0, 1) delivers that intent
		// to it.
		AudioPlaybackService s = Robolectric.buildService(AudioPlaybackService.class, shadowOf(a).getNextStartedService())
				.create().startCommand(0, 1).get();
		assertEquals(beta, s.getCurrentPath());
		CustomSeekBar bar = (CustomSeekBar) a.findViewById(R.id.seekbar);
		touch(bar, MotionEvent.ACTION_DOWN);
		touch(bar, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idle();
		// A release at the bar's middle seeks to about half of the 10000 ms duration.
		assertEquals(5000, s.getCurrentPosition(), 50);
		touch(bar, MotionEvent.ACTION_DOWN);
		// While the bar is held, 5 s pass without the button bar hiding; after release, the same
		// wait hides it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(View.VISIBLE, a.findViewById(R.id.button_bar).getVisibility());
		touch(bar, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(View.GONE, a.findViewById(R.id.button_bar).getVisibility());
	}

	@Test
	public void stopBroadcastEndsTheService() {
		ServiceController<AudioPlaybackService> c = Robolectric.buildService(AudioPlaybackService.class).create();
		new StopServiceBroadcastReceiver().onReceive(app, new Intent());
		// The receiver only asks the service to stop itself.
		assertTrue(shadowOf(c.get()).isStoppedBySelf());
		c.destroy(); // what Android does after stopSelf
		// Once destroyed, the app reports no running service.
		assertFalse(app.isServiceRunning());
	}
}
