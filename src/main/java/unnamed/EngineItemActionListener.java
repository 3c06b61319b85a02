package unnamed;

// STUB: placeholder until its issue's work lands
public class EngineItemActionListener implements com.quanenor.groovr.Views.ActionSlideExpandableListView.OnActionClickListener {
	public EngineItemActionListener(com.quanenor.groovr.SettingsActivity.BtShareSettings host) {}
	public void onClick(android.view.View itemView, android.view.View clickedView, int position) {}
}
