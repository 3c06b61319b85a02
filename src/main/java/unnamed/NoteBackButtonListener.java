package unnamed;

// STUB: placeholder until its issue's work lands
public class NoteBackButtonListener implements android.view.View.OnClickListener {
	public NoteBackButtonListener(com.quanenor.groovr.SettingsActivity.NoteSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
