package unnamed;

import android.view.View;

import com.quanenor.groovr.SettingsActivity.BtShareSettings;

/**
 * The engine add button of BtShareSettings: adds the engine chosen in the spinner.
 */
public class AddEngineClickListener implements View.OnClickListener {

	private final BtShareSettings mHost;

	public AddEngineClickListener(BtShareSettings host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		mHost.addEngine();
	}
}
