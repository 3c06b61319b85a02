/*
 * Opens BackgroundPicker seeded with the current background colour and pos 0; its result is
 * delivered to the page's onActivityResult under the BACK_PICKER request code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanenor.groovr.ColorActivities.BackgroundPicker;
import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;

public class NoteBackColorListener implements View.OnClickListener {

	private final NoteSettingsPage mHost;

	public NoteBackColorListener(NoteSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(mHost, BackgroundPicker.class);
		i.putExtra("color", mHost.bkColor);
		i.putExtra("pos", 0);
		mHost.startActivityForResult(i, NoteSettingsPage.BACK_PICKER);
	}
}
