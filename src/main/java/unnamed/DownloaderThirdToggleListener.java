package unnamed;

import com.quanenor.groovr.SettingsActivity.DownloaderSettings;

/**
 * A checkbox of DownloaderSettings: stores flag 1.
 */
public class DownloaderThirdToggleListener extends DownloaderToggleListener {

	public DownloaderThirdToggleListener(DownloaderSettings host) {
		super(host, 1);
	}
}
