package unnamed;

// STUB: placeholder until its issue's work lands
public class NoteForeColorListener implements android.view.View.OnClickListener {
	public NoteForeColorListener(com.quanenor.groovr.SettingsActivity.NoteSettingsPage host) {}
	public void onClick(android.view.View v) {}
}
