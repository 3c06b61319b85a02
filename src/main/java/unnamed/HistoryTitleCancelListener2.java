package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanenor.groovr.SettingsActivity.HistoryActivity;

/**
 * Cancel of the subtitle dialog: closes it.
 */
public class HistoryTitleCancelListener2 implements View.OnClickListener {

	private final Dialog mDialog;

	public HistoryTitleCancelListener2(HistoryActivity host, Dialog dialog) {
		mDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		mDialog.dismiss();
	}
}
