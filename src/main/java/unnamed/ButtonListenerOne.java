package unnamed;

// STUB: placeholder until its issue's work lands
public class ButtonListenerOne implements android.view.View.OnClickListener {
	public ButtonListenerOne(com.quanenor.groovr.ColorActivities.ColorSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
