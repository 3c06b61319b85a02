package unnamed;

import android.widget.CompoundButton;

import com.quanenor.groovr.SettingsActivity.DownloaderSettings;

/**
 * A checkbox of DownloaderSettings: stores flag 8.
 */
public class DownloaderFirstToggleListener implements CompoundButton.OnCheckedChangeListener {

	private final DownloaderSettings mHost;

	public DownloaderFirstToggleListener(DownloaderSettings host) {
		mHost = host;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		mHost.glb.setFlag(8, checked);
	}
}
