package unnamed;

// STUB: placeholder until its issue's work lands
public class NoteSettingsButtonListenerD implements android.view.View.OnClickListener {
	public NoteSettingsButtonListenerD(com.quanenor.groovr.SettingsActivity.NoteSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
