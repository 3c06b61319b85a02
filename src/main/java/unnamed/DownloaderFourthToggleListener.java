package unnamed;

import com.quanenor.groovr.SettingsActivity.DownloaderSettings;

/**
 * A checkbox of DownloaderSettings: stores flag 13.
 */
public class DownloaderFourthToggleListener extends DownloaderToggleListener {

	public DownloaderFourthToggleListener(DownloaderSettings host) {
		super(host, 13);
	}
}
