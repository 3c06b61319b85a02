package unnamed;

// STUB: placeholder until its issue's work lands
public class NoteSettingsButtonListenerC implements android.view.View.OnClickListener {
	public NoteSettingsButtonListenerC(com.quanenor.groovr.SettingsActivity.NoteSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
