/*
 * Shows the text in SettingsHandler's EXTRA_MESSAGE extra through the host's glb.showMessage with
 * the OK icon; the intent's action is not checked, and a missing extra passes null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quanenor.groovr.R;
import com.quanenor.groovr.SettingsActivity.BtShareSettings;

/**
 * The local receiver of BtShareSettings: shows each text received over Bluetooth.
 */
public class ShareBroadcastReceiver extends BroadcastReceiver {

	private final BtShareSettings mHost;

	public ShareBroadcastReceiver(BtShareSettings host) {
		mHost = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		mHost.glb.showMessage(R.drawable.ic_action_ok, intent.getStringExtra(SettingsHandler.EXTRA_MESSAGE), mHost);
	}
}
