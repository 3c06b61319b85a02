package unnamed;

// STUB: placeholder until its issue's work lands
public class ButtonListenerFour implements android.view.View.OnClickListener {
	public ButtonListenerFour(com.quanenor.groovr.ColorActivities.ColorSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
