package unnamed;

import android.app.Dialog;

import com.quanenor.groovr.SettingsActivity.HistoryActivity;

/**
 * Cancel of the subtitle dialog: closes it.
 */
public class HistoryTitleCancelListener2 extends HistoryTitleCancelListener1 {

	public HistoryTitleCancelListener2(HistoryActivity host, Dialog dialog) {
		super(host, dialog);
	}
}
