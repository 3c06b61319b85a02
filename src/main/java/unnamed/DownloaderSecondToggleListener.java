package unnamed;

// STUB: placeholder until its issue's work lands
public class DownloaderSecondToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	public DownloaderSecondToggleListener(com.quanenor.groovr.SettingsActivity.DownloaderSettings host) {}
	public void onCheckedChanged(android.widget.CompoundButton b, boolean checked) {}
}
