package unnamed;

// STUB
public class HistoryAddListener implements android.view.View.OnClickListener, android.view.View.OnLongClickListener {
	public HistoryAddListener(com.quanenor.groovr.SettingsActivity.HistoryActivity host) {}
	public void onClick(android.view.View v) {}
	public boolean onLongClick(android.view.View v) { return false; }
}
