package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quanenor.groovr.SettingsActivity.DeviceListActivity;

/**
 * A device row of DeviceListActivity ("name\naddress"): returns its address and closes the list.
 * A row without an address (the "none" row) does nothing.
 */
public class DeviceClickListener implements AdapterView.OnItemClickListener {

	private final DeviceListActivity mHost;

	public DeviceClickListener(DeviceListActivity host) {
		mHost = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mHost.mBtAdapter.cancelDiscovery();
		String info = ((TextView) view).getText().toString();
		int newline = info.indexOf('\n');
		if (newline < 0) return;
		Intent intent = new Intent();
		intent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, info.substring(newline + 1));
		mHost.setResult(Activity.RESULT_OK, intent);
		mHost.finish();
	}
}
