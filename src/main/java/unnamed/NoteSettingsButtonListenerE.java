package unnamed;

// STUB: placeholder until its issue's work lands
public class NoteSettingsButtonListenerE implements android.view.View.OnClickListener {
	public NoteSettingsButtonListenerE(com.quanenor.groovr.SettingsActivity.NoteSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
