/*
 * Stores each new bar position directly as the carousel delay, whether the user or code moved the
 * bar, as fromUser is not checked; touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;

public class NoteSpacingSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private final NoteSettingsPage mHost;

	public NoteSpacingSeekBarListener(NoteSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		mHost.glb.setCarouselDelay(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
