package unnamed;

// STUB: placeholder until its issue's work lands
public class HistoryTitleConfirmListener2 implements android.view.View.OnClickListener {
	public HistoryTitleConfirmListener2(com.quanenor.groovr.SettingsActivity.HistoryActivity host, android.app.Dialog dialog) {}
	public void onClick(android.view.View v) {}
}
