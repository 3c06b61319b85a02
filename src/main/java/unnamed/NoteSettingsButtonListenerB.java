/*
 * Lowers the text size by one but never below 1, so a size of 1 stays 1; the three previews are
 * refreshed either way.
 */
package unnamed;

import android.view.View;

import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;

public class NoteSettingsButtonListenerB implements View.OnClickListener {

	private final NoteSettingsPage mHost;

	public NoteSettingsButtonListenerB(NoteSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		if (mHost.mTextSize > 1)
			mHost.mTextSize--;
		TextPreviews.refresh(mHost.mTxtSize, mHost.mTxtPadding, mHost.mTxtLineSpacing, mHost.mTextSize, mHost.mPadding, mHost.mSpacing);
	}
}
