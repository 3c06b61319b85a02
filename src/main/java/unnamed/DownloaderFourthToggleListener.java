package unnamed;

import android.widget.CompoundButton;

import com.quanenor.groovr.SettingsActivity.DownloaderSettings;

/**
 * A checkbox of DownloaderSettings: stores flag 13.
 */
public class DownloaderFourthToggleListener implements CompoundButton.OnCheckedChangeListener {

	private final DownloaderSettings mHost;

	public DownloaderFourthToggleListener(DownloaderSettings host) {
		mHost = host;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		mHost.glb.setFlag(13, checked);
	}
}
