package unnamed;

// STUB
public class HistoryItemActionListener implements com.quanenor.groovr.Views.ActionSlideExpandableListView.OnActionClickListener {
	public HistoryItemActionListener(com.quanenor.groovr.SettingsActivity.HistoryActivity host) {}
	public HistoryItemActionListener(com.quanenor.groovr.SettingsActivity.BtShareSettings host) {}
	public void onClick(android.view.View itemView, android.view.View clickedView, int position) {}
}
