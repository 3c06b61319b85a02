package unnamed;

// STUB: placeholder until its issue's work lands
public class ButtonListenerSix implements android.view.View.OnClickListener {
	public ButtonListenerSix(com.quanenor.groovr.ColorActivities.ColorSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
