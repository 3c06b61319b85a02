package unnamed;

import android.widget.CompoundButton;

import com.quanenor.groovr.SettingsActivity.DownloaderSettings;

/**
 * A checkbox of DownloaderSettings: stores its flag. DownloaderFirst..FourthToggleListener each
 * name their box's flag.
 */
public class DownloaderToggleListener implements CompoundButton.OnCheckedChangeListener {

	private final DownloaderSettings mHost;
	private final int mFlag;

	public DownloaderToggleListener(DownloaderSettings host, int flag) {
		mHost = host;
		mFlag = flag;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		mHost.glb.setFlag(mFlag, checked);
	}
}
