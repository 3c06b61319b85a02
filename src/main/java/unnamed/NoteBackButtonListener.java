/*
 * Resets the note background colour on the page to opaque black and shows it on the picker swatch
 * at once.
 */
package unnamed;

import android.view.View;

import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;

public class NoteBackButtonListener implements View.OnClickListener {

	private final NoteSettingsPage mHost;

	public NoteBackButtonListener(NoteSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		mHost.bkColor = 0xff000000;
		mHost.bkPicker.setBackgroundColor(mHost.bkColor);
	}
}
