/*
 * Robolectric tests for the folder browser. Before each test, setUp builds a small tree under the
 * app's storage path and rescans the database: an Album folder holding a.mp3 and notes.txt, plus a
 * top-level song.mp3. The tests drive the list with item clicks and back presses, and feed scroll
 * events to the header and to PauseOnScrollHelper. They also check that a folder cover is decoded
 * on another thread while a song row gets no bitmap.
 */
package com.quanenor.groovr.BrowseClass;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.quanenor.groovr.Helpers.PauseOnScrollHelper;
import com.quanenor.groovr.R;
import com.quanenor.groovr.Utils.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppSettings;
import unnamed.ImageLoader;
import unnamed.ListItem;

@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest {
	private Common mApp;
	private File mRoot;

	@Before
	public void setUp() throws Exception {
		mApp = (Common) RuntimeEnvironment.getApplication();
		mRoot = new File(AppSettings.getInstance(mApp).getStoragePath());
		File album = new File(mRoot, "Album");
		album.mkdirs();
		new File(album, "a.mp3").createNewFile();
		new File(album, "notes.txt").createNewFile();
		new File(mRoot, "song.mp3").createNewFile();
		// The rescan must come after the files are created so that song.mp3 has a database entry;
		// the browse test expects a linked item for it.
		mApp.getDBAccessHelper().rescan();
	}

	private BrowseActivity start() {
		BrowseActivity a = Robolectric.buildActivity(BrowseActivity.class).setup().get();
		// Idling the main looper runs anything the activity posted during setup, so the adapter is
		// filled before the tests read it.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private String text(ListView l, int row, int id) {
		return ((TextView) l.getAdapter().getView(row, null, l).findViewById(id)).getText().toString();
	}

	@Test
	public void browsesFoldersAndPlaysSongs() {
		BrowseActivity a = start();
		ListView l = a.mListView;
		// The top level shows two rows, Album and song.mp3; inside Album only a.mp3 is listed, so
		// notes.txt is left out.
		assertEquals(2, l.getAdapter().getCount());
		assertEquals("Album", text(l, 0, R.id.titleText));
		assertEquals(a.getString(R.string.folder_label), text(l, 0, R.id.primaryText));
		assertEquals("song.mp3", text(l, 1, R.id.titleText));
		assertNotNull(((CustomListAdapter) l.getAdapter()).getItem(1).getLinkedItem());

		l.performItemClick(l.getChildAt(0), 0, 0);
		assertEquals(1, l.getAdapter().getCount());
		assertEquals("a.mp3", text(l, 0, R.id.titleText));

		// Away from the root, back returns to the parent folder instead of finishing the activity.
		a.onBackPressed();
		assertEquals(2, l.getAdapter().getCount());
		assertFalse(a.isFinishing());
		// Clicking the song starts a service that carries the file's absolute path in the path
		// extra.
		l.performItemClick(l.getChildAt(1), 1, 1);
		Intent service = shadowOf(a).getNextStartedService();
		assertEquals(new File(mRoot, "song.mp3").getAbsolutePath(), service.getStringExtra("path"));
	}

	@Test
	public void headerFollowsScrollAndLoaderPausesOnFlingOnly() {
		BrowseActivity a = start();
		ListView l = a.mListView;
		AbsListView.OnScrollListener helper = shadowOf(l).getOnScrollListener();
		// A firstVisibleItem of 1 out of 2 pushes the header fully up, to minus its height. The
		// height check guards against a pass with a zero-height header, and going back to 0
		// restores the header.
		helper.onScroll(l, 1, 1, 2);
		assertEquals(-a.mHeaderLayout.getHeight(), a.mHeaderLayout.getTranslationY(), 0f);
		assertTrue(a.mHeaderLayout.getHeight() > 0);
		helper.onScroll(l, 0, 2, 2);
		assertEquals(0f, a.mHeaderLayout.getTranslationY(), 0f);

		final List<String> calls = new ArrayList<String>();
		ImageLoader loader = new ImageLoader(mApp) {
			@Override public void pause() { calls.add("pause"); }
			@Override public void resume() { calls.add("resume"); }
		};
		// With the flags false and true, the helper pauses only on fling. Touch scroll just
		// forwards state 1, fling pauses before forwarding 2, onScroll is passed through, and idle
		// resumes before forwarding 0.
		PauseOnScrollHelper h = new PauseOnScrollHelper(loader, new AbsListView.OnScrollListener() {
			@Override public void onScrollStateChanged(AbsListView v, int s) { calls.add("state" + s); }
			@Override public void onScroll(AbsListView v, int f, int c, int t) { calls.add("scroll" + f); }
		}, false, true);
		h.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		h.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		h.onScroll(l, 3, 1, 5);
		h.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("[state1, pause, state2, scroll3, resume, state0]", calls.toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as the app's screens draw
	public void folderCoverIsDecodedOffTheMainThread() throws Exception {
		File cover = new File(mRoot, "Album/cover.jpg");
		FileOutputStream out = new FileOutputStream(cover);
		// The cover is a 300x300 JPEG, and the folder's bitmap must come back at most 150 px wide,
		// so it is scaled down on decode.
		Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		BrowseActivity a = start();
		ListItem folder = ((CustomListAdapter) a.mListView.getAdapter()).getItem(0);
		ListItem song = ((CustomListAdapter) a.mListView.getAdapter()).getItem(1);
		folder.loadBitmap();
		song.loadBitmap();
		// Polls up to 100 times at 20 ms each, about 2 s, because the decode finishes on another
		// thread.
		for (int i = 0; i < 100 && folder.getBitmap() == null; i++) Thread.sleep(20);
		assertTrue(folder.getBitmap().getWidth() <= 150);
		assertNull(song.getBitmap());
	}
}
