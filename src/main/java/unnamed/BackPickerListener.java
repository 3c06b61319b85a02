/*
 * Opens BackgroundPicker from ColorSettingsPage with the page's current background colour and
 * position 0, and asks for the chosen colour back under the BACK_PICKER request code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanenor.groovr.ColorActivities.BackgroundPicker;
import com.quanenor.groovr.ColorActivities.ColorSettingsPage;

public class BackPickerListener implements View.OnClickListener {

	private final ColorSettingsPage mHost;

	public BackPickerListener(ColorSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(mHost, BackgroundPicker.class);
		i.putExtra("color", mHost.backgroundColor);
		i.putExtra("pos", 0);
		mHost.startActivityForResult(i, ColorSettingsPage.BACK_PICKER);
	}
}
