package unnamed;

import android.widget.CompoundButton;

import com.quanenor.groovr.SettingsActivity.DownloaderSettings;

/**
 * A checkbox of DownloaderSettings: stores flag 3.
 */
public class DownloaderSecondToggleListener implements CompoundButton.OnCheckedChangeListener {

	private final DownloaderSettings mHost;

	public DownloaderSecondToggleListener(DownloaderSettings host) {
		mHost = host;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		mHost.glb.setFlag(3, checked);
	}
}
