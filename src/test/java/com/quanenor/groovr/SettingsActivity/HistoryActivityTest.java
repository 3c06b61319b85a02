/*
 * Works the history page, page 0 of the AllSettingsActivity pager, through its list rows and
 * checks the result in HistoryDatabase. setUp adds two entries. Row views are rebuilt from the
 * adapter on each call to row(), and stored() reads the database again each time. Renames go
 * through the latest dialog, colour changes come back as an activity result, and a long click on
 * the add button clears the history.
 */
package com.quanenor.groovr.SettingsActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanenor.groovr.R;
import com.quanenor.groovr.WebviewActivities.AllSettingsActivity;
import com.quanenor.groovr.WebviewActivities.TabsPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.HistoryDatabase;
import unnamed.HistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
	private AllSettingsActivity a;
	private View page;

	@Before
	public void setUp() {
		a = Robolectric.buildActivity(AllSettingsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The page's view comes from the adapter's fragment for position 0. Two clicks on add
		// leave exactly two entries, so row 1 exists in every test.
		page = ((TabsPagerAdapter) ((ViewPager) a.findViewById(R.id.pager)).getAdapter()).getItem(0).getView();
		page.findViewById(R.id.historyaddnew).performClick();
		page.findViewById(R.id.historyaddnew).performClick();
	}

	private View row(int pos) {
		ListView l = (ListView) page.findViewById(R.id.myHistoryListView);
		// Gets a new row view from the adapter instead of a laid-out child, so it shows current
		// data without a layout pass.
		return l.getAdapter().getView(pos, null, l);
	}

	private List<HistoryEntry> stored() {
		return new HistoryDatabase(a).getEntries();
	}

	private void rename(int button, String text) {
		// Both the rename and the edit buttons open a text dialog. The entered text goes to the
		// title for rename and to the subtitle for edit, and OK must close the dialog.
		row(1).findViewById(button).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.dialogTextEdit)).setText(text);
		d.findViewById(R.id.subSongOK).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void entriesAddedRenamedToggledRecolouredAndDeleted() {
		assertEquals(2, stored().size());
		// New entries get the history_new_entry title and start enabled.
		assertEquals(a.getString(R.string.history_new_entry), stored().get(0).getTitle());
		assertTrue(stored().get(0).isEnabled());
		rename(R.id.hlitem_bt_rename, "Jazz");
		rename(R.id.hlitem_bt_edit_del, "Blue");
		assertEquals("Jazz", stored().get(1).getTitle());
		assertEquals("Blue", ((TextView) row(1).findViewById(R.id.hlitem_subtitle)).getText().toString());
		// Button 3 turns the entry off.
		row(1).findViewById(R.id.hlitem_bt3).performClick();
		assertFalse(stored().get(1).isEnabled());
		row(1).findViewById(R.id.hlitem_bt1).performClick();
		Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
		// The picker's result carries the colour and the row position 1. That colour becomes the
		// entry's second colour and the title's text colour.
		shadowOf(a).receiveResult(i, Activity.RESULT_OK, new Intent().putExtra("color", 0xff123456).putExtra("pos", 1));
		assertEquals(0xff123456, stored().get(1).getSecondColor());
		assertEquals(0xff123456, ((TextView) row(1).findViewById(R.id.hlitem_title)).getCurrentTextColor());
		// Deleting row 0 leaves one entry titled "Jazz", so the renamed second entry is the one
		// that remains.
		row(0).findViewById(R.id.hlitem_bt_delete).performClick();
		assertEquals(1, stored().size());
		assertEquals("Jazz", stored().get(0).getTitle());
	}

	@Test
	public void emptyRenameChangesNothing() {
		// Empty text leaves the default title and an empty subtitle unchanged.
		rename(R.id.hlitem_bt_rename, "");
		rename(R.id.hlitem_bt_edit_del, "");
		assertEquals(a.getString(R.string.history_new_entry), stored().get(1).getTitle());
		assertEquals("", stored().get(1).getSubtitle());
	}

	@Test
	public void longClickClearsHistory() {
		// The long click reports that it was handled, empties the database and finishes the
		// activity.
		assertTrue(page.findViewById(R.id.historyaddnew).performLongClick());
		assertTrue(stored().isEmpty());
		assertTrue(a.isFinishing());
	}
}
