package unnamed;

import android.view.View;

import com.quanenor.groovr.R;
import com.quanenor.groovr.SettingsActivity.HistoryActivity;

/**
 * The add button of HistoryActivity: a click adds an enabled entry with the default title, a long
 * click clears the history.
 */
public class HistoryAddListener implements View.OnClickListener, View.OnLongClickListener {

	private final HistoryActivity mHost;

	public HistoryAddListener(HistoryActivity host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		HistoryEntry e = new HistoryEntry();
		e.setTitle(mHost.getString(R.string.history_new_entry));
		e.setEnabled(true);
		mHost.dbhistory.addEntry(e);
		mHost.iDataSetChanged();
	}

	@Override
	public boolean onLongClick(View v) {
		mHost.clearHistory();
		return true;
	}
}
