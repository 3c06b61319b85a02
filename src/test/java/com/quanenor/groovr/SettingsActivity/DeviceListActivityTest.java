/*
 * Runs DeviceListActivity under Robolectric with a shadow Bluetooth adapter, then checks which
 * devices appear in its paired and new lists and what the activity returns when a row is tapped.
 * Devices are built with dev(). Discovery events reach the activity's receivers through send() and
 * found(). tap() reads a row's text and then clicks it, and each test asserts on the finishing
 * state and on the result code or intent.
 */
package com.quanenor.groovr.SettingsActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quanenor.groovr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {
	DeviceListActivity a;

	/**
	 * Builds a shadow device whose name, address and bond state are set directly, so tests can
	 * decide if it counts as paired.
	 */
	BluetoothDevice dev(String name, String addr, int bond) {
		BluetoothDevice d = ShadowBluetoothDevice.newInstance(addr);
		shadowOf(d).setName(name);
		shadowOf(d).setBondState(bond);
		return d;
	}

	/**
	 * Idling the main looper after the broadcast makes the activity's registered receivers run
	 * before the next assertion reads state.
	 */
	void send(Intent i) {
		RuntimeEnvironment.getApplication().sendBroadcast(i);
		shadowOf(getMainLooper()).idle();
	}

	void found(BluetoothDevice d) {
		send(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
	}

	/**
	 * The looper is idled first so the ListView lays out its rows and getChildAt(i) is not null.
	 * The row text is captured before the click because the click can finish the activity, and the
	 * same value is passed as position and id.
	 */
	String tap(int list, int i) {
		ListView l = (ListView) a.findViewById(list);
		shadowOf(getMainLooper()).idle();
		View row = l.getChildAt(i);
		String text = ((TextView) row).getText().toString();
		l.performItemClick(row, i, i);
		return text;
	}

	@Test
	public void pairedDeviceIsListedAndTapReturnsItsAddress() {
		// The bonded set must be in place before setup(), because the activity reads paired
		// devices while it is being created.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(
				Collections.singleton(dev("Phone", "00:11:22:33:44:55", BluetoothDevice.BOND_BONDED)));
		a = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
		// A row's text is the name and the address joined by a newline, and the tap returns the
		// address as EXTRA_DEVICE_ADDRESS with RESULT_OK.
		assertEquals("Phone\n00:11:22:33:44:55", tap(R.id.paired_devices, 0));
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("00:11:22:33:44:55", shadowOf(a).getResultIntent().getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
	}

	@Test
	public void scanAddsUnpairedFoundDeviceAndTapReturnsIt() {
		a = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
		a.findViewById(R.id.button_scan).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.button_scan).getVisibility());
		assertTrue(a.mBtAdapter.isDiscovering());
		// Only the BOND_NONE device ends up in the new-devices list, since the count below is 1,
		// so a found device that is already bonded is skipped.
		found(dev("Paired", "00:00:00:00:00:01", BluetoothDevice.BOND_BONDED));
		found(dev("Tab", "AA:BB:CC:DD:EE:FF", BluetoothDevice.BOND_NONE));
		// Finishing discovery switches the title to select_device.
		send(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		assertEquals(a.getString(R.string.select_device), a.getTitle().toString());
		assertEquals(1, a.mNewDevicesArrayAdapter.getCount());
		assertEquals("Tab\nAA:BB:CC:DD:EE:FF", tap(R.id.new_devices, 0));
		// Tapping a new device stops the discovery that is still running.
		assertFalse(a.mBtAdapter.isDiscovering());
		assertEquals("AA:BB:CC:DD:EE:FF", shadowOf(a).getResultIntent().getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
	}

	@Test
	public void noneRowsReturnNothing() {
		// With no bonded devices and nothing found, both lists show a placeholder row. Tapping a
		// placeholder neither finishes the activity nor changes the result from RESULT_CANCELED.
		a = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
		send(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		assertEquals(a.getString(R.string.none_found), tap(R.id.new_devices, 0));
		assertEquals(a.getString(R.string.none_paired), tap(R.id.paired_devices, 0));
		assertFalse(a.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
	}
}
