package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanenor.groovr.SettingsActivity.HistoryActivity;

/**
 * OK of the subtitle dialog: the typed text becomes the subtitle of the entry being edited. An empty
 * field changes nothing.
 */
public class HistoryTitleConfirmListener2 implements View.OnClickListener {

	private final HistoryActivity mHost;
	private final Dialog mDialog;

	public HistoryTitleConfirmListener2(HistoryActivity host, Dialog dialog) {
		mHost = host;
		mDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String text = mHost.mEditText.getText().toString();
		if (text.length() > 0) {
			mHost.myFndEntry.setSubtitle(text);
			mHost.dbhistory.updateEntry(mHost.myFndEntry);
			mHost.iDataSetChanged();
		}
		mDialog.dismiss();
	}
}
