package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.quanenor.groovr.SettingsActivity.BtShareSettings;

/**
 * The history spinner of BtShareSettings: the chosen entry is the one its add button adds.
 */
public class HistorySelectedListener implements AdapterView.OnItemSelectedListener {

	private final BtShareSettings mHost;

	public HistorySelectedListener(BtShareSettings host) {
		mHost = host;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		mHost.mVariousPosition = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
