package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanenor.groovr.MainActivity.HelpViewer;
import com.quanenor.groovr.R;
import com.quanenor.groovr.Utils.Common;

/**
 * Confirms the reload dialog of HelpViewer: scans the library again, says how many songs it
 * holds and closes the dialog.
 */
public class ReloadConfirmListener implements View.OnClickListener {

	private HelpViewer mHost;
	private Dialog mDialog;

	public ReloadConfirmListener(HelpViewer host, Dialog dialog) {
		mHost = host;
		mDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int count = ((Common) mHost.getApplication()).getDBAccessHelper().rescan();
		mHost.glb.showMessage(R.drawable.ic_action_ok, mHost.getString(R.string.reload_song_count, count), mHost);
		mDialog.dismiss();
	}
}
