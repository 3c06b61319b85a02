package unnamed;

import android.app.Dialog;

import com.quanenor.groovr.SettingsActivity.HistoryActivity;

/**
 * OK of the subtitle dialog: the typed text becomes the subtitle of the entry being edited. An empty
 * field changes nothing.
 */
public class HistoryTitleConfirmListener2 extends HistoryTitleConfirmListener1 {

	public HistoryTitleConfirmListener2(HistoryActivity host, Dialog dialog) {
		super(host, dialog);
	}

	@Override
	protected void store(HistoryEntry entry, String text) {
		entry.setSubtitle(text);
	}
}
