package unnamed;

// STUB: placeholder until its issue's work lands
public class NoteSettingsButtonListenerF implements android.view.View.OnClickListener {
	public NoteSettingsButtonListenerF(com.quanenor.groovr.SettingsActivity.NoteSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
