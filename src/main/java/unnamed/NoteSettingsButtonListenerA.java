/*
 * Raises the text size by one with no upper limit, then passes size, padding and spacing to
 * TextPreviews.refresh so the three preview views update together.
 */
package unnamed;

import android.view.View;

import com.quanenor.groovr.SettingsActivity.NoteSettingsPage;

public class NoteSettingsButtonListenerA implements View.OnClickListener {

	private final NoteSettingsPage mHost;

	public NoteSettingsButtonListenerA(NoteSettingsPage host) {
		mHost = host;
	}

	@Override
	public void onClick(View v) {
		mHost.mTextSize++;
		TextPreviews.refresh(mHost.mTxtSize, mHost.mTxtPadding, mHost.mTxtLineSpacing, mHost.mTextSize, mHost.mPadding, mHost.mSpacing);
	}
}
