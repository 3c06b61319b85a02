package unnamed;

// STUB: placeholder until its issue's work lands
public class AddEngineClickListener implements android.view.View.OnClickListener {
	public AddEngineClickListener(com.quanenor.groovr.SettingsActivity.BtShareSettings host) {}
	public void onClick(android.view.View v) {}
}
