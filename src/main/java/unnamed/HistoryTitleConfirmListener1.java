package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanenor.groovr.SettingsActivity.HistoryActivity;

/**
 * OK of the rename dialog: the typed text becomes the title of the entry being edited. An empty
 * field changes nothing. HistoryTitleConfirmListener2 stores it as the subtitle instead.
 */
public class HistoryTitleConfirmListener1 implements View.OnClickListener {

	private final HistoryActivity mHost;
	private final Dialog mDialog;

	public HistoryTitleConfirmListener1(HistoryActivity host, Dialog dialog) {
		mHost = host;
		mDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String text = mHost.mEditText.getText().toString();
		if (text.length() > 0) {
			store(mHost.myFndEntry, text);
			mHost.dbhistory.updateEntry(mHost.myFndEntry);
			mHost.iDataSetChanged();
		}
		mDialog.dismiss();
	}

	protected void store(HistoryEntry entry, String text) {
		entry.setTitle(text);
	}
}
