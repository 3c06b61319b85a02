/*
 * Robolectric tests for the help screen. On creation the screen writes a help picture into the
 * storage path and shows it in a WebView through a file URL. Its menu shares that picture through
 * a chooser, opens a reload dialog that rescans the library, and exits.
 */
package com.quanenor.groovr.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.quanenor.groovr.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpViewerTest {
	private HelpViewer mHelp;
	private File mPicture;

	@Before
	public void setUp() throws Exception {
		mHelp = Robolectric.buildActivity(HelpViewer.class).setup().get();
		mPicture = new File(mHelp.glb.getStoragePath(), "help_picture.png");
		// These two audio files are created after the activity starts, so only a confirmed reload
		// picks them up, giving the count of 2.
		new File(mHelp.glb.getStoragePath(), "x.mp3").createNewFile();
		new File(mHelp.glb.getStoragePath(), "y.ogg").createNewFile();
	}

	private Dialog openReload() {
		shadowOf(mHelp).clickMenuItem(R.id.menu_reload_library);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	@Test
	public void writesHelpPictureAndSharesItThroughChooser() throws Exception {
		assertTrue(mPicture.length() > 0);
		assertTrue(shadowOf((WebView) mHelp.findViewById(R.id.imageviewer)).getLastLoadDataWithBaseURL().data.contains("file://" + mPicture.getAbsolutePath()));
		// as on a device (targetSdk 24+): a file:// URI leaving the app throws
		android.os.StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
		shadowOf(mHelp).clickMenuItem(R.id.menu_share_png);
		Intent chooser = shadowOf(mHelp).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// Reading the stream back through the content resolver shows the URI opens the whole
		// picture, since available() matches the file length.
		assertEquals(mPicture.length(), mHelp.getContentResolver().openInputStream(stream).available());
	}

	@Test
	public void reloadConfirmRescansAndCancelOnlyCloses() {
		Dialog d = openReload();
		d.findViewById(R.id.reload_confirm).performClick();
		assertFalse(d.isShowing());
		// The toast is reload_song_count formatted with 2, and the database then holds those two
		// songs.
		assertEquals(mHelp.getString(R.string.reload_song_count, 2), ShadowToast.getTextOfLatestToast());
		assertEquals(2, mHelp.mApp.getDBAccessHelper().getSongs().size());

		// The toast record is reset so the cancel path can be checked for producing no toast at
		// all.
		ShadowToast.reset();
		d = openReload();
		d.findViewById(R.id.reload_cancel).performClick();
		assertFalse(d.isShowing());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitFinishes() {
		shadowOf(mHelp).clickMenuItem(R.id.menu_exit);
		assertTrue(mHelp.isFinishing());
	}
}
