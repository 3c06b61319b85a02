package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanenor.groovr.SettingsActivity.BtShareSettings;
import com.quanenor.groovr.SettingsActivity.DeviceListActivity;

/**
 * The connect button of BtShareSettings: picks a device for an insecure connection (request code 2).
 */
public class ConnectClickListener implements View.OnClickListener {

	private final BtShareSettings mHost;

	public ConnectClickListener(BtShareSettings host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		mHost.startActivityForResult(new Intent(mHost, DeviceListActivity.class), BtShareSettings.REQUEST_CONNECT_DEVICE_INSECURE);
	}
}
