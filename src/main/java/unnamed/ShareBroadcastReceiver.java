package unnamed;

// STUB
public class ShareBroadcastReceiver extends android.content.BroadcastReceiver {
	public ShareBroadcastReceiver(com.quanenor.groovr.SettingsActivity.BtShareSettings host) {}
	public void onReceive(android.content.Context c, android.content.Intent i) {}
}
