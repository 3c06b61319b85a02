package unnamed;

// STUB: placeholder until its issue's work lands
public class DownloaderFirstToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	public DownloaderFirstToggleListener(com.quanenor.groovr.SettingsActivity.DownloaderSettings host) {}
	public void onCheckedChanged(android.widget.CompoundButton b, boolean checked) {}
}
