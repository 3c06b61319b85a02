package unnamed;

// STUB: placeholder until its issue's work lands
public class ButtonListenerThree implements android.view.View.OnClickListener {
	public ButtonListenerThree(com.quanenor.groovr.ColorActivities.ColorSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
