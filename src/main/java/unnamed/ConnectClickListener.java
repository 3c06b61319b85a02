package unnamed;

// STUB: placeholder until its issue's work lands
public class ConnectClickListener implements android.view.View.OnClickListener {
	public ConnectClickListener(com.quanenor.groovr.SettingsActivity.BtShareSettings host) {}
	public void onClick(android.view.View v) {}
}
