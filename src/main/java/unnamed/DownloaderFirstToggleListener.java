package unnamed;

import com.quanenor.groovr.SettingsActivity.DownloaderSettings;

/**
 * A checkbox of DownloaderSettings: stores flag 8.
 */
public class DownloaderFirstToggleListener extends DownloaderToggleListener {

	public DownloaderFirstToggleListener(DownloaderSettings host) {
		super(host, 8);
	}
}
