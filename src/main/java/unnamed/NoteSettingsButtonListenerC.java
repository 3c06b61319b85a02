/*
 * Raises the padding by one with no upper limit, then refreshes the three previews with the
 * current size, padding and spacing.
 */
package unnamed;

import android.view.View;

import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;

public class NoteSettingsButtonListenerC implements View.OnClickListener {

	private final NoteSettingsPage mHost;

	public NoteSettingsButtonListenerC(NoteSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		mHost.mPadding++;
		TextPreviews.refresh(mHost.mTxtSize, mHost.mTxtPadding, mHost.mTxtLineSpacing, mHost.mTextSize, mHost.mPadding, mHost.mSpacing);
	}
}
