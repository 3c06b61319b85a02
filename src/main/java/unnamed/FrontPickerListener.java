/*
 * Opens ForegroundPicker from ColorSettingsPage with the page's current text colour and position
 * 0, and asks for the chosen colour back under the FRONT_PICKER request code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanenor.groovr.ColorActivities.ForegroundPicker;
import com.quanenor.groovr.ColorActivities.ColorSettingsPage;

public class FrontPickerListener implements View.OnClickListener {

	private final ColorSettingsPage mHost;

	public FrontPickerListener(ColorSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(mHost, ForegroundPicker.class);
		i.putExtra("color", mHost.textColor);
		i.putExtra("pos", 0);
		mHost.startActivityForResult(i, ColorSettingsPage.FRONT_PICKER);
	}
}
