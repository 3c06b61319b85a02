package unnamed;

// STUB: placeholder until its issue's work lands
public class HistoryTitleCancelListener2 implements android.view.View.OnClickListener {
	public HistoryTitleCancelListener2(com.quanenor.groovr.SettingsActivity.HistoryActivity host, android.app.Dialog dialog) {}
	public void onClick(android.view.View v) {}
}
