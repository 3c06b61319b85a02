/*
 * Robolectric tests for the Bluetooth share page. start enables the default adapter, stores two
 * history entries and two search engines, builds the page and creates its options menu. The
 * helpers pick a spinner entry and click an add button, lay out a list to fetch a row, read a
 * row's text or disk icon resource, and poll the main looper until a condition holds. The tests
 * cover the two lists, the row actions, sending and receiving over a shadowed RFCOMM socket, and
 * the connection LED.
 */
package com.quanenor.groovr.SettingsActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.view.menu.MenuBuilder;
import com.quanenor.groovr.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import unnamed.ColorDbHelper;
import unnamed.HistoryDatabase;
import unnamed.HistoryEntry;
import unnamed.SearchEngine;

@RunWith(RobolectricTestRunner.class)
public class BtShareSettingsTest {
	/**
	 * This address is returned as the picker result, and the test later uses it to look up the
	 * device's socket.
	 */
	static final String ADDR = "00:11:22:33:44:55";
	ActivityController<BtShareSettings> controller;
	BtShareSettings a;

	@Before
	public void start() {
		Context c = RuntimeEnvironment.getApplication();
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		for (String n : new String[] { "h1", "h2" }) {
			HistoryEntry e = new HistoryEntry();
			e.setTitle(n);
			e.setData("http://" + n);
			new HistoryDatabase(c).addEntry(e);
			SearchEngine s = new SearchEngine();
			s.setName("e" + n);
			s.setAddress("http://e" + n);
			new ColorDbHelper(c).saveSearchEngine(s);
		}
		a = (controller = Robolectric.buildActivity(BtShareSettings.class).setup()).get();
		// The options menu is created here so the item that led() reads exists.
		a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new MenuBuilder(a));
	}

	void add(int spinner, int pos, int button) {
		((Spinner) a.findViewById(spinner)).setSelection(pos);
		// Idling after the selection lets the spinner's selection callback run before the button
		// click.
		shadowOf(getMainLooper()).idle();
		a.findViewById(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	View row(int list, int i) {
		ListView l = (ListView) a.findViewById(list);
		// requestLayout followed by an idle makes the list lay out its children so getChildAt can
		// find the row.
		l.requestLayout();
		shadowOf(getMainLooper()).idle();
		return l.getChildAt(i);
	}

	String text(int list, int i) {
		return ((TextView) row(list, i).findViewById(R.id.spinntext)).getText().toString();
	}

	int disk(int list) {
		// Returns the resource id the disk icon was created from, so a toggle shows up as a
		// changed id.
		return shadowOf(((ImageView) row(list, 0).findViewById(R.id.diskClk)).getDrawable()).getCreatedFromResId();
	}

	int led() {
		return shadowOf(a.myitem.getIcon()).getCreatedFromResId();
	}

	void await(BooleanSupplier c) throws Exception {
		// Polls up to 300 times at 10 ms, about 3 s, idling the main looper each round so work
		// posted from other threads runs. It fails if the condition still does not hold.
		for (int i = 0; i < 300 && !c.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(c.getAsBoolean());
	}

	// each list keeps its own rows when the other one changes
	@Test
	public void spinnersListStoredAndAddPutsChosenInItsList() {
		Spinner s = (Spinner) a.findViewById(R.id.spinner), e = (Spinner) a.findViewById(R.id.spinnereng);
		// The history spinner lists both entries, and the engine spinner's second item is eh2.
		assertEquals(2, s.getAdapter().getCount());
		assertEquals("eh2", e.getAdapter().getItem(1));
		add(R.id.spinner, 1, R.id.imgButton);
		// Adding to the history list leaves the engine list empty.
		assertEquals(0, ((ListView) a.findViewById(R.id.list2)).getAdapter().getCount());
		add(R.id.spinnereng, 1, R.id.imgButtonEng);
		assertEquals("h2", text(R.id.list, 0));
		// History rows show the title, while engine rows show the address.
		assertEquals("http://eh2", text(R.id.list2, 0));
		add(R.id.spinner, 0, R.id.imgButton);
		assertEquals("h1", text(R.id.list, 1));
		// A second history add leaves the engine list at one row.
		assertEquals(1, ((ListView) a.findViewById(R.id.list2)).getChildCount());
	}

	@Test
	public void moveUpToggleAndRemoveChangeTheRows() {
		add(R.id.spinner, 0, R.id.imgButton);
		add(R.id.spinner, 1, R.id.imgButton);
		add(R.id.spinnereng, 0, R.id.imgButtonEng);
		add(R.id.spinnereng, 1, R.id.imgButtonEng);
		for (int list : new int[] { R.id.list, R.id.list2 }) {
			String first = text(list, 0), second = text(list, 1);
			// qa_refresh on row 1 moves that row up to row 0.
			row(list, 1).findViewById(R.id.qa_refresh).performClick();
			assertEquals(second, text(list, 0));
			assertEquals(first, text(list, 1));
			int before = disk(list);
			// The disk button switches the row's icon to another resource.
			row(list, 0).findViewById(R.id.disk).performClick();
			assertNotEquals(before, disk(list));
			// Deleting row 0 removes the moved item and leaves the original first one.
			row(list, 0).findViewById(R.id.qa_delete).performClick();
			assertEquals(first, text(list, 0));
			assertEquals(1, ((ListView) a.findViewById(list)).getChildCount());
		}
		// hisLst still starts with h1 after these changes.
		assertEquals("h1", a.hisLst.get(0).getName());
	}

	@Test
	public void sendWhileNotConnectedShowsMessage() {
		add(R.id.spinner, 0, R.id.imgButton);
		// Sending with no connection shows the not_connected toast.
		row(R.id.list, 0).findViewById(R.id.qa_beep).performClick();
		assertEquals(a.getString(R.string.not_connected), ShadowToast.getTextOfLatestToast());
	}

	// secure pick (scan menu); the closed input ends the link
	@Test
	public void connectedSendWritesReceiveBroadcastsAndLedFollowsState() throws Exception {
		final String[] got = new String[1];
		LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context c, Intent i) { got[0] = i.getStringExtra("message"); }
		}, new IntentFilter("com.quanenor.bluetooth"));
		add(R.id.spinner, 1, R.id.imgButton);
		assertEquals(R.drawable.led_off, led());
		ShadowActivity sa = shadowOf(a);
		sa.clickMenuItem(R.id.scan);
		ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
		assertEquals(DeviceListActivity.class.getName(), r.intent.getComponent().getClassName());
		// Returning the address as the scan result makes the page connect, and the LED turns on
		// once the connection succeeds.
		sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, ADDR));
		await(() -> led() == R.drawable.led_on);
		// The test relies on this call returning the socket the page connected with, so its
		// streams can be read and fed.
		BluetoothSocket sock = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDR).createRfcommSocketToServiceRecord(UUID.randomUUID());
		row(R.id.list, 0).findViewById(R.id.qa_beep).performClick();
		byte[] b = new byte[2];
		// Sending row 0 writes its title, h2, as two bytes.
		assertEquals(2, shadowOf(sock).getOutputStreamSink().read(b));
		assertEquals("h2", new String(b));
		// Bytes fed into the input arrive as a local broadcast with a message extra, which is
		// stored in lastreceived and shown as a toast.
		shadowOf(sock).getInputStreamFeeder().write("hey".getBytes());
		await(() -> "hey".equals(got[0]));
		assertEquals("hey", a.lastreceived);
		assertEquals("hey", ShadowToast.getTextOfLatestToast());
		shadowOf(sock).getInputStreamFeeder().close();
		// The LED returning to led_off is the visible sign that the link has ended.
		await(() -> led() == R.drawable.led_off);
	}

	// a closed page no longer hears what arrives (pages of earlier tests, never closed, still do,
	// before it: the manager outlives each test's application)
	@Test
	public void closedPageStopsShowingReceivedText() {
		controller.destroy();
		// After destroy, a synchronous broadcast reaches any still-registered receiver at once,
		// and this page must not toast it.
		LocalBroadcastManager.getInstance(a).sendBroadcastSync(new Intent("com.quanenor.bluetooth").putExtra("message", "hey"));
		Toast last = ShadowToast.getLatestToast();
		// A toast from an earlier test's page may still appear, so only a toast tied to this page
		// fails the test.
		assertTrue(last == null || last.getView().getContext() != a);
	}

	@Test
	public void connectButtonPicksInsecureAndConnects() throws Exception {
		a.findViewById(R.id.connect_button).performClick();
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		// The connect button uses request code 2, the insecure pick.
		assertEquals(2, r.requestCode);
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, ADDR));
		await(() -> led() == R.drawable.led_on);
	}
}
