package unnamed;

// STUB
public class DiscoveryReceiver extends android.content.BroadcastReceiver {
	public DiscoveryReceiver(com.quanenor.groovr.SettingsActivity.DeviceListActivity host) {}
	public void onReceive(android.content.Context c, android.content.Intent i) {}
}
