package unnamed;

// STUB: placeholder until its issue's work lands
public class AddHistoryClickListener implements android.view.View.OnClickListener {
	public AddHistoryClickListener(com.quanenor.groovr.SettingsActivity.BtShareSettings host) {}
	public void onClick(android.view.View v) {}
}
