package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quanenor.groovr.R;
import com.quanenor.groovr.SettingsActivity.DeviceListActivity;

/**
 * Discovery events for DeviceListActivity: each found unpaired device becomes a "name\naddress"
 * row; when discovery ends the title says so and an empty list gets a "none found" row.
 */
public class DiscoveryReceiver extends BroadcastReceiver {

	private final DeviceListActivity mHost;

	public DiscoveryReceiver(DeviceListActivity host) {
		mHost = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
				mHost.mNewDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
			}
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			mHost.setProgressBarIndeterminateVisibility(false);
			mHost.setTitle(R.string.select_device);
			if (mHost.mNewDevicesArrayAdapter.getCount() == 0) {
				mHost.mNewDevicesArrayAdapter.add(mHost.getString(R.string.none_found));
			}
		}
	}
}
