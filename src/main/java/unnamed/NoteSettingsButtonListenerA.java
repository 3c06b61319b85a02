package unnamed;

// STUB: placeholder until its issue's work lands
public class NoteSettingsButtonListenerA implements android.view.View.OnClickListener {
	public NoteSettingsButtonListenerA(com.quanenor.groovr.SettingsActivity.NoteSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
