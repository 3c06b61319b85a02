/*
 * Sets the window brightness of ColorSettingsPage live from a seek bar, whether the change came
 * from the user or not: progress divided by 255 gives the screen brightness, so 255 gives 1.0 and
 * 128 gives about 0.5.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.SeekBar;

import com.quanenor.groovr.ColorActivities.ColorSettingsPage;

public class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {

	private final ColorSettingsPage mHost;

	public BrightnessChangeListener(ColorSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		WindowManager.LayoutParams lp = mHost.getWindow().getAttributes();
		lp.screenBrightness = progress / 255f;
		mHost.getWindow().setAttributes(lp);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
