package unnamed;

// STUB: placeholder until its issue's work lands
public class ScanClickListener implements android.view.View.OnClickListener {
	public ScanClickListener(com.quanenor.groovr.SettingsActivity.DeviceListActivity host) {}
	public void onClick(android.view.View v) {}
}
