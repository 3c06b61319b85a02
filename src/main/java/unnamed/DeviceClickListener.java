package unnamed;

// STUB: placeholder until its issue's work lands
public class DeviceClickListener implements android.widget.AdapterView.OnItemClickListener {
	public DeviceClickListener(com.quanenor.groovr.SettingsActivity.DeviceListActivity host) {}
	public void onItemClick(android.widget.AdapterView<?> p, android.view.View v, int pos, long id) {}
}
