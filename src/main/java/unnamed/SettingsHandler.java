/*
 * Dispatches on msg.what: a state change updates the status display, a read is stored and
 * rebroadcast locally, a device name is stored and announced, and a toast text is shown. Other
 * what values are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.quanenor.groovr.R;
import com.quanenor.groovr.SettingsActivity.BtShareSettings;

/**
 * Takes the BluetoothChatService reports to BtShareSettings on the main thread.
 */
public class SettingsHandler extends Handler {

	/** The action and extra of the local broadcast that carries a received text. */
	public static final String ACTION = "com.quanenor.bluetooth";
	public static final String EXTRA_MESSAGE = "message";

	private final BtShareSettings mHost;

	public SettingsHandler(BtShareSettings host) {
		// Bound to the main looper, so messages posted from any thread are handled on the UI
		// thread, where the host's views can be touched.
		super(Looper.getMainLooper());
		mHost = host;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case BtShareSettings.MESSAGE_STATE_CHANGE:
			// An arg1 of 3 turns the status on; every other value turns it off.
			if (msg.arg1 == 3) {
				mHost.setStatusOn();
			} else {
				mHost.setStatusOff();
			}
			break;
		case BtShareSettings.MESSAGE_READ:
			// obj holds the read buffer and arg1 the count of valid bytes, so only those are
			// decoded, with the platform charset; an arg1 of 5 keeps the first 5 bytes.
			mHost.lastreceived = new String((byte[]) msg.obj, 0, msg.arg1);
			Intent intent = new Intent(ACTION);
			intent.putExtra(EXTRA_MESSAGE, mHost.lastreceived);
			// Sent through LocalBroadcastManager, so only receivers registered with it inside this
			// app get it; ShareBroadcastReceiver reads the same extra.
			LocalBroadcastManager.getInstance(mHost).sendBroadcast(intent);
			break;
		case BtShareSettings.MESSAGE_DEVICE_NAME:
			mHost.mConnectedDeviceName = msg.getData().getString(BtShareSettings.DEVICE_NAME);
			mHost.glb.showMessage(R.drawable.ic_action_ok,
					mHost.getString(R.string.bt_connected_to, mHost.mConnectedDeviceName), mHost);
			break;
		case BtShareSettings.MESSAGE_TOAST:
			mHost.glb.showMessage(R.drawable.ic_cancel_circle, msg.getData().getString(BtShareSettings.TOAST), mHost);
			break;
		}
	}
}
