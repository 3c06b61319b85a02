package unnamed;

// STUB: placeholder until its issue's work lands
public class NoteSpacingSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
	public NoteSpacingSeekBarListener(com.quanenor.groovr.SettingsActivity.NoteSettingsPage host) {}
	public void onProgressChanged(android.widget.SeekBar s, int p, boolean u) {}
	public void onStartTrackingTouch(android.widget.SeekBar s) {}
	public void onStopTrackingTouch(android.widget.SeekBar s) {}
}
