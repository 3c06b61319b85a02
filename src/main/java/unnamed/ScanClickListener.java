package unnamed;

import android.view.View;

import com.quanenor.groovr.SettingsActivity.DeviceListActivity;

/**
 * The scan button of DeviceListActivity: starts a discovery and hides itself.
 */
public class ScanClickListener implements View.OnClickListener {

	private final DeviceListActivity mHost;

	public ScanClickListener(DeviceListActivity host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		mHost.doDiscovery();
		v.setVisibility(View.GONE);
	}
}
