package unnamed;

import android.widget.CompoundButton;

import com.quanenor.groovr.SettingsActivity.DownloaderSettings;

/**
 * A checkbox of DownloaderSettings: stores flag 1.
 */
public class DownloaderThirdToggleListener implements CompoundButton.OnCheckedChangeListener {

	private final DownloaderSettings mHost;

	public DownloaderThirdToggleListener(DownloaderSettings host) {
		mHost = host;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		mHost.glb.setFlag(1, checked);
	}
}
