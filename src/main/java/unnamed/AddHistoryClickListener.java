package unnamed;

import android.view.View;

import com.quanenor.groovr.SettingsActivity.BtShareSettings;

/**
 * The history add button of BtShareSettings: adds the entry chosen in the spinner.
 */
public class AddHistoryClickListener implements View.OnClickListener {

	private final BtShareSettings mHost;

	public AddHistoryClickListener(BtShareSettings host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		mHost.addBrowsingItemForCurrentHistoryEntry();
	}
}
