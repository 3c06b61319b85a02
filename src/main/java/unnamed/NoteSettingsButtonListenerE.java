/*
 * Raises the line spacing by one with no upper limit, then refreshes the three previews with the
 * current size, padding and spacing.
 */
package unnamed;

import android.view.View;

import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;

public class NoteSettingsButtonListenerE implements View.OnClickListener {

	private final NoteSettingsPage mHost;

	public NoteSettingsButtonListenerE(NoteSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		mHost.mSpacing++;
		TextPreviews.refresh(mHost.mTxtSize, mHost.mTxtPadding, mHost.mTxtLineSpacing, mHost.mTextSize, mHost.mPadding, mHost.mSpacing);
	}
}
