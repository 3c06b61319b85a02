package unnamed;

// STUB: placeholder until its issue's work lands
public class FrontPickerListener implements android.view.View.OnClickListener {
	public FrontPickerListener(com.quanenor.groovr.ColorActivities.ColorSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
