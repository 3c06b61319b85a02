package unnamed;

// STUB: placeholder until its issue's work lands
public class NoteSettingsButtonListenerB implements android.view.View.OnClickListener {
	public NoteSettingsButtonListenerB(com.quanenor.groovr.SettingsActivity.NoteSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
