package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanenor.groovr.MainActivity.HelpViewer;

/**
 * Cancels the reload dialog of HelpViewer: closes it.
 */
public class ReloadCancelListener implements View.OnClickListener {

	private Dialog mDialog;

	public ReloadCancelListener(HelpViewer host, Dialog dialog) {
		mDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		mDialog.dismiss();
	}
}
