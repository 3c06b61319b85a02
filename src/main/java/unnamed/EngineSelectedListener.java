package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.quanenor.groovr.SettingsActivity.BtShareSettings;

/**
 * The engine spinner of BtShareSettings: the chosen engine is the one its add button adds.
 */
public class EngineSelectedListener implements AdapterView.OnItemSelectedListener {

	private final BtShareSettings mHost;

	public EngineSelectedListener(BtShareSettings host) {
		mHost = host;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		mHost.mVariousPosition2 = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
