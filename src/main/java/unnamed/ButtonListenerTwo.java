package unnamed;

// STUB: placeholder until its issue's work lands
public class ButtonListenerTwo implements android.view.View.OnClickListener {
	public ButtonListenerTwo(com.quanenor.groovr.ColorActivities.ColorSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
