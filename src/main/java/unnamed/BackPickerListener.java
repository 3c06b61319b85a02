package unnamed;

// STUB: placeholder until its issue's work lands
public class BackPickerListener implements android.view.View.OnClickListener {
	public BackPickerListener(com.quanenor.groovr.ColorActivities.ColorSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
