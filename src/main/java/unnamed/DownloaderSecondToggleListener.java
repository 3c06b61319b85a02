package unnamed;

import com.quanenor.groovr.SettingsActivity.DownloaderSettings;

/**
 * A checkbox of DownloaderSettings: stores flag 3.
 */
public class DownloaderSecondToggleListener extends DownloaderToggleListener {

	public DownloaderSecondToggleListener(DownloaderSettings host) {
		super(host, 3);
	}
}
