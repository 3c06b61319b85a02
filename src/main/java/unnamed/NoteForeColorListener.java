/*
 * Opens ForegroundPicker seeded with the current text colour and pos 0; its result is delivered to
 * the page's onActivityResult under the FRONT_PICKER request code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanenor.groovr.ColorActivities.ForegroundPicker;
import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;

public class NoteForeColorListener implements View.OnClickListener {

	private final NoteSettingsPage mHost;

	public NoteForeColorListener(NoteSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(mHost, ForegroundPicker.class);
		i.putExtra("color", mHost.frColor);
		i.putExtra("pos", 0);
		mHost.startActivityForResult(i, NoteSettingsPage.FRONT_PICKER);
	}
}
