package unnamed;

// STUB: placeholder until its issue's work lands
public class ButtonListenerFive implements android.view.View.OnClickListener {
	public ButtonListenerFive(com.quanenor.groovr.ColorActivities.ColorSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
