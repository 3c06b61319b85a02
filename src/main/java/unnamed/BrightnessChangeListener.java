package unnamed;

// STUB: placeholder until its issue's work lands
public class BrightnessChangeListener implements android.widget.SeekBar.OnSeekBarChangeListener {
	public BrightnessChangeListener(com.quanenor.groovr.ColorActivities.ColorSettingsPage host) {}
	public void onProgressChanged(android.widget.SeekBar s, int p, boolean u) {}
	public void onStartTrackingTouch(android.widget.SeekBar s) {}
	public void onStopTrackingTouch(android.widget.SeekBar s) {}
}
