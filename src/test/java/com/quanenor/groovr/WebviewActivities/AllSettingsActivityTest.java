/*
 * Drives AllSettingsActivity's pager, its action-bar tabs and the lists on its pages. row() builds
 * a row view from a page fragment's adapter. pick() clicks a colour swatch and sends the colour
 * back as the picker's result. The tests check that pages and tabs stay in step, that a search
 * engine saved from AddSearchView is listed and can be recoloured, and that plugin colours are
 * stored per row and per slot.
 */
package com.quanenor.groovr.WebviewActivities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.quanenor.groovr.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettings;
import unnamed.ColorDbHelper;
import unnamed.SearchEngine;

@RunWith(RobolectricTestRunner.class)
public class AllSettingsActivityTest {
	private AllSettingsActivity a;
	private ViewPager pager;

	@Before
	public void setUp() {
		a = Robolectric.buildActivity(AllSettingsActivity.class).setup().get();
		pager = (ViewPager) a.findViewById(R.id.pager);
	}

	private View row(int page, int list, int pos) {
		shadowOf(Looper.getMainLooper()).idle();
		// The looper is idled so the page fragment's view exists. The row is then built straight
		// from the list's adapter.
		ListView l = (ListView) ((TabsPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(list);
		return l.getAdapter().getView(pos, null, l);
	}

	// Picks the colour in a row's swatch and returns it through the picker's result.
	private void pick(int page, int list, int pos, int button, int color) {
		row(page, list, pos).findViewById(button).performClick();
		Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
		// The picker intent carries the row position as "pos", and the result sends that same
		// position back so the right row is updated.
		assertEquals(pos, i.getIntExtra("pos", -1));
		shadowOf(a).receiveResult(i, Activity.RESULT_OK, new Intent().putExtra("color", color).putExtra("pos", pos));
	}

	@Test
	public void pagesAndTabsFollowEachOther() {
		ActionBar bar = a.getSupportActionBar();
		// Moving the pager updates myIndex and the selected tab, and gives that tab its tabsglow
		// icon.
		pager.setCurrentItem(2);
		assertEquals(2, a.myIndex);
		assertEquals(2, bar.getSelectedNavigationIndex());
		assertEquals(a.tabsglow[2], shadowOf(bar.getTabAt(2).getIcon()).getCreatedFromResId());
		// Selecting a tab moves the pager. The newly selected tab gets the glow icon, and the one
		// left behind goes back to its tabs icon.
		bar.getTabAt(3).select();
		assertEquals(3, pager.getCurrentItem());
		assertEquals(3, a.myIndex);
		assertEquals(a.tabsglow[3], shadowOf(bar.getTabAt(3).getIcon()).getCreatedFromResId());
		assertEquals(a.tabs[2], shadowOf(bar.getTabAt(2).getIcon()).getCreatedFromResId());
	}

	@Test
	public void engineAddedFromSearchViewIsListedAndRecoloured() {
		pager.setCurrentItem(1);
		// The search_screen menu item on page 1 starts AddSearchView for result, and its intent is
		// reused to build that activity.
		shadowOf(a).clickMenuItem(R.id.search_screen);
		Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
		AddSearchView s = Robolectric.buildActivity(AddSearchView.class, i).setup().get();
		WebView w = (WebView) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
		w.loadUrl("https://www.example.org/?q=cats");
		shadowOf(s).clickMenuItem(R.id.G_ok);
		// A page whose query lacks the marker is refused with the search_marker_missing toast, and
		// the view stays open.
		assertEquals(s.getString(R.string.search_marker_missing), ShadowToast.getTextOfLatestToast());
		assertFalse(s.isFinishing());
		w.loadUrl("https://search.example.org/?q=doaob");
		shadowOf(s).clickMenuItem(R.id.G_ok);
		// Once the URL holds the marker, OK finishes with RESULT_OK.
		assertTrue(s.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
		// A null result intent is enough, because the list is rebuilt from the stored engines. The
		// new engine appears as row 0, named "example" for the search.example.org page.
		shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
		View r = row(1, R.id.enginesListView, 0);
		assertEquals("example", ((TextView) r.findViewById(R.id.engitem_name)).getText().toString());
		// The background and the foreground swatches are separate buttons. Each pick is saved to
		// the engine in ColorDbHelper, and the foreground also becomes the name's text colour.
		pick(1, R.id.enginesListView, 0, R.id.engitem_bt_bg, 0xff00ff00);
		pick(1, R.id.enginesListView, 0, R.id.engitem_bt_fg, 0xffff0000);
		SearchEngine e = new ColorDbHelper(a).loadEngines().get(0);
		assertEquals(0xff00ff00, e.getBackgroundColor());
		assertEquals(0xffff0000, e.getColor());
		assertEquals(0xffff0000, ((TextView) row(1, R.id.enginesListView, 0).findViewById(R.id.engitem_name)).getCurrentTextColor());
	}

	@Test
	public void pluginRowRecoloured() {
		pager.setCurrentItem(2);
		// Button 2 sets colour slot 2, which is also the row background, and button 1 sets slot 1.
		// Both apply only to plugin row 1.
		pick(2, R.id.pluginsListView, 1, R.id.plitem_bt2, 0xff0000ff);
		pick(2, R.id.pluginsListView, 1, R.id.plitem_bt1, 0xffffff00);
		AppSettings s = AppSettings.getInstance(a);
		assertEquals(0xff0000ff, s.getPluginColor(1, 2));
		assertEquals(0xffffff00, s.getPluginColor(1, 1));
		assertEquals(0xff0000ff, ((ColorDrawable) row(2, R.id.pluginsListView, 1).getBackground()).getColor());
		// Row 0's slot 2 keeps opaque white, so a pick affects only its own row.
		assertEquals(0xffffffff, s.getPluginColor(0, 2));
	}
}
