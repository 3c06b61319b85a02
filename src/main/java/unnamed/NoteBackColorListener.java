package unnamed;

// STUB: placeholder until its issue's work lands
public class NoteBackColorListener implements android.view.View.OnClickListener {
	public NoteBackColorListener(com.quanenor.groovr.SettingsActivity.NoteSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
